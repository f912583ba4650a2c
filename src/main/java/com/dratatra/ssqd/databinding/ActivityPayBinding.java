/*
 * Binds the activity_pay layout, which has a RelativeLayout root, to typed references: a round pay
 * button, a bottom ConstraintLayout, a header bar, two radio buttons, a RecyclerView and three
 * TextViews. inflate creates the tree and hands it to bind. bind looks up all nine ids in a fixed
 * order and throws on the first one it cannot find, so an instance is only built when every view
 * was found. Each field is final and set once in the private constructor.
 */
package com.dratatra.ssqd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dratatra.ssqd.R;
import com.dratatra.ssqd.ui.widgets.HeaderBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class ActivityPayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final QMUIRoundButton buttonPay;

  @NonNull
  public final ConstraintLayout clBottomPay;

  @NonNull
  public final HeaderBar headerBar;

  @NonNull
  public final AppCompatRadioButton rbtPayAlipay;

  @NonNull
  public final AppCompatRadioButton rbtPayWechat;

  @NonNull
  public final RecyclerView recyclerPayType;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvMoneyTitle;

  @NonNull
  public final TextView tvMoneyUnpay;

  /**
   * The constructor is private, so instances come only from bind, after all nine lookups have
   * returned a view.
   */
  private ActivityPayBinding(@NonNull RelativeLayout rootView,
      @NonNull QMUIRoundButton buttonPay, @NonNull ConstraintLayout clBottomPay,
      @NonNull HeaderBar headerBar, @NonNull AppCompatRadioButton rbtPayAlipay,
      @NonNull AppCompatRadioButton rbtPayWechat, @NonNull RecyclerView recyclerPayType,
      @NonNull TextView tv1, @NonNull TextView tvMoneyTitle, @NonNull TextView tvMoneyUnpay) {
    this.rootView = rootView;
    this.buttonPay = buttonPay;
    this.clBottomPay = clBottomPay;
    this.headerBar = headerBar;
    this.rbtPayAlipay = rbtPayAlipay;
    this.rbtPayWechat = rbtPayWechat;
    this.recyclerPayType = recyclerPayType;
    this.tv1 = tv1;
    this.tvMoneyTitle = tvMoneyTitle;
    this.tvMoneyUnpay = tvMoneyUnpay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and the caller has to
    // attach it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only so it can supply layout params. attachToRoot stays
    // false, so the root is added once, in the step below, and never twice.
    View root = inflater.inflate(R.layout.activity_pay, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before it searches, so a break leaves id naming the view that
    // failed. For example, if button_pay and cl_bottom_pay are found but header_bar is not, the
    // block stops at the third lookup and the error names header_bar.
    missingId: {
      id = R.id.button_pay;
      QMUIRoundButton buttonPay = rootView.findViewById(id);
      if (buttonPay == null) {
        break missingId;
      }

      id = R.id.cl_bottom_pay;
      ConstraintLayout clBottomPay = rootView.findViewById(id);
      if (clBottomPay == null) {
        break missingId;
      }

      id = R.id.header_bar;
      HeaderBar headerBar = rootView.findViewById(id);
      if (headerBar == null) {
        break missingId;
      }

      id = R.id.rbt_pay_alipay;
      // findViewById infers its result type from this assignment. If a view with this id exists
      // but is not an AppCompatRadioButton, a ClassCastException is thrown here instead of the
      // not-found error.
      AppCompatRadioButton rbtPayAlipay = rootView.findViewById(id);
      if (rbtPayAlipay == null) {
        break missingId;
      }

      id = R.id.rbt_pay_wechat;
      AppCompatRadioButton rbtPayWechat = rootView.findViewById(id);
      if (rbtPayWechat == null) {
        break missingId;
      }

      id = R.id.recycler_pay_type;
      // findViewById searches the root and all its descendants, so a deeply nested RecyclerView is
      // still found. If the id appears more than once, the first match found is the one bound.
      RecyclerView recyclerPayType = rootView.findViewById(id);
      if (recyclerPayType == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_money_title;
      TextView tvMoneyTitle = rootView.findViewById(id);
      if (tvMoneyTitle == null) {
        break missingId;
      }

      id = R.id.tv_money_unpay;
      TextView tvMoneyUnpay = rootView.findViewById(id);
      if (tvMoneyUnpay == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a layout with any other top-level type fails here with
      // ClassCastException.
      return new ActivityPayBinding((RelativeLayout) rootView, buttonPay, clBottomPay, headerBar,
          rbtPayAlipay, rbtPayWechat, recyclerPayType, tv1, tvMoneyTitle, tvMoneyUnpay);
    }
    // This line is reached only through a break; getResourceName turns the failed id into a
    // readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
