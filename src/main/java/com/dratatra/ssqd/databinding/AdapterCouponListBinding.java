/*
 * Binds the seven child views of the adapter_coupon_list layout (an image, a nested layout pair
 * and four text views) to typed fields under a RelativeLayout root. inflate and bind form one
 * path: the inflated root goes to bind, which resolves the ids in declaration order. The binding
 * exists only if all seven are found; otherwise a NullPointerException names the first missing id,
 * and later ids are not checked.
 */
package com.dratatra.ssqd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.dratatra.ssqd.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class AdapterCouponListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Because the root is cast to RelativeLayout and this field must be a LinearLayout, couponRoot
   * is always a different view from rootView in any binding that is built.
   */
  @NonNull
  public final LinearLayout couponRoot;

  @NonNull
  public final QMUIRadiusImageView ivCpStat;

  @NonNull
  public final RelativeLayout relButtonCpUse;

  /**
   * The four text fields are typed AppCompatTextView, so the views with these ids must be that
   * class or a subclass, or the lookup's cast throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvCpAmount;

  @NonNull
  public final AppCompatTextView tvCpUseLimit;

  @NonNull
  public final AppCompatTextView tvCpUseScope;

  @NonNull
  public final AppCompatTextView tvCpUseStat;

  private AdapterCouponListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout couponRoot, @NonNull QMUIRadiusImageView ivCpStat,
      @NonNull RelativeLayout relButtonCpUse, @NonNull AppCompatTextView tvCpAmount,
      @NonNull AppCompatTextView tvCpUseLimit, @NonNull AppCompatTextView tvCpUseScope,
      @NonNull AppCompatTextView tvCpUseStat) {
    this.rootView = rootView;
    this.couponRoot = couponRoot;
    this.ivCpStat = ivCpStat;
    this.relButtonCpUse = relButtonCpUse;
    this.tvCpAmount = tvCpAmount;
    this.tvCpUseLimit = tvCpUseLimit;
    this.tvCpUseScope = tvCpUseScope;
    this.tvCpUseStat = tvCpUseStat;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCouponListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false on purpose: the parent only resolves layout params, and the explicit addView
    // attaches when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_coupon_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCouponListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.coupon_root;
      // findViewById also tests rootView itself, so if the root carried this id its RelativeLayout
      // type would fail the LinearLayout cast with ClassCastException.
      LinearLayout couponRoot = rootView.findViewById(id);
      if (couponRoot == null) {
        break missingId;
      }

      id = R.id.iv_cp_stat;
      QMUIRadiusImageView ivCpStat = rootView.findViewById(id);
      if (ivCpStat == null) {
        break missingId;
      }

      id = R.id.rel_button_cp_use;
      RelativeLayout relButtonCpUse = rootView.findViewById(id);
      if (relButtonCpUse == null) {
        break missingId;
      }

      id = R.id.tv_cp_amount;
      AppCompatTextView tvCpAmount = rootView.findViewById(id);
      if (tvCpAmount == null) {
        break missingId;
      }

      id = R.id.tv_cp_use_limit;
      AppCompatTextView tvCpUseLimit = rootView.findViewById(id);
      if (tvCpUseLimit == null) {
        break missingId;
      }

      id = R.id.tv_cp_use_scope;
      AppCompatTextView tvCpUseScope = rootView.findViewById(id);
      if (tvCpUseScope == null) {
        break missingId;
      }

      id = R.id.tv_cp_use_stat;
      AppCompatTextView tvCpUseStat = rootView.findViewById(id);
      if (tvCpUseStat == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; a root of the wrong class fails here with
      // ClassCastException.
      return new AdapterCouponListBinding((RelativeLayout) rootView, couponRoot, ivCpStat,
          relButtonCpUse, tvCpAmount, tvCpUseLimit, tvCpUseScope, tvCpUseStat);
    }
    // With tv_cp_amount and tv_cp_use_stat both missing, id holds R.id.tv_cp_amount, the earlier
    // lookup, so the message names only that one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
