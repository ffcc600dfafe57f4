/*
 * Gives typed, ready-made access to the views of the love_tool_fragment_memorial_day layout. Both
 * inflate overloads build the view tree and pass it to bind, which looks up each required child by
 * id and throws as soon as one is missing. The finished object never changes after construction,
 * and getRoot returns the ShapeLinearLayout at the top of the tree.
 */
package com.galvivex.module_love_tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import com.galvivex.module_love_tool.R;
import com.lansadex.lib_base.widget.TitleBar;

public final class LoveToolFragmentMemorialDayBinding implements ViewBinding {
  /**
   * Top of the inflated tree; bind casts the incoming view to ShapeLinearLayout, so a root of any
   * other type fails there with a ClassCastException.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final FrameLayout ad;

  @NonNull
  public final ShapeTextView ivAdd;

  @NonNull
  public final ImageView ivDetail;

  @NonNull
  public final RecyclerView rvMemorialDay;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvList;

  @NonNull
  public final TextView tvMemorialDay;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private LoveToolFragmentMemorialDayBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull FrameLayout ad, @NonNull ShapeTextView ivAdd, @NonNull ImageView ivDetail,
      @NonNull RecyclerView rvMemorialDay, @NonNull TitleBar titleBar, @NonNull TextView tvDay,
      @NonNull TextView tvList, @NonNull TextView tvMemorialDay) {
    this.rootView = rootView;
    this.ad = ad;
    this.ivAdd = ivAdd;
    this.ivDetail = ivDetail;
    this.rvMemorialDay = rvMemorialDay;
    this.titleBar = titleBar;
    this.tvDay = tvDay;
    this.tvList = tvList;
    this.tvMemorialDay = tvMemorialDay;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoveToolFragmentMemorialDayBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoveToolFragmentMemorialDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag passed to inflate is always false, so it returns the new root rather than parent;
    // parent only supplies layout params, and the root is added by hand below when asked. A true
    // attachToParent with a null parent fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.love_tool_fragment_memorial_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoveToolFragmentMemorialDayBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores id before its lookup, so breaking out of this labeled block leaves id
    // naming the first missing view; if ad is found but iv_add is not, id still holds R.id.iv_add
    // when control reaches the throw.
    missingId: {
      id = R.id.ad;
      FrameLayout ad = ViewBindings.findChildViewById(rootView, id);
      if (ad == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ShapeTextView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_detail;
      ImageView ivDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivDetail == null) {
        break missingId;
      }

      id = R.id.rv_memorial_day;
      RecyclerView rvMemorialDay = ViewBindings.findChildViewById(rootView, id);
      if (rvMemorialDay == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_list;
      TextView tvList = ViewBindings.findChildViewById(rootView, id);
      if (tvList == null) {
        break missingId;
      }

      id = R.id.tv_memorial_day;
      TextView tvMemorialDay = ViewBindings.findChildViewById(rootView, id);
      if (tvMemorialDay == null) {
        break missingId;
      }

      return new LoveToolFragmentMemorialDayBinding((ShapeLinearLayout) rootView, ad, ivAdd,
          ivDetail, rvMemorialDay, titleBar, tvDay, tvList, tvMemorialDay);
    }
    // getResourceName gives the package:type/entry form, which makes the message readable; only
    // the first absent view is reported even when several are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
