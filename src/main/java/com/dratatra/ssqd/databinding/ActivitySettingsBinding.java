/*
 * Binds the activity_settings layout: a LinearLayout root that holds a logout button and five
 * SettingBar rows. inflate builds the tree and calls bind. bind looks up the six ids one after
 * another and either builds the binding with all of them or throws a NullPointerException that
 * names the first id it could not find. Each row is exposed as a public final field, and getRoot()
 * returns the root.
 */
package com.dratatra.ssqd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratatra.ssqd.R;
import com.dratatra.ssqd.ui.widgets.SettingBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRoundButton buttonLogout;

  @NonNull
  public final SettingBar settingbarAboutUs;

  @NonNull
  public final SettingBar settingbarChangePwd;

  @NonNull
  public final SettingBar settingbarPrivacyAgreement;

  @NonNull
  public final SettingBar settingbarUserAgreement;

  @NonNull
  public final SettingBar settingbarUserRechargeProtocol;

  /**
   * The constructor is private and reached only from bind once all six lookups have succeeded, so
   * every field holds a non-null view.
   */
  private ActivitySettingsBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRoundButton buttonLogout, @NonNull SettingBar settingbarAboutUs,
      @NonNull SettingBar settingbarChangePwd, @NonNull SettingBar settingbarPrivacyAgreement,
      @NonNull SettingBar settingbarUserAgreement,
      @NonNull SettingBar settingbarUserRechargeProtocol) {
    this.rootView = rootView;
    this.buttonLogout = buttonLogout;
    this.settingbarAboutUs = settingbarAboutUs;
    this.settingbarChangePwd = settingbarChangePwd;
    this.settingbarPrivacyAgreement = settingbarPrivacyAgreement;
    this.settingbarUserAgreement = settingbarUserAgreement;
    this.settingbarUserRechargeProtocol = settingbarUserRechargeProtocol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // parent is null and attachToParent is false, so this overload cannot reach addView; the
    // caller attaches the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the root to it yet.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in the listed order, and that order decides which id the error names when
    // several are absent. For example, if both settingbar_change_pwd and settingbar_user_agreement
    // are absent, the third lookup breaks first, so the message names settingbar_change_pwd.
    missingId: {
      id = R.id.button_logout;
      QMUIRoundButton buttonLogout = rootView.findViewById(id);
      if (buttonLogout == null) {
        break missingId;
      }

      id = R.id.settingbar_about_us;
      // The result type of findViewById is inferred from this assignment. A view with this id that
      // is not a SettingBar throws ClassCastException here rather than the not-found error.
      SettingBar settingbarAboutUs = rootView.findViewById(id);
      if (settingbarAboutUs == null) {
        break missingId;
      }

      id = R.id.settingbar_change_pwd;
      SettingBar settingbarChangePwd = rootView.findViewById(id);
      if (settingbarChangePwd == null) {
        break missingId;
      }

      id = R.id.settingbar_privacy_agreement;
      SettingBar settingbarPrivacyAgreement = rootView.findViewById(id);
      if (settingbarPrivacyAgreement == null) {
        break missingId;
      }

      id = R.id.settingbar_user_agreement;
      SettingBar settingbarUserAgreement = rootView.findViewById(id);
      if (settingbarUserAgreement == null) {
        break missingId;
      }

      id = R.id.settingbar_user_recharge_protocol;
      SettingBar settingbarUserRechargeProtocol = rootView.findViewById(id);
      if (settingbarUserRechargeProtocol == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout with any other top-level type fails here even
      // when all six ids were found.
      return new ActivitySettingsBinding((LinearLayout) rootView, buttonLogout, settingbarAboutUs,
          settingbarChangePwd, settingbarPrivacyAgreement, settingbarUserAgreement,
          settingbarUserRechargeProtocol);
    }
    // This line is reached only by a break, so id is the first id in order that could not be
    // found; getResourceName makes it readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
