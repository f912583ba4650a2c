/*
 * Gives typed access to the views of the activity_patrick layout. Both inflate overloads build the
 * tree and pass it to bind. bind looks up the header bar and the frame container by id and throws
 * if either cannot be found. The returned object keeps the ConstraintLayout root, which getRoot()
 * returns, and both child views as final fields.
 */
package com.dratatra.ssqd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dratatra.ssqd.R;
import com.dratatra.ssqd.ui.widgets.HeaderBar;

public final class ActivityPatrickBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HeaderBar headerBar;

  @NonNull
  public final FrameLayout patrickContainer;

  private ActivityPatrickBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeaderBar headerBar, @NonNull FrameLayout patrickContainer) {
    this.rootView = rootView;
    this.headerBar = headerBar;
    this.patrickContainer = patrickContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPatrickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPatrickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_patrick, parent, false);
    // The inflater always gets attachToRoot false, and parent is passed only so the root's layout
    // params can come from it. Attaching is done here by hand, so if attachToParent is true and
    // parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPatrickBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every break from this labeled block skips the return and falls through to the throw. At that
    // point id still holds the last id that was assigned, which is the first one that was not
    // found.
    missingId: {
      id = R.id.header_bar;
      HeaderBar headerBar = rootView.findViewById(id);
      if (headerBar == null) {
        break missingId;
      }

      id = R.id.patrick_container;
      FrameLayout patrickContainer = rootView.findViewById(id);
      if (patrickContainer == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a ConstraintLayout; any other root type throws
      // ClassCastException here, even when both ids were found.
      return new ActivityPatrickBinding((ConstraintLayout) rootView, headerBar, patrickContainer);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the exception
    // message names the view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
