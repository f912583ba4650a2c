/*
 * Binds the activity_user_auth layout: a LinearLayout root with a FrameLayout container and a
 * header bar. inflate builds the tree and calls bind. bind looks up the container first and then
 * the header bar, and throws a NullPointerException naming the first one it cannot find. getRoot()
 * returns the root.
 */
package com.dratatra.ssqd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratatra.ssqd.R;
import com.dratatra.ssqd.ui.widgets.HeaderBar;

public final class ActivityUserAuthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout authFragmentContainer;

  @NonNull
  public final HeaderBar headerBar;

  private ActivityUserAuthBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout authFragmentContainer, @NonNull HeaderBar headerBar) {
    this.rootView = rootView;
    this.authFragmentContainer = authFragmentContainer;
    this.headerBar = headerBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed here, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; when attachToParent is true, the root is added in the next
    // step, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_user_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserAuthBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The container is looked up first, so if both ids are absent, the error names
      // auth_fragment_container.
      id = R.id.auth_fragment_container;
      FrameLayout authFragmentContainer = rootView.findViewById(id);
      if (authFragmentContainer == null) {
        break missingId;
      }

      id = R.id.header_bar;
      HeaderBar headerBar = rootView.findViewById(id);
      if (headerBar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose top view has another type throws
      // ClassCastException here.
      return new ActivityUserAuthBinding((LinearLayout) rootView, authFragmentContainer,
          headerBar);
    }
    // This line is reached only via a break; id then holds the failed lookup, and getResourceName
    // turns it into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
