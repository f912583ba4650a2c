/*
 * Binds the adapter_voucher_list layout: its name, limit, scope and status labels, the use-button
 * RelativeLayout and an inner LinearLayout are looked up once and kept as public final fields. The
 * path is inflate (either overload) into bind, or bind alone for a view inflated elsewhere. bind
 * is the one place that checks the layout, and it either returns a fully populated instance or
 * throws. Holding the fields saves repeated findViewById calls each time the views are filled.
 */
package com.dratatra.ssqd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.dratatra.ssqd.R;

public final class AdapterVoucherListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout relButtonVcUse;

  @NonNull
  public final AppCompatTextView tvVcUseLimit;

  @NonNull
  public final AppCompatTextView tvVcUseScope;

  @NonNull
  public final AppCompatTextView tvVcUseStat;

  @NonNull
  public final AppCompatTextView tvVoucherName;

  @NonNull
  public final LinearLayout voucherRoot;

  private AdapterVoucherListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout relButtonVcUse, @NonNull AppCompatTextView tvVcUseLimit,
      @NonNull AppCompatTextView tvVcUseScope, @NonNull AppCompatTextView tvVcUseStat,
      @NonNull AppCompatTextView tvVoucherName, @NonNull LinearLayout voucherRoot) {
    this.rootView = rootView;
    this.relButtonVcUse = relButtonVcUse;
    this.tvVcUseLimit = tvVcUseLimit;
    this.tvVcUseScope = tvVcUseScope;
    this.tvVcUseStat = tvVcUseStat;
    this.tvVoucherName = tvVoucherName;
    this.voucherRoot = voucherRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterVoucherListBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent, so the root's own layout parameters from
    // the XML are not applied until something adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterVoucherListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_voucher_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterVoucherListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order and stop at the first missing view, so with several absent views
      // only the first in this sequence is named in the error; rel_button_vc_use is reported
      // before any of the text views.
      id = R.id.rel_button_vc_use;
      RelativeLayout relButtonVcUse = rootView.findViewById(id);
      if (relButtonVcUse == null) {
        break missingId;
      }

      id = R.id.tv_vc_use_limit;
      AppCompatTextView tvVcUseLimit = rootView.findViewById(id);
      if (tvVcUseLimit == null) {
        break missingId;
      }

      id = R.id.tv_vc_use_scope;
      AppCompatTextView tvVcUseScope = rootView.findViewById(id);
      if (tvVcUseScope == null) {
        break missingId;
      }

      id = R.id.tv_vc_use_stat;
      AppCompatTextView tvVcUseStat = rootView.findViewById(id);
      if (tvVcUseStat == null) {
        break missingId;
      }

      id = R.id.tv_voucher_name;
      AppCompatTextView tvVoucherName = rootView.findViewById(id);
      if (tvVoucherName == null) {
        break missingId;
      }

      id = R.id.voucher_root;
      LinearLayout voucherRoot = rootView.findViewById(id);
      if (voucherRoot == null) {
        break missingId;
      }

      return new AdapterVoucherListBinding((RelativeLayout) rootView, relButtonVcUse, tvVcUseLimit,
          tvVcUseScope, tvVcUseStat, tvVoucherName, voucherRoot);
    }
    // getResourceName turns the numeric id left by the failed step into its full resource name, so
    // the message reads by name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
