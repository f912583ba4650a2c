/*
 * Binds the activity_web layout: a LinearLayout root holding a BridgeWebView and a header bar.
 * inflate builds the tree and calls bind. bind looks up the web view and then the header bar, and
 * throws a NullPointerException naming the first id it cannot find. getRoot() returns the root.
 */
package com.dratatra.ssqd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.dratatra.ssqd.R;
import com.dratatra.ssqd.ui.widgets.HeaderBar;

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BridgeWebView bridgeWeb;

  @NonNull
  public final HeaderBar headerBar;

  private ActivityWebBinding(@NonNull LinearLayout rootView, @NonNull BridgeWebView bridgeWeb,
      @NonNull HeaderBar headerBar) {
    this.rootView = rootView;
    this.bridgeWeb = bridgeWeb;
    this.headerBar = headerBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater; parent only supplies layout params, and it must
    // be non-null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The web view is looked up first, so if both ids are absent, the error names bridge_web.
      id = R.id.bridge_web;
      BridgeWebView bridgeWeb = rootView.findViewById(id);
      if (bridgeWeb == null) {
        break missingId;
      }

      id = R.id.header_bar;
      HeaderBar headerBar = rootView.findViewById(id);
      if (headerBar == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout, or ClassCastException is
      // thrown.
      return new ActivityWebBinding((LinearLayout) rootView, bridgeWeb, headerBar);
    }
    // This line is reached only through a break; getResourceName names the id that could not be
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
