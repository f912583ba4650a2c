/*
 * Binds the fragment_person view tree, whose root is a SwipeRefreshLayout, and exposes fourteen
 * typed views, one of which is the root itself. bind looks up thirteen ids in order under the root
 * and fills the remaining field by casting the root. It then passes all of them to the private
 * constructor. A missing id ends binding with an exception that names it.
 */
package com.dratatra.ssqd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dratatra.ssqd.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class FragmentPersonBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final QMUIRoundButton btnGoAuth;

  @NonNull
  public final ConstraintLayout clTopView;

  @NonNull
  public final QMUIRadiusImageView ivHead;

  @NonNull
  public final LinearLayout llBalance;

  @NonNull
  public final LinearLayout llCoupon;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout relGoAuth;

  /**
   * Not looked up by id; bind assigns the root here, so refresh state set through this field and
   * through getRoot affects a single view.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAuthResult;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvPhone;

  /**
   * Typed as plain View, so any widget carrying the view_go_usercenter id satisfies bind.
   */
  @NonNull
  public final View viewGoUsercenter;

  private FragmentPersonBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull QMUIRoundButton btnGoAuth, @NonNull ConstraintLayout clTopView,
      @NonNull QMUIRadiusImageView ivHead, @NonNull LinearLayout llBalance,
      @NonNull LinearLayout llCoupon, @NonNull RecyclerView recycler,
      @NonNull RelativeLayout relGoAuth, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tv1, @NonNull TextView tvAmount, @NonNull TextView tvAuthResult,
      @NonNull TextView tvCount, @NonNull TextView tvPhone, @NonNull View viewGoUsercenter) {
    this.rootView = rootView;
    this.btnGoAuth = btnGoAuth;
    this.clTopView = clTopView;
    this.ivHead = ivHead;
    this.llBalance = llBalance;
    this.llCoupon = llCoupon;
    this.recycler = recycler;
    this.relGoAuth = relGoAuth;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tv1 = tv1;
    this.tvAmount = tvAmount;
    this.tvAuthResult = tvAuthResult;
    this.tvCount = tvCount;
    this.tvPhone = tvPhone;
    this.viewGoUsercenter = viewGoUsercenter;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the parent, when given, only shapes the layout params. The root is
    // added below only if attachToParent is true, and a null parent in that case throws.
    View root = inflater.inflate(R.layout.fragment_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, and a null result breaks out, leaving id on the first
    // absent view. For example, if btn_go_auth through ll_balance are found but ll_coupon is
    // missing, id equals R.id.ll_coupon when control reaches the message below.
    missingId: {
      id = R.id.btn_go_auth;
      QMUIRoundButton btnGoAuth = rootView.findViewById(id);
      if (btnGoAuth == null) {
        break missingId;
      }

      id = R.id.cl_top_view;
      ConstraintLayout clTopView = rootView.findViewById(id);
      if (clTopView == null) {
        break missingId;
      }

      id = R.id.iv_head;
      QMUIRadiusImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll_balance;
      LinearLayout llBalance = rootView.findViewById(id);
      if (llBalance == null) {
        break missingId;
      }

      id = R.id.ll_coupon;
      LinearLayout llCoupon = rootView.findViewById(id);
      if (llCoupon == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.rel_go_auth;
      RelativeLayout relGoAuth = rootView.findViewById(id);
      if (relGoAuth == null) {
        break missingId;
      }

      // Casts the root instead of looking up a view, so id is left unchanged. If the root is not a
      // SwipeRefreshLayout, this throws ClassCastException instead of the missing-id exception.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_auth_result;
      TextView tvAuthResult = rootView.findViewById(id);
      if (tvAuthResult == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.view_go_usercenter;
      View viewGoUsercenter = rootView.findViewById(id);
      if (viewGoUsercenter == null) {
        break missingId;
      }

      // rootView and swipeRefreshLayout are the same reference here, so the binding's root and its
      // swipeRefreshLayout field always match.
      return new FragmentPersonBinding((SwipeRefreshLayout) rootView, btnGoAuth, clTopView, ivHead,
          llBalance, llCoupon, recycler, relGoAuth, swipeRefreshLayout, tv1, tvAmount, tvAuthResult,
          tvCount, tvPhone, viewGoUsercenter);
    }
    // Runs only after a break; getResourceName resolves id to its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
