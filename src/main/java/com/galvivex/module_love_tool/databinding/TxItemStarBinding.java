/*
 * Gives typed access to the tx_item_star layout, whose LinearLayout root holds one required
 * TextView. inflate builds the tree and calls bind. bind checks that single child, and it exposes
 * the root a second time as llMain.
 */
package com.galvivex.module_love_tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvivex.module_love_tool.R;

public final class TxItemStarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView: bind casts the root itself instead of looking it up, so it can
   * never be missing.
   */
  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView tvStar;

  private TxItemStarBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llMain,
      @NonNull TextView tvStar) {
    this.rootView = rootView;
    this.llMain = llMain;
    this.tvStar = tvStar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TxItemStarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TxItemStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the new root; attaching happens below only on
    // request, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.tx_item_star, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TxItemStarBinding bind(@NonNull View rootView) {
    LinearLayout llMain = (LinearLayout) rootView;

    // With only one child lookup there is no labeled block; the throw happens inline with that
    // id's resource name.
    int id = R.id.tv_star;
    TextView tvStar = ViewBindings.findChildViewById(rootView, id);
    if (tvStar == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new TxItemStarBinding((LinearLayout) rootView, llMain, tvStar);
  }
}
