/*
 * Exposes the check image and the reason text of the adapter_chargeback_reason layout as typed
 * fields, under a ConstraintLayout root. The inflate overloads inflate the layout and hand the
 * root to bind. bind looks up iv_check and then iv_reason_name and builds the binding only when
 * both are present; otherwise it throws, naming the missing id.
 */
package com.dratatra.ssqd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dratatra.ssqd.R;

public final class AdapterChargebackReasonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  /**
   * Holds a TextView, bound from R.id.iv_reason_name.
   */
  @NonNull
  public final TextView ivReasonName;

  private AdapterChargebackReasonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCheck, @NonNull TextView ivReasonName) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ivReasonName = ivReasonName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterChargebackReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterChargebackReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, with attach forced to false; the manual addView
    // then attaches, which fails on a null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_chargeback_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterChargebackReasonBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_reason_name;
      // The lookup's result is cast to TextView, so the view with this id must be a TextView or a
      // subclass of it.
      TextView ivReasonName = rootView.findViewById(id);
      if (ivReasonName == null) {
        break missingId;
      }

      // The root cast happens last, so a missing iv_check or iv_reason_name is reported before a
      // root that is not a ConstraintLayout fails with ClassCastException.
      return new AdapterChargebackReasonBinding((ConstraintLayout) rootView, ivCheck,
          ivReasonName);
    }
    // With iv_check missing, id is still R.id.iv_check here, so the message ends with that entry's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
