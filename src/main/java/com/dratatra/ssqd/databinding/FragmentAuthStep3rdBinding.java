/*
 * Holds the views of the fragment_auth_step_3rd layout, rooted in a LinearLayout, as ten final
 * fields: four image views, five text views and one QMUIRoundButton. Both inflate overloads end in
 * bind, which resolves the ten ids one by one and returns a holder only if all exist; otherwise it
 * throws with the first missing id's name.
 */
package com.dratatra.ssqd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratatra.ssqd.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class FragmentAuthStep3rdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView ivAuthStatus;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvAuthRemark;

  /**
   * Declared as QMUIRoundButton, so the view under tv_auth_result must be that button class, not a
   * plain TextView, for bind to succeed.
   */
  @NonNull
  public final QMUIRoundButton tvAuthResult;

  @NonNull
  public final TextView tvAuthStatus;

  private FragmentAuthStep3rdBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv1,
      @NonNull ImageView iv2, @NonNull ImageView iv3, @NonNull ImageView ivAuthStatus,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3,
      @NonNull TextView tvAuthRemark, @NonNull QMUIRoundButton tvAuthResult,
      @NonNull TextView tvAuthStatus) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.ivAuthStatus = ivAuthStatus;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvAuthRemark = tvAuthRemark;
    this.tvAuthResult = tvAuthResult;
    this.tvAuthStatus = tvAuthStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthStep3rdBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form of inflate; the root comes back detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthStep3rdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent, if given, only sets layout params. Attaching is
    // left to the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_auth_step_3rd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthStep3rdBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Lookup order fixes which id is reported: with both iv3 and tv_auth_status absent, the
      // sequence stops at iv3 and never checks the rest.
      id = R.id.iv1;
      ImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = rootView.findViewById(id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      ImageView iv3 = rootView.findViewById(id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv_auth_status;
      ImageView ivAuthStatus = rootView.findViewById(id);
      if (ivAuthStatus == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_auth_remark;
      TextView tvAuthRemark = rootView.findViewById(id);
      if (tvAuthRemark == null) {
        break missingId;
      }

      id = R.id.tv_auth_result;
      // The assignment casts to QMUIRoundButton, so a different widget under this id throws
      // ClassCastException instead of the missing-view error.
      QMUIRoundButton tvAuthResult = rootView.findViewById(id);
      if (tvAuthResult == null) {
        break missingId;
      }

      id = R.id.tv_auth_status;
      TextView tvAuthStatus = rootView.findViewById(id);
      if (tvAuthStatus == null) {
        break missingId;
      }

      // Requires a LinearLayout at the root; the cast fails otherwise, even though all ten views
      // were already found.
      return new FragmentAuthStep3rdBinding((LinearLayout) rootView, iv1, iv2, iv3, ivAuthStatus,
          tv1, tv2, tv3, tvAuthRemark, tvAuthResult, tvAuthStatus);
    }
    // Only reachable through a break; getResourceName turns the stored id into its full resource
    // name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
