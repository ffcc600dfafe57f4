/*
 * Gives typed, ready-made access to the twelve required child views of the
 * tx_star_activity_star_pairing layout plus its ConstraintLayout root. The inflate overloads
 * create the tree and delegate to bind, which resolves every child in declaration order and throws
 * on the first one it cannot find. The fields are final and assigned once in the private
 * constructor, so a successful bind means every field holds a live view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeConstraintLayout;
import com.allen.library.shape.ShapeTextView;
import com.galvivex.module_love_tool.R;

public final class TxStarActivityStarPairingBinding implements ViewBinding {
  /**
   * bind casts the incoming view to ConstraintLayout, so a root of any other type fails with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout ad;

  @NonNull
  public final ShapeConstraintLayout clChooseStarM;

  @NonNull
  public final ShapeConstraintLayout clChooseStarW;

  @NonNull
  public final ShapeConstraintLayout clContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final TextView tvChooseStarM;

  @NonNull
  public final TextView tvChooseStarW;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContentNo;

  @NonNull
  public final ShapeTextView tvPairing;

  @NonNull
  public final TextView tvStarFortune;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private TxStarActivityStarPairingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout ad, @NonNull ShapeConstraintLayout clChooseStarM,
      @NonNull ShapeConstraintLayout clChooseStarW, @NonNull ShapeConstraintLayout clContent,
      @NonNull ImageView ivBack, @NonNull NestedScrollView nsv, @NonNull TextView tvChooseStarM,
      @NonNull TextView tvChooseStarW, @NonNull TextView tvContent, @NonNull TextView tvContentNo,
      @NonNull ShapeTextView tvPairing, @NonNull TextView tvStarFortune) {
    this.rootView = rootView;
    this.ad = ad;
    this.clChooseStarM = clChooseStarM;
    this.clChooseStarW = clChooseStarW;
    this.clContent = clContent;
    this.ivBack = ivBack;
    this.nsv = nsv;
    this.tvChooseStarM = tvChooseStarM;
    this.tvChooseStarW = tvChooseStarW;
    this.tvContent = tvContent;
    this.tvContentNo = tvContentNo;
    this.tvPairing = tvPairing;
    this.tvStarFortune = tvStarFortune;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TxStarActivityStarPairingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TxStarActivityStarPairingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag passed to inflate is always false, so it returns the new root rather than parent;
    // parent only supplies layout params. The root is attached manually below when requested, and
    // a null parent then fails with a NullPointerException.
    View root = inflater.inflate(R.layout.tx_star_activity_star_pairing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TxStarActivityStarPairingBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break leaves it naming the first missing view; with the
    // first five views present but nsv absent, the exception names nsv and the remaining six ids
    // are never searched.
    missingId: {
      id = R.id.ad;
      FrameLayout ad = ViewBindings.findChildViewById(rootView, id);
      if (ad == null) {
        break missingId;
      }

      id = R.id.cl_choose_star_m;
      ShapeConstraintLayout clChooseStarM = ViewBindings.findChildViewById(rootView, id);
      if (clChooseStarM == null) {
        break missingId;
      }

      id = R.id.cl_choose_star_w;
      ShapeConstraintLayout clChooseStarW = ViewBindings.findChildViewById(rootView, id);
      if (clChooseStarW == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ShapeConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      // These are looked up separately from their enclosing ShapeConstraintLayouts, so each has to
      // exist in the layout in its own right.
      id = R.id.tv_choose_star_m;
      TextView tvChooseStarM = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseStarM == null) {
        break missingId;
      }

      id = R.id.tv_choose_star_w;
      TextView tvChooseStarW = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseStarW == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content_no;
      TextView tvContentNo = ViewBindings.findChildViewById(rootView, id);
      if (tvContentNo == null) {
        break missingId;
      }

      id = R.id.tv_pairing;
      ShapeTextView tvPairing = ViewBindings.findChildViewById(rootView, id);
      if (tvPairing == null) {
        break missingId;
      }

      id = R.id.tv_star_fortune;
      TextView tvStarFortune = ViewBindings.findChildViewById(rootView, id);
      if (tvStarFortune == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null views.
      return new TxStarActivityStarPairingBinding((ConstraintLayout) rootView, ad, clChooseStarM,
          clChooseStarW, clContent, ivBack, nsv, tvChooseStarM, tvChooseStarW, tvContent,
          tvContentNo, tvPairing, tvStarFortune);
    }
    // getResourceName gives the package:type/entry form; only one id is reported even when several
    // are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
