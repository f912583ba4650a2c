/*
 * Exposes the ll_pay_meal container and the tv_money text of the adapter_pay_type layout as typed
 * fields, under a ConstraintLayout root. Both inflate overloads inflate the layout and pass the
 * root to bind. bind looks up the two ids in that order and returns a binding only when both
 * exist; otherwise it throws a NullPointerException naming the missing id.
 */
package com.dratatra.ssqd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dratatra.ssqd.R;

public final class AdapterPayTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llPayMeal;

  @NonNull
  public final TextView tvMoney;

  private AdapterPayTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llPayMeal, @NonNull TextView tvMoney) {
    this.rootView = rootView;
    this.llPayMeal = llPayMeal;
    this.tvMoney = tvMoney;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPayTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false, so the parent only provides layout params; attaching happens in the
    // addView below, which fails on a null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_pay_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPayTypeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.ll_pay_meal;
      // findViewById searches the root and its descendants and casts the match to LinearLayout, so
      // the view with this id must be a LinearLayout or a subclass.
      LinearLayout llPayMeal = rootView.findViewById(id);
      if (llPayMeal == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      // The root cast follows both lookups, so a missing child is reported before a root that is
      // not a ConstraintLayout raises ClassCastException.
      return new AdapterPayTypeBinding((ConstraintLayout) rootView, llPayMeal, tvMoney);
    }
    // If ll_pay_meal is missing, tv_money is never looked up, so the message names only
    // ll_pay_meal.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
