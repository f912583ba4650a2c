/*
 * Binds the activity_order_details layout: twenty-one directly found views plus two sub-layouts,
 * each wrapped in its own binding class. inflate creates the layout and passes its root to bind.
 * bind looks up each ID in a fixed order and hands the two sub-layout roots to
 * LayoutOrderDetailBasicBinding.bind and LayoutOrderDetailPropertyBinding.bind as it reaches them.
 * It builds the instance only when every lookup has succeeded. A missing view ends binding with a
 * NullPointerException naming its ID. All fields are final and set once in the private
 * constructor.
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
import androidx.viewbinding.ViewBinding;

import com.dratatra.ssqd.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class ActivityOrderDetailsBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a view but the binding object for the basic_info sub-layout. The views inside that
   * sub-layout are reached through its own fields.
   */
  @NonNull
  public final LayoutOrderDetailBasicBinding basicInfo;

  @NonNull
  public final QMUIRoundButton buttonBuy;

  @NonNull
  public final QMUIRoundButton buttonReturn;

  @NonNull
  public final ConstraintLayout detailTopView;

  @NonNull
  public final QMUIRoundButton ivCall;

  @NonNull
  public final QMUIRadiusImageView ivHead;

  /**
   * Likewise the binding object for the property_info sub-layout, built from the view found under
   * that ID.
   */
  @NonNull
  public final LayoutOrderDetailPropertyBinding propertyInfo;

  @NonNull
  public final RelativeLayout relBottomButton;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final QMUIRoundButton tvAge;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvApplyTime;

  @NonNull
  public final QMUIRoundButton tvCity;

  @NonNull
  public final TextView tvGoldcoinCount;

  @NonNull
  public final TextView tvLimit;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPurpose;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final QMUIRoundButton tvUserType;

  @NonNull
  public final View viewLine1;

  private ActivityOrderDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutOrderDetailBasicBinding basicInfo, @NonNull QMUIRoundButton buttonBuy,
      @NonNull QMUIRoundButton buttonReturn, @NonNull ConstraintLayout detailTopView,
      @NonNull QMUIRoundButton ivCall, @NonNull QMUIRadiusImageView ivHead,
      @NonNull LayoutOrderDetailPropertyBinding propertyInfo,
      @NonNull RelativeLayout relBottomButton, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull QMUIRoundButton tvAge, @NonNull TextView tvAmount,
      @NonNull TextView tvApplyTime, @NonNull QMUIRoundButton tvCity,
      @NonNull TextView tvGoldcoinCount, @NonNull TextView tvLimit, @NonNull TextView tvName,
      @NonNull TextView tvPhone, @NonNull TextView tvPurpose, @NonNull TextView tvSource,
      @NonNull QMUIRoundButton tvUserType, @NonNull View viewLine1) {
    this.rootView = rootView;
    this.basicInfo = basicInfo;
    this.buttonBuy = buttonBuy;
    this.buttonReturn = buttonReturn;
    this.detailTopView = detailTopView;
    this.ivCall = ivCall;
    this.ivHead = ivHead;
    this.propertyInfo = propertyInfo;
    this.relBottomButton = relBottomButton;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvAge = tvAge;
    this.tvAmount = tvAmount;
    this.tvApplyTime = tvApplyTime;
    this.tvCity = tvCity;
    this.tvGoldcoinCount = tvGoldcoinCount;
    this.tvLimit = tvLimit;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvPurpose = tvPurpose;
    this.tvSource = tvSource;
    this.tvUserType = tvUserType;
    this.viewLine1 = viewLine1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller adds getRoot() where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached. parent only supplies layout params and the addView below does the
    // attaching, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_order_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDetailsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break from this labeled block carries the failing ID to
    // the error path. Lookups stop at the first miss, so later views are never searched.
    missingId: {
      id = R.id.basic_info;
      // Only the sub-layout's root is found here, typed as plain View, because the nested binding
      // resolves the views inside it.
      View basicInfo = rootView.findViewById(id);
      if (basicInfo == null) {
        break missingId;
      }
      // The nested binding is made now, before the remaining lookups. If it throws, none of the
      // later IDs in this method are tried.
      LayoutOrderDetailBasicBinding binding_basicInfo = LayoutOrderDetailBasicBinding.bind(basicInfo);

      id = R.id.button_buy;
      QMUIRoundButton buttonBuy = rootView.findViewById(id);
      if (buttonBuy == null) {
        break missingId;
      }

      id = R.id.button_return;
      QMUIRoundButton buttonReturn = rootView.findViewById(id);
      if (buttonReturn == null) {
        break missingId;
      }

      id = R.id.detail_top_view;
      ConstraintLayout detailTopView = rootView.findViewById(id);
      if (detailTopView == null) {
        break missingId;
      }

      id = R.id.iv_call;
      // findViewById's result is cast to the declared QMUIRoundButton. The element under iv_call
      // must be that class or a subclass, or a ClassCastException occurs instead of the missing-ID
      // error.
      QMUIRoundButton ivCall = rootView.findViewById(id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.iv_head;
      QMUIRadiusImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.property_info;
      // As with basic_info, the view is found first, so a missing property_info is reported by
      // this method's own error before any nested bind is attempted.
      View propertyInfo = rootView.findViewById(id);
      if (propertyInfo == null) {
        break missingId;
      }
      // Built immediately, so it runs after the checks for the eight IDs above and before
      // rel_bottom_button and the rest.
      LayoutOrderDetailPropertyBinding binding_propertyInfo = LayoutOrderDetailPropertyBinding.bind(propertyInfo);

      id = R.id.rel_bottom_button;
      RelativeLayout relBottomButton = rootView.findViewById(id);
      if (relBottomButton == null) {
        break missingId;
      }

      // tv1, tv2 and tv3 are each required on their own, so losing any one of them fails the whole
      // bind.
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

      id = R.id.tv_age;
      QMUIRoundButton tvAge = rootView.findViewById(id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_apply_time;
      TextView tvApplyTime = rootView.findViewById(id);
      if (tvApplyTime == null) {
        break missingId;
      }

      id = R.id.tv_city;
      QMUIRoundButton tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_goldcoin_count;
      TextView tvGoldcoinCount = rootView.findViewById(id);
      if (tvGoldcoinCount == null) {
        break missingId;
      }

      id = R.id.tv_limit;
      TextView tvLimit = rootView.findViewById(id);
      if (tvLimit == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_purpose;
      TextView tvPurpose = rootView.findViewById(id);
      if (tvPurpose == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView tvSource = rootView.findViewById(id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tv_user_type;
      QMUIRoundButton tvUserType = rootView.findViewById(id);
      if (tvUserType == null) {
        break missingId;
      }

      // Last lookup. Reaching the constructor means every ID above was found.
      id = R.id.view_line_1;
      View viewLine1 = rootView.findViewById(id);
      if (viewLine1 == null) {
        break missingId;
      }

      // The binding objects, not the raw views found for basic_info and property_info, go into
      // those two fields. Every other argument is the view exactly as found.
      return new ActivityOrderDetailsBinding((LinearLayout) rootView, binding_basicInfo, buttonBuy,
          buttonReturn, detailTopView, ivCall, ivHead, binding_propertyInfo, relBottomButton, tv1,
          tv2, tv3, tvAge, tvAmount, tvApplyTime, tvCity, tvGoldcoinCount, tvLimit, tvName,
          tvPhone, tvPurpose, tvSource, tvUserType, viewLine1);
    }
    // Reached only through a break. getResourceName gives the full name, so a missing tv_phone
    // yields a message ending in ":id/tv_phone".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
