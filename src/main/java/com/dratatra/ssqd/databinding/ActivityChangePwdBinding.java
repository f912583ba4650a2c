/*
 * Gives typed references to the password-change layout: a commit button and two new-password
 * fields. The inflate overloads inflate the layout and pass its root to bind, which looks up each
 * required child by ID and throws if any is absent. Otherwise the private constructor stores them,
 * so every field is non-null.
 */
package com.dratatra.ssqd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.dratatra.ssqd.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class ActivityChangePwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRoundButton buttonCommit;

  @NonNull
  public final AppCompatEditText edNewPwd1;

  @NonNull
  public final AppCompatEditText edNewPwd2;

  private ActivityChangePwdBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRoundButton buttonCommit, @NonNull AppCompatEditText edNewPwd1,
      @NonNull AppCompatEditText edNewPwd2) {
    this.rootView = rootView;
    this.buttonCommit = buttonCommit;
    this.edNewPwd1 = edNewPwd1;
    this.edNewPwd2 = edNewPwd2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating so bind always receives the layout root; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_change_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePwdBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so the exception after a break reports which view was missing.
    missingId: {
      id = R.id.button_commit;
      QMUIRoundButton buttonCommit = rootView.findViewById(id);
      if (buttonCommit == null) {
        break missingId;
      }

      id = R.id.ed_new_pwd1;
      AppCompatEditText edNewPwd1 = rootView.findViewById(id);
      if (edNewPwd1 == null) {
        break missingId;
      }

      id = R.id.ed_new_pwd2;
      AppCompatEditText edNewPwd2 = rootView.findViewById(id);
      if (edNewPwd2 == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ActivityChangePwdBinding((LinearLayout) rootView, buttonCommit, edNewPwd1,
          edNewPwd2);
    }
    // For example, if ed_new_pwd2 is absent, id still equals R.id.ed_new_pwd2 here and its
    // resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
