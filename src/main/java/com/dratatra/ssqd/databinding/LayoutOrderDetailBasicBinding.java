/*
 * Wraps the layout_order_detail_basic view tree so callers reach its eleven text views as typed
 * fields instead of repeated findViewById lookups. Creation runs one way: either inflate overload
 * builds the tree and hands its root to bind. Bind looks up every required child, throwing if any
 * is absent, and only then calls the private constructor. The fields are final, so a replaced or
 * re-inflated tree needs a fresh binding object.
 */
package com.dratatra.ssqd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dratatra.ssqd.R;

public final class LayoutOrderDetailBasicBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the root to ConstraintLayout, so it always has that
   * type once an instance exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView basicTv;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tvInsurance;

  @NonNull
  public final TextView tvLocalFund;

  @NonNull
  public final TextView tvPayMethod;

  @NonNull
  public final TextView tvResidence;

  @NonNull
  public final TextView tvSalary;

  private LayoutOrderDetailBasicBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView basicTv, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5,
      @NonNull TextView tvInsurance, @NonNull TextView tvLocalFund, @NonNull TextView tvPayMethod,
      @NonNull TextView tvResidence, @NonNull TextView tvSalary) {
    this.rootView = rootView;
    this.basicTv = basicTv;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tvInsurance = tvInsurance;
    this.tvLocalFund = tvLocalFund;
    this.tvPayMethod = tvPayMethod;
    this.tvResidence = tvResidence;
    this.tvSalary = tvSalary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderDetailBasicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderDetailBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by addView below. A true
    // attachToParent with a null parent therefore fails there with a NullPointerException. A
    // non-null parent still lets the inflater build layout params for the root.
    View root = inflater.inflate(R.layout.layout_order_detail_basic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderDetailBasicBinding bind(@NonNull View rootView) {
    // id is written before each lookup, so when the labelled block is left early it holds the
    // first ID not found. For example, if basic_tv exists but tv1 does not, the exception names
    // tv1 and the later IDs are never checked.
    int id;
    missingId: {
      id = R.id.basic_tv;
      TextView basicTv = rootView.findViewById(id);
      if (basicTv == null) {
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

      id = R.id.tv4;
      TextView tv4 = rootView.findViewById(id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv5;
      TextView tv5 = rootView.findViewById(id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv_insurance;
      TextView tvInsurance = rootView.findViewById(id);
      if (tvInsurance == null) {
        break missingId;
      }

      id = R.id.tv_local_fund;
      TextView tvLocalFund = rootView.findViewById(id);
      if (tvLocalFund == null) {
        break missingId;
      }

      id = R.id.tv_pay_method;
      TextView tvPayMethod = rootView.findViewById(id);
      if (tvPayMethod == null) {
        break missingId;
      }

      id = R.id.tv_residence;
      TextView tvResidence = rootView.findViewById(id);
      if (tvResidence == null) {
        break missingId;
      }

      id = R.id.tv_salary;
      TextView tvSalary = rootView.findViewById(id);
      if (tvSalary == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if the
      // given root is not a ConstraintLayout.
      return new LayoutOrderDetailBasicBinding((ConstraintLayout) rootView, basicTv, tv1, tv2, tv3,
          tv4, tv5, tvInsurance, tvLocalFund, tvPayMethod, tvResidence, tvSalary);
    }
    // getResourceName turns the numeric ID held in id into its full resource name, so the message
    // names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
