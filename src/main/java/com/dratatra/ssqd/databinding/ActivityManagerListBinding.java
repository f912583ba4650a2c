/*
 * Gives typed, final references to the views of the activity_manager_list layout: a header bar,
 * three radio buttons, a refresh layout, three line views and a recycler. inflate builds the
 * layout and hands its root to bind. A caller can also call bind directly on a root it inflated
 * elsewhere. bind looks up all nine children by ID before running the private constructor. A
 * missing child stops binding with a NullPointerException that names the ID.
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
import com.dratatra.ssqd.ui.widgets.HeaderBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityManagerListBinding implements ViewBinding {
  /**
   * Top view of the layout. bind casts the root it is given to LinearLayout, so the root must be
   * that class or a subclass.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderBar headerBar;

  @NonNull
  public final RadioButton rbAll;

  @NonNull
  public final RadioButton rbBuy;

  @NonNull
  public final RadioButton rbReturn;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final View viewLineVc1;

  @NonNull
  public final View viewLineVc2;

  @NonNull
  public final View viewLineVc3;

  @NonNull
  public final RecyclerView voucherRecycler;

  private ActivityManagerListBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderBar headerBar, @NonNull RadioButton rbAll, @NonNull RadioButton rbBuy,
      @NonNull RadioButton rbReturn, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull View viewLineVc1, @NonNull View viewLineVc2, @NonNull View viewLineVc3,
      @NonNull RecyclerView voucherRecycler) {
    this.rootView = rootView;
    this.headerBar = headerBar;
    this.rbAll = rbAll;
    this.rbBuy = rbBuy;
    this.rbReturn = rbReturn;
    this.refreshLayout = refreshLayout;
    this.viewLineVc1 = viewLineVc1;
    this.viewLineVc2 = viewLineVc2;
    this.viewLineVc3 = viewLineVc3;
    this.voucherRecycler = voucherRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManagerListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManagerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build layout params. Attaching is done by hand
    // below, so one path serves both the attach and no-attach cases.
    View root = inflater.inflate(R.layout.activity_manager_list, parent, false);
    if (attachToParent) {
      // With attachToParent true, the parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManagerListBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so when a break leaves this block it holds the ID that was
    // not found. The checks run in this order, so only the first missing view is reported.
    missingId: {
      id = R.id.header_bar;
      // findViewById searches rootView and its descendants, so every required view must sit inside
      // the root passed to bind.
      HeaderBar headerBar = rootView.findViewById(id);
      if (headerBar == null) {
        break missingId;
      }

      id = R.id.rb_all;
      RadioButton rbAll = rootView.findViewById(id);
      if (rbAll == null) {
        break missingId;
      }

      id = R.id.rb_buy;
      RadioButton rbBuy = rootView.findViewById(id);
      if (rbBuy == null) {
        break missingId;
      }

      id = R.id.rb_return;
      RadioButton rbReturn = rootView.findViewById(id);
      if (rbReturn == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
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

      id = R.id.view_line_vc_3;
      View viewLineVc3 = rootView.findViewById(id);
      if (viewLineVc3 == null) {
        break missingId;
      }

      id = R.id.voucher_recycler;
      RecyclerView voucherRecycler = rootView.findViewById(id);
      if (voucherRecycler == null) {
        break missingId;
      }

      // All nine lookups passed, so every constructor argument is non-null and of its declared
      // type.
      return new ActivityManagerListBinding((LinearLayout) rootView, headerBar, rbAll, rbBuy,
          rbReturn, refreshLayout, viewLineVc1, viewLineVc2, viewLineVc3, voucherRecycler);
    }
    // Reached only through a break. The int ID becomes its resource name, so a missing rb_buy
    // gives a message ending in ":id/rb_buy".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
