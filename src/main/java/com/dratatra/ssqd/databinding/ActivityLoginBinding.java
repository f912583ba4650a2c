/*
 * Gives typed references to the login layout's views, such as the phone and code fields, the
 * agreement checkbox and the login button. Both inflate overloads inflate the layout and pass its
 * root to bind, which resolves nine required children by ID and throws at the first one missing.
 * Only bind reaches the private constructor, so every field of a returned binding is non-null.
 */
package com.dratatra.ssqd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dratatra.ssqd.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout found by the ID constraintLayout, separate from the root view.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final QMUIRoundButton login;

  @NonNull
  public final TextView loginAgreeTxt;

  @NonNull
  public final View loginBg;

  @NonNull
  public final AppCompatCheckBox loginCheckbox;

  @NonNull
  public final EditText loginCode;

  @NonNull
  public final ImageView loginDown;

  @NonNull
  public final TextView loginGetCode;

  @NonNull
  public final EditText loginPhone;

  /**
   * Private so instances exist only after bind has found all nine views.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull QMUIRoundButton login,
      @NonNull TextView loginAgreeTxt, @NonNull View loginBg,
      @NonNull AppCompatCheckBox loginCheckbox, @NonNull EditText loginCode,
      @NonNull ImageView loginDown, @NonNull TextView loginGetCode,
      @NonNull EditText loginPhone) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.login = login;
    this.loginAgreeTxt = loginAgreeTxt;
    this.loginBg = loginBg;
    this.loginCheckbox = loginCheckbox;
    this.loginCode = loginCode;
    this.loginDown = loginDown;
    this.loginGetCode = loginGetCode;
    this.loginPhone = loginPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as a null parent with attachToParent false, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout parameters; adding the view afterwards keeps the layout root
    // as what bind receives. A null parent with attachToParent true throws on addView.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block, so the return inside is reached only when all
    // views exist.
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.login;
      QMUIRoundButton login = rootView.findViewById(id);
      if (login == null) {
        break missingId;
      }

      id = R.id.login_agree_txt;
      TextView loginAgreeTxt = rootView.findViewById(id);
      if (loginAgreeTxt == null) {
        break missingId;
      }

      id = R.id.login_bg;
      View loginBg = rootView.findViewById(id);
      if (loginBg == null) {
        break missingId;
      }

      id = R.id.login_checkbox;
      AppCompatCheckBox loginCheckbox = rootView.findViewById(id);
      if (loginCheckbox == null) {
        break missingId;
      }

      id = R.id.login_code;
      EditText loginCode = rootView.findViewById(id);
      if (loginCode == null) {
        break missingId;
      }

      id = R.id.login_down;
      ImageView loginDown = rootView.findViewById(id);
      if (loginDown == null) {
        break missingId;
      }

      id = R.id.login_get_code;
      TextView loginGetCode = rootView.findViewById(id);
      if (loginGetCode == null) {
        break missingId;
      }

      id = R.id.login_phone;
      EditText loginPhone = rootView.findViewById(id);
      if (loginPhone == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; any other root type throws ClassCastException.
      return new ActivityLoginBinding((ConstraintLayout) rootView, constraintLayout, login,
          loginAgreeTxt, loginBg, loginCheckbox, loginCode, loginDown, loginGetCode, loginPhone);
    }
    // For example, if login_get_code is absent, seven lookups pass, the eighth breaks with id at
    // R.id.login_get_code, and that ID's full resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
