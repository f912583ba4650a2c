/*
 * Binds the dialog_back_order_rule layout, exposing its BridgeWebView and close icon. inflate
 * builds the view tree and passes it to bind, which finds both children in the root's subtree and
 * returns them with the root, or throws NullPointerException naming the first id it could not
 * find.
 */
package com.dratatra.ssqd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.dratatra.ssqd.R;

public final class DialogBackOrderRuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BridgeWebView bridgeWeb;

  @NonNull
  public final ImageView ivClose;

  private DialogBackOrderRuleBinding(@NonNull LinearLayout rootView,
      @NonNull BridgeWebView bridgeWeb, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.bridgeWeb = bridgeWeb;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBackOrderRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBackOrderRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding afterwards means bind receives the inflated
    // root itself rather than the parent, which is what the root cast in bind relies on.
    View root = inflater.inflate(R.layout.dialog_back_order_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBackOrderRuleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bridge_web;
      BridgeWebView bridgeWeb = rootView.findViewById(id);
      if (bridgeWeb == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; reaching this line means both bridge_web
      // and iv_close were found.
      return new DialogBackOrderRuleBinding((LinearLayout) rootView, bridgeWeb, ivClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
