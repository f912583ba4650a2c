/*
 * Holds the views of the dialog_progress layout: the root ConstraintLayout, the loading image and
 * the hint text. Both inflate overloads end in bind, which can also take an already inflated tree,
 * so each view is looked up once and later read from a field.
 */
package com.dratatra.ssqd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dratatra.ssqd.R;

public final class DialogProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivLoading;

  @NonNull
  public final AppCompatTextView tvProgressHint;

  private DialogProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivLoading, @NonNull AppCompatTextView tvProgressHint) {
    this.rootView = rootView;
    this.ivLoading = ivLoading;
    this.tvProgressHint = tvProgressHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the attach flag false lets parent supply layout params only. The addView
    // below does the attaching, so when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgressBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_loading;
      AppCompatImageView ivLoading = rootView.findViewById(id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.tv_progress_hint;
      AppCompatTextView tvProgressHint = rootView.findViewById(id);
      if (tvProgressHint == null) {
        break missingId;
      }

      // The cast needs the root of the tree to be a ConstraintLayout, or ClassCastException is
      // thrown here.
      return new DialogProgressBinding((ConstraintLayout) rootView, ivLoading, tvProgressHint);
    }
    // Reached only by a break, with id holding the first absent view's id, which is turned into
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
