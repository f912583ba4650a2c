/*
 * Holds the views of the fragment_auth_step_1st layout, rooted in a LinearLayout, as eighteen
 * final fields: a QMUIRoundButton, an AppCompatEditText, a SettingBar, nine image views and six
 * text views. The two inflate overloads end in bind, which looks up all eighteen ids in a fixed
 * order and returns a holder only if every one is found; otherwise it throws, naming the first one
 * missing. Code using the holder therefore reads each view from a field with no null checks and no
 * repeated tree searches.
 */
package com.dratatra.ssqd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.dratatra.ssqd.R;
import com.dratatra.ssqd.ui.widgets.SettingBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class FragmentAuthStep1stBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind casts the view passed to it to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRoundButton btnNext;

  @NonNull
  public final AppCompatEditText edCompanyName;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView ivBadgeCard;

  @NonNull
  public final ImageView ivC1;

  @NonNull
  public final ImageView ivC2;

  @NonNull
  public final ImageView ivC3;

  @NonNull
  public final ImageView ivLaborContract;

  @NonNull
  public final ImageView ivLogoq;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  /**
   * Declared as SettingBar, not TextView, so the view under tv_company_address must be a
   * SettingBar for bind to succeed.
   */
  @NonNull
  public final SettingBar tvCompanyAddress;

  @NonNull
  public final TextView tvGp;

  @NonNull
  public final TextView tvLabor;

  @NonNull
  public final TextView tvLogo;

  /**
   * Private, so the only way to get an instance is bind, after all eighteen lookups have returned
   * non-null views.
   */
  private FragmentAuthStep1stBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRoundButton btnNext, @NonNull AppCompatEditText edCompanyName,
      @NonNull ImageView iv1, @NonNull ImageView iv2, @NonNull ImageView iv3,
      @NonNull ImageView ivBadgeCard, @NonNull ImageView ivC1, @NonNull ImageView ivC2,
      @NonNull ImageView ivC3, @NonNull ImageView ivLaborContract, @NonNull ImageView ivLogoq,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3,
      @NonNull SettingBar tvCompanyAddress, @NonNull TextView tvGp, @NonNull TextView tvLabor,
      @NonNull TextView tvLogo) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.edCompanyName = edCompanyName;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.ivBadgeCard = ivBadgeCard;
    this.ivC1 = ivC1;
    this.ivC2 = ivC2;
    this.ivC3 = ivC3;
    this.ivLaborContract = ivLaborContract;
    this.ivLogoq = ivLogoq;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvCompanyAddress = tvCompanyAddress;
    this.tvGp = tvGp;
    this.tvLabor = tvLabor;
    this.tvLogo = tvLogo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthStep1stBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a parentless inflate; the root stays detached and the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthStep1stBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so parent only provides layout params. addView
    // then attaches, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_auth_step_1st, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view still throws but the root is already in
    // parent by then.
    return bind(root);
  }

  @NonNull
  public static FragmentAuthStep1stBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first absent id; findViewById searches rootView
      // and all its descendants.
      id = R.id.btn_next;
      QMUIRoundButton btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.ed_company_name;
      // Each assignment casts the found view to the declared type, so an id bound to a different
      // widget class fails with ClassCastException rather than the missing-view error.
      AppCompatEditText edCompanyName = rootView.findViewById(id);
      if (edCompanyName == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = rootView.findViewById(id);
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

      id = R.id.iv_badge_card;
      ImageView ivBadgeCard = rootView.findViewById(id);
      if (ivBadgeCard == null) {
        break missingId;
      }

      id = R.id.iv_c1;
      ImageView ivC1 = rootView.findViewById(id);
      if (ivC1 == null) {
        break missingId;
      }

      id = R.id.iv_c2;
      ImageView ivC2 = rootView.findViewById(id);
      if (ivC2 == null) {
        break missingId;
      }

      id = R.id.iv_c3;
      ImageView ivC3 = rootView.findViewById(id);
      if (ivC3 == null) {
        break missingId;
      }

      id = R.id.iv_labor_contract;
      ImageView ivLaborContract = rootView.findViewById(id);
      if (ivLaborContract == null) {
        break missingId;
      }

      id = R.id.iv_logoq;
      ImageView ivLogoq = rootView.findViewById(id);
      if (ivLogoq == null) {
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

      id = R.id.tv_company_address;
      SettingBar tvCompanyAddress = rootView.findViewById(id);
      if (tvCompanyAddress == null) {
        break missingId;
      }

      id = R.id.tv_gp;
      TextView tvGp = rootView.findViewById(id);
      if (tvGp == null) {
        break missingId;
      }

      id = R.id.tv_labor;
      TextView tvLabor = rootView.findViewById(id);
      if (tvLabor == null) {
        break missingId;
      }

      id = R.id.tv_logo;
      TextView tvLogo = rootView.findViewById(id);
      if (tvLogo == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; the constructor then stores all
      // eighteen views in declaration order.
      return new FragmentAuthStep1stBinding((LinearLayout) rootView, btnNext, edCompanyName, iv1,
          iv2, iv3, ivBadgeCard, ivC1, ivC2, ivC3, ivLaborContract, ivLogoq, tv1, tv2, tv3,
          tvCompanyAddress, tvGp, tvLabor, tvLogo);
    }
    // id still holds the value set just before the failed lookup. For example, if tv_gp and
    // tv_logo are both absent, the message names tv_gp because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
