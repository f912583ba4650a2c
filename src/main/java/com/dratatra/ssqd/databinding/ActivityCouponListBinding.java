/*
 * Gives typed references to the coupon list layout: a swipe-to-refresh list, four radio buttons
 * and four line views. inflate turns the layout resource into a view tree and hands its root to
 * bind. bind resolves the ten required children by ID one after another, and any absence ends the
 * lookup with an exception naming the missing ID. Success returns a binding whose fields are all
 * non-null.
 */
package com.dratatra.ssqd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dratatra.ssqd.R;

public final class ActivityCouponListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView couponRecycler;

  @NonNull
  public final RadioButton rbCpAll;

  @NonNull
  public final RadioButton rbCpExpired;

  @NonNull
  public final RadioButton rbCpUnused;

  @NonNull
  public final RadioButton rbCpUsed;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  @NonNull
  public final View viewLine4;

  /**
   * Only bind calls this, after all ten lookups succeed.
   */
  private ActivityCouponListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView couponRecycler, @NonNull RadioButton rbCpAll,
      @NonNull RadioButton rbCpExpired, @NonNull RadioButton rbCpUnused,
      @NonNull RadioButton rbCpUsed, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull View viewLine1, @NonNull View viewLine2, @NonNull View viewLine3,
      @NonNull View viewLine4) {
    this.rootView = rootView;
    this.couponRecycler = couponRecycler;
    this.rbCpAll = rbCpAll;
    this.rbCpExpired = rbCpExpired;
    this.rbCpUnused = rbCpUnused;
    this.rbCpUsed = rbCpUsed;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
    this.viewLine4 = viewLine4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCouponListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and attachToParent false, so the root stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach off and adding the view afterwards means bind always gets the layout
    // root; a null parent with attachToParent true throws on addView.
    View root = inflater.inflate(R.layout.activity_coupon_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCouponListBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so it holds the ID being checked when a break occurs.
    int id;
    // Lookups run in field order; the first missing view stops the rest from being checked.
    missingId: {
      id = R.id.coupon_recycler;
      RecyclerView couponRecycler = rootView.findViewById(id);
      if (couponRecycler == null) {
        break missingId;
      }

      id = R.id.rb_cp_all;
      RadioButton rbCpAll = rootView.findViewById(id);
      if (rbCpAll == null) {
        break missingId;
      }

      id = R.id.rb_cp_expired;
      RadioButton rbCpExpired = rootView.findViewById(id);
      if (rbCpExpired == null) {
        break missingId;
      }

      id = R.id.rb_cp_unused;
      RadioButton rbCpUnused = rootView.findViewById(id);
      if (rbCpUnused == null) {
        break missingId;
      }

      id = R.id.rb_cp_used;
      RadioButton rbCpUsed = rootView.findViewById(id);
      if (rbCpUsed == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.view_line_1;
      View viewLine1 = rootView.findViewById(id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line_2;
      View viewLine2 = rootView.findViewById(id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.view_line_3;
      View viewLine3 = rootView.findViewById(id);
      if (viewLine3 == null) {
        break missingId;
      }

      id = R.id.view_line_4;
      View viewLine4 = rootView.findViewById(id);
      if (viewLine4 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityCouponListBinding((LinearLayout) rootView, couponRecycler, rbCpAll,
          rbCpExpired, rbCpUnused, rbCpUsed, swipeRefreshLayout, viewLine1, viewLine2, viewLine3,
          viewLine4);
    }
    // For example, if view_line_3 is missing, eight lookups succeed, the ninth breaks with id at
    // R.id.view_line_3, and getResourceName turns that into the full name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
