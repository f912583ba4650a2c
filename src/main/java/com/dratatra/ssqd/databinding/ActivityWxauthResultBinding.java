/*
 * Wraps the activity_wxauth_result layout, which exposes no child views, so the binding holds only
 * its LinearLayout root. inflate passes the inflated root to bind, which checks it for null and
 * casts it.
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

public final class ActivityWxauthResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityWxauthResultBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWxauthResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWxauthResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_wxauth_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWxauthResultBinding bind(@NonNull View rootView) {
    // Casting null would succeed without error, so this explicit check is what keeps getRoot from
    // returning null. It throws NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new ActivityWxauthResultBinding((LinearLayout) rootView);
  }
}
