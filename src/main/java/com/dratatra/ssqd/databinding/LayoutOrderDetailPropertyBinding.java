/*
 * Wraps the layout_order_detail_property view tree so callers reach its thirteen text views as
 * typed fields rather than looking them up by ID each time. Both inflate overloads build the tree
 * and pass its root to bind. Bind resolves every child, fails fast on the first absent one, and
 * only then constructs the binding. All references are final and point into one tree, so
 * re-inflating the layout requires a new binding instance.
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

public final class LayoutOrderDetailPropertyBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view passed to bind, cast to ConstraintLayout there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView propertyTv;

  @NonNull
  public final TextView tv10;

  @NonNull
  public final TextView tv11;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tv7;

  @NonNull
  public final TextView tv8;

  @NonNull
  public final TextView tv9;

  @NonNull
  public final TextView tvCreditCard;

  @NonNull
  public final TextView tvHaveCar;

  @NonNull
  public final TextView tvHaveHouse;

  @NonNull
  public final TextView tvSesamePoint;

  @NonNull
  public final TextView tvSxPolicy;

  @NonNull
  public final TextView tvWldAmount;

  private LayoutOrderDetailPropertyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView propertyTv, @NonNull TextView tv10, @NonNull TextView tv11,
      @NonNull TextView tv6, @NonNull TextView tv7, @NonNull TextView tv8, @NonNull TextView tv9,
      @NonNull TextView tvCreditCard, @NonNull TextView tvHaveCar, @NonNull TextView tvHaveHouse,
      @NonNull TextView tvSesamePoint, @NonNull TextView tvSxPolicy, @NonNull TextView tvWldAmount) {
    this.rootView = rootView;
    this.propertyTv = propertyTv;
    this.tv10 = tv10;
    this.tv11 = tv11;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tv8 = tv8;
    this.tv9 = tv9;
    this.tvCreditCard = tvCreditCard;
    this.tvHaveCar = tvHaveCar;
    this.tvHaveHouse = tvHaveHouse;
    this.tvSesamePoint = tvSesamePoint;
    this.tvSxPolicy = tvSxPolicy;
    this.tvWldAmount = tvWldAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderDetailPropertyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderDetailPropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; addView below does it. This means
    // attachToParent set to true requires a non-null parent, otherwise addView throws a
    // NullPointerException. Passing a parent without attaching still gives the root matching
    // layout params.
    View root = inflater.inflate(R.layout.layout_order_detail_property, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderDetailPropertyBinding bind(@NonNull View rootView) {
    // Before each findViewById, id is set to the ID being looked up, so on an early exit from the
    // labelled block it holds exactly the view that was missing.
    int id;
    // Lookups run in the order property_tv, tv10, tv11, tv6 through tv9, then the named views. If
    // both tv6 and tv10 are absent, the exception reports tv10, because it is checked first.
    missingId: {
      id = R.id.property_tv;
      TextView propertyTv = rootView.findViewById(id);
      if (propertyTv == null) {
        break missingId;
      }

      id = R.id.tv10;
      TextView tv10 = rootView.findViewById(id);
      if (tv10 == null) {
        break missingId;
      }

      id = R.id.tv11;
      TextView tv11 = rootView.findViewById(id);
      if (tv11 == null) {
        break missingId;
      }

      id = R.id.tv6;
      TextView tv6 = rootView.findViewById(id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tv7;
      TextView tv7 = rootView.findViewById(id);
      if (tv7 == null) {
        break missingId;
      }

      id = R.id.tv8;
      TextView tv8 = rootView.findViewById(id);
      if (tv8 == null) {
        break missingId;
      }

      id = R.id.tv9;
      TextView tv9 = rootView.findViewById(id);
      if (tv9 == null) {
        break missingId;
      }

      id = R.id.tv_credit_card;
      TextView tvCreditCard = rootView.findViewById(id);
      if (tvCreditCard == null) {
        break missingId;
      }

      id = R.id.tv_have_car;
      TextView tvHaveCar = rootView.findViewById(id);
      if (tvHaveCar == null) {
        break missingId;
      }

      id = R.id.tv_have_house;
      TextView tvHaveHouse = rootView.findViewById(id);
      if (tvHaveHouse == null) {
        break missingId;
      }

      id = R.id.tv_sesame_point;
      TextView tvSesamePoint = rootView.findViewById(id);
      if (tvSesamePoint == null) {
        break missingId;
      }

      id = R.id.tv_sx_policy;
      TextView tvSxPolicy = rootView.findViewById(id);
      if (tvSxPolicy == null) {
        break missingId;
      }

      id = R.id.tv_wld_amount;
      TextView tvWldAmount = rootView.findViewById(id);
      if (tvWldAmount == null) {
        break missingId;
      }

      // Only reached after all thirteen lookups returned non-null views; the cast throws
      // ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new LayoutOrderDetailPropertyBinding((ConstraintLayout) rootView, propertyTv, tv10,
          tv11, tv6, tv7, tv8, tv9, tvCreditCard, tvHaveCar, tvHaveHouse, tvSesamePoint, tvSxPolicy,
          tvWldAmount);
    }
    // The numeric ID is converted to its full resource name for the exception message; the thrown
    // NullPointerException means the layout lacks a view this binding requires.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
