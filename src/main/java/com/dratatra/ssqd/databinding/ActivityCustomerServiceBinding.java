/*
 * Gives typed references to the customer service layout: a header bar, a radius image view and two
 * round buttons. The inflate overloads inflate the layout and delegate to bind, which finds the
 * four required children by ID. bind throws a NullPointerException naming the first one missing;
 * otherwise the private constructor stores them.
 */
package com.dratatra.ssqd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dratatra.ssqd.R;
import com.dratatra.ssqd.ui.widgets.HeaderBar;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class ActivityCustomerServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton btnSave;

  @NonNull
  public final HeaderBar headerBar;

  @NonNull
  public final QMUIRadiusImageView iv;

  @NonNull
  public final QMUIRoundButton vr;

  /**
   * Private: reached only from bind once all four views are found.
   */
  private ActivityCustomerServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton btnSave, @NonNull HeaderBar headerBar, @NonNull QMUIRadiusImageView iv,
      @NonNull QMUIRoundButton vr) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.headerBar = headerBar;
    this.iv = iv;
    this.vr = vr;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes layout parameters here; attaching happens below so bind receives the root
    // itself. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_customer_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerServiceBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it at the view that was not found.
    missingId: {
      id = R.id.btn_save;
      QMUIRoundButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.header_bar;
      HeaderBar headerBar = rootView.findViewById(id);
      if (headerBar == null) {
        break missingId;
      }

      id = R.id.iv;
      QMUIRadiusImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.vr;
      QMUIRoundButton vr = rootView.findViewById(id);
      if (vr == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ActivityCustomerServiceBinding((ConstraintLayout) rootView, btnSave, headerBar, iv,
          vr);
    }
    // For example, a layout without vr passes three lookups and reports R.id.vr by its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
