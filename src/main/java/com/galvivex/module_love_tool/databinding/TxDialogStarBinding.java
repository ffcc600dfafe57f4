/*
 * Gives typed access to the tx_dialog_star layout: a RecyclerView, two ShapeTextViews and a title
 * TextView under a ShapeConstraintLayout root. Both inflate overloads inflate the layout and hand
 * the tree to bind. bind looks up the four children in order and throws on the first one it cannot
 * find.
 */
package com.galvivex.module_love_tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeConstraintLayout;
import com.allen.library.shape.ShapeTextView;
import com.galvivex.module_love_tool.R;

public final class TxDialogStarBinding implements ViewBinding {
  /**
   * bind casts the incoming view to ShapeConstraintLayout, so a root of any other type fails with
   * a ClassCastException.
   */
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvStar;

  @NonNull
  public final ShapeTextView tvCancel;

  @NonNull
  public final ShapeTextView tvOk;

  @NonNull
  public final TextView tvTitle;

  private TxDialogStarBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull RecyclerView rvStar, @NonNull ShapeTextView tvCancel, @NonNull ShapeTextView tvOk,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvStar = rvStar;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TxDialogStarBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no container layout params and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TxDialogStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the new root; the root is added below only on
    // request, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.tx_dialog_star, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TxDialogStarBinding bind(@NonNull View rootView) {
    int id;
    // Since id is set before each lookup, a break leaves it on the missing view; if rv_star and
    // tv_cancel are found but tv_ok is not, the message names tv_ok and tv_title is never
    // searched.
    missingId: {
      id = R.id.rv_star;
      RecyclerView rvStar = ViewBindings.findChildViewById(rootView, id);
      if (rvStar == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      ShapeTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      ShapeTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new TxDialogStarBinding((ShapeConstraintLayout) rootView, rvStar, tvCancel, tvOk,
          tvTitle);
    }
    // Turns the missing id into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
