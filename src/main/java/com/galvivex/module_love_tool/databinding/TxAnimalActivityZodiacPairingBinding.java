/*
 * Gives typed, ready-made access to the twelve required child views of the
 * tx_animal_activity_zodiac_pairing layout plus its ConstraintLayout root. The inflate overloads
 * create the tree and delegate to bind, which resolves the children in a fixed order and throws on
 * the first one it cannot find. The public fields are final and are set only once, in the private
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

public final class TxAnimalActivityZodiacPairingBinding implements ViewBinding {
  /**
   * Top of the tree; bind casts the incoming view to ConstraintLayout, so a root of any other type
   * fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout ad;

  @NonNull
  public final ShapeConstraintLayout clChooseZodiacM;

  @NonNull
  public final ShapeConstraintLayout clChooseZodiacW;

  @NonNull
  public final ShapeConstraintLayout clContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final TextView tvChooseZodiacM;

  @NonNull
  public final TextView tvChooseZodiacW;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContentNo;

  @NonNull
  public final ShapeTextView tvPairing;

  @NonNull
  public final TextView tvZodiacFortune;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private TxAnimalActivityZodiacPairingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout ad, @NonNull ShapeConstraintLayout clChooseZodiacM,
      @NonNull ShapeConstraintLayout clChooseZodiacW, @NonNull ShapeConstraintLayout clContent,
      @NonNull ImageView ivBack, @NonNull NestedScrollView nsv,
      @NonNull TextView tvChooseZodiacM, @NonNull TextView tvChooseZodiacW,
      @NonNull TextView tvContent, @NonNull TextView tvContentNo, @NonNull ShapeTextView tvPairing,
      @NonNull TextView tvZodiacFortune) {
    this.rootView = rootView;
    this.ad = ad;
    this.clChooseZodiacM = clChooseZodiacM;
    this.clChooseZodiacW = clChooseZodiacW;
    this.clContent = clContent;
    this.ivBack = ivBack;
    this.nsv = nsv;
    this.tvChooseZodiacM = tvChooseZodiacM;
    this.tvChooseZodiacW = tvChooseZodiacW;
    this.tvContent = tvContent;
    this.tvContentNo = tvContentNo;
    this.tvPairing = tvPairing;
    this.tvZodiacFortune = tvZodiacFortune;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TxAnimalActivityZodiacPairingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TxAnimalActivityZodiacPairingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag passed to inflate is always false, so it returns the new root itself; parent only
    // supplies layout params. When attachToParent is true the root is added manually, and a null
    // parent then fails with a NullPointerException.
    View root = inflater.inflate(R.layout.tx_animal_activity_zodiac_pairing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TxAnimalActivityZodiacPairingBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field declaration order, and id is set before each one, so a break leaves
    // id on the first missing view; with ad and cl_choose_zodiac_m present but cl_choose_zodiac_w
    // absent, the error names cl_choose_zodiac_w.
    missingId: {
      id = R.id.ad;
      FrameLayout ad = ViewBindings.findChildViewById(rootView, id);
      if (ad == null) {
        break missingId;
      }

      id = R.id.cl_choose_zodiac_m;
      ShapeConstraintLayout clChooseZodiacM = ViewBindings.findChildViewById(rootView, id);
      if (clChooseZodiacM == null) {
        break missingId;
      }

      id = R.id.cl_choose_zodiac_w;
      ShapeConstraintLayout clChooseZodiacW = ViewBindings.findChildViewById(rootView, id);
      if (clChooseZodiacW == null) {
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

      // Each of these is looked up separately from its enclosing ShapeConstraintLayout and has to
      // exist in the layout in its own right.
      id = R.id.tv_choose_zodiac_m;
      TextView tvChooseZodiacM = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseZodiacM == null) {
        break missingId;
      }

      id = R.id.tv_choose_zodiac_w;
      TextView tvChooseZodiacW = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseZodiacW == null) {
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

      id = R.id.tv_zodiac_fortune;
      TextView tvZodiacFortune = ViewBindings.findChildViewById(rootView, id);
      if (tvZodiacFortune == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null views.
      return new TxAnimalActivityZodiacPairingBinding((ConstraintLayout) rootView, ad,
          clChooseZodiacM, clChooseZodiacW, clContent, ivBack, nsv, tvChooseZodiacM,
          tvChooseZodiacW, tvContent, tvContentNo, tvPairing, tvZodiacFortune);
    }
    // getResourceName gives the package:type/entry form; only the first absent view is reported
    // even when several are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
