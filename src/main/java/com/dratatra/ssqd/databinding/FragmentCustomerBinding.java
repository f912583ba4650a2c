/*
 * Wraps one inflated fragment_customer view tree and exposes its fourteen child views as typed,
 * non-null public fields. Both inflate overloads funnel into bind, which looks up each required id
 * under the root in a fixed order and stops at the first one that is absent. When every id is
 * found, bind hands all the views to the private constructor. The fields are final and set once,
 * so each instance stays tied to the view tree it was built from.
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
import com.dratatra.ssqd.ui.widgets.HeaderBar;

public final class FragmentCustomerBinding implements ViewBinding {
  /**
   * The view returned by getRoot; bind casts the view it was given to ConstraintLayout, so this is
   * that same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout csl1;

  @NonNull
  public final ConstraintLayout csl2;

  @NonNull
  public final ConstraintLayout csl3;

  @NonNull
  public final HeaderBar headerBar;

  /**
   * Declared as plain View rather than ImageView, so bind accepts any view type that carries the
   * iv1 id.
   */
  @NonNull
  public final View iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView iv4;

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
  public final TextView tv6;

  private FragmentCustomerBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout csl1,
      @NonNull ConstraintLayout csl2, @NonNull ConstraintLayout csl3,
      @NonNull HeaderBar headerBar, @NonNull View iv1, @NonNull ImageView iv2,
      @NonNull ImageView iv3, @NonNull ImageView iv4, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5, @NonNull TextView tv6) {
    this.rootView = rootView;
    this.csl1 = csl1;
    this.csl2 = csl2;
    this.csl3 = csl3;
    this.headerBar = headerBar;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here even when attachToParent is true. The parent is still used to build
    // the root's layout params, and attaching is done separately below, so the inflated root, not
    // the parent, goes on to bind.
    View root = inflater.inflate(R.layout.fragment_customer, parent, false);
    if (attachToParent) {
      // Dereferences parent, so calling with attachToParent true and a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before searching, and a null result breaks out of this
    // block, so id still names the first missing view. For example, if csl_1 and csl_2 are found
    // but csl_3 is not, the break happens with id equal to R.id.csl_3, and the exception below
    // names that id.
    missingId: {
      id = R.id.csl_1;
      ConstraintLayout csl1 = rootView.findViewById(id);
      if (csl1 == null) {
        break missingId;
      }

      id = R.id.csl_2;
      ConstraintLayout csl2 = rootView.findViewById(id);
      if (csl2 == null) {
        break missingId;
      }

      id = R.id.csl_3;
      ConstraintLayout csl3 = rootView.findViewById(id);
      if (csl3 == null) {
        break missingId;
      }

      id = R.id.header_bar;
      HeaderBar headerBar = rootView.findViewById(id);
      if (headerBar == null) {
        break missingId;
      }

      id = R.id.iv1;
      View iv1 = rootView.findViewById(id);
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

      id = R.id.iv4;
      ImageView iv4 = rootView.findViewById(id);
      if (iv4 == null) {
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

      id = R.id.tv6;
      TextView tv6 = rootView.findViewById(id);
      if (tv6 == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new FragmentCustomerBinding((ConstraintLayout) rootView, csl1, csl2, csl3, headerBar,
          iv1, iv2, iv3, iv4, tv1, tv2, tv3, tv4, tv5, tv6);
    }
    // Turns the numeric id into its resource name so the error message shows which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
