/*
 * Binds the activity_voucher_list layout: a LinearLayout root holding two RadioButtons, a
 * SmartRefreshLayout, two plain Views and a RecyclerView. inflate creates the tree and passes it
 * to bind. bind looks up the six ids in order and throws a NullPointerException for the first
 * absent one. Otherwise the private constructor stores every view as a public final field.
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
import androidx.viewbinding.ViewBinding;

import com.dratatra.ssqd.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityVoucherListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rbVcCoupon;

  @NonNull
  public final RadioButton rbVcVoucher;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * This field is typed as plain View, so any view with this id satisfies bind; no narrower cast
   * is applied to it or to viewLineVc2.
   */
  @NonNull
  public final View viewLineVc1;

  @NonNull
  public final View viewLineVc2;

  @NonNull
  public final RecyclerView voucherRecycler;

  /**
   * Only bind calls this constructor, after all six lookups have returned a view.
   */
  private ActivityVoucherListBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton rbVcCoupon, @NonNull RadioButton rbVcVoucher,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull View viewLineVc1,
      @NonNull View viewLineVc2, @NonNull RecyclerView voucherRecycler) {
    this.rootView = rootView;
    this.rbVcCoupon = rbVcCoupon;
    this.rbVcVoucher = rbVcVoucher;
    this.refreshLayout = refreshLayout;
    this.viewLineVc1 = viewLineVc1;
    this.viewLineVc2 = viewLineVc2;
    this.voucherRecycler = voucherRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoucherListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoucherListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToRoot false and uses parent only for layout params; attaching
    // happens below, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_voucher_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoucherListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break skips the return and reaches the throw with id set to the lookup that failed. For
    // example, if the two radio buttons are found but refreshLayout is not, the message names
    // refreshLayout.
    missingId: {
      id = R.id.rb_vc_coupon;
      RadioButton rbVcCoupon = rootView.findViewById(id);
      if (rbVcCoupon == null) {
        break missingId;
      }

      id = R.id.rb_vc_voucher;
      RadioButton rbVcVoucher = rootView.findViewById(id);
      if (rbVcVoucher == null) {
        break missingId;
      }

      // This id is written in camelCase while the others use snake_case; the R field has to match
      // the layout id exactly.
      id = R.id.refreshLayout;
      // The result is cast to SmartRefreshLayout at this assignment, so a view of another type
      // with this id throws ClassCastException.
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.view_line_vc_1;
      View viewLineVc1 = rootView.findViewById(id);
      if (viewLineVc1 == null) {
        break missingId;
      }

      id = R.id.view_line_vc_2;
      View viewLineVc2 = rootView.findViewById(id);
      if (viewLineVc2 == null) {
        break missingId;
      }

      id = R.id.voucher_recycler;
      RecyclerView voucherRecycler = rootView.findViewById(id);
      if (voucherRecycler == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other top-level type fails here.
      return new ActivityVoucherListBinding((LinearLayout) rootView, rbVcCoupon, rbVcVoucher,
          refreshLayout, viewLineVc1, viewLineVc2, voucherRecycler);
    }
    // getResourceName turns the failed numeric id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
