/*
 * Gives typed references to the views of the balance payment layout. Either inflate overload
 * reaches the three-argument form, which inflates the layout and hands its root to bind. bind
 * looks up each required child by ID in a fixed order, and the private constructor stores the
 * results in final fields. Instances come only from bind, so every field is non-null, and a
 * missing view fails at once with an exception naming its resource ID.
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
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public final class ActivityBalanceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final QMUIRoundButton btnPay;

  @NonNull
  public final ConstraintLayout clBottomPay;

  @NonNull
  public final HeaderBar headerBar;

  @NonNull
  public final QMUIRoundLinearLayout llPayType;

  @NonNull
  public final AppCompatRadioButton rbtPayAlipay;

  @NonNull
  public final AppCompatRadioButton rbtPayWechat;

  @NonNull
  public final RecyclerView recyclerPayType;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvMoneyTitle;

  @NonNull
  public final TextView tvMoneyUnpay;

  /**
   * Private: only bind calls it, after every lookup has succeeded, so no field is ever null.
   */
  private ActivityBalanceBinding(@NonNull RelativeLayout rootView, @NonNull QMUIRoundButton btnPay,
      @NonNull ConstraintLayout clBottomPay, @NonNull HeaderBar headerBar,
      @NonNull QMUIRoundLinearLayout llPayType, @NonNull AppCompatRadioButton rbtPayAlipay,
      @NonNull AppCompatRadioButton rbtPayWechat, @NonNull RecyclerView recyclerPayType,
      @NonNull TextView tv1, @NonNull TextView tvBalance, @NonNull TextView tvMoneyTitle,
      @NonNull TextView tvMoneyUnpay) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.clBottomPay = clBottomPay;
    this.headerBar = headerBar;
    this.llPayType = llPayType;
    this.rbtPayAlipay = rbtPayAlipay;
    this.rbtPayWechat = rbtPayWechat;
    this.recyclerPayType = recyclerPayType;
    this.tv1 = tv1;
    this.tvBalance = tvBalance;
    this.tvMoneyTitle = tvMoneyTitle;
    this.tvMoneyUnpay = tvMoneyUnpay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but never attaching lets the inflater build layout parameters for the root
    // from it; attaching by hand below keeps root, not parent, as the view handed to bind.
    View root = inflater.inflate(R.layout.activity_balance, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBalanceBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // Labeled block: any failed lookup breaks out to the throw below, and the constructor runs
    // only if all lookups succeed.
    missingId: {
      id = R.id.btn_pay;
      QMUIRoundButton btnPay = rootView.findViewById(id);
      if (btnPay == null) {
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

      id = R.id.ll_pay_type;
      QMUIRoundLinearLayout llPayType = rootView.findViewById(id);
      if (llPayType == null) {
        break missingId;
      }

      id = R.id.rbt_pay_alipay;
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
      RecyclerView recyclerPayType = rootView.findViewById(id);
      if (recyclerPayType == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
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

      // Casts the root to RelativeLayout; a root of another type throws ClassCastException.
      return new ActivityBalanceBinding((RelativeLayout) rootView, btnPay, clBottomPay, headerBar,
          llPayType, rbtPayAlipay, rbtPayWechat, recyclerPayType, tv1, tvBalance, tvMoneyTitle,
          tvMoneyUnpay);
    }
    // Reached only via a break; for example, a layout without tv_balance passes the first eight
    // lookups, leaves id at R.id.tv_balance, and the message carries that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
