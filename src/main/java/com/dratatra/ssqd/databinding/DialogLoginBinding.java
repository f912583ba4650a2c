/*
 * Binds the dialog_login layout: a title, two content texts, agree and cancel texts, and two plain
 * View children, all under a LinearLayoutCompat root. inflate produces the root and hands it to
 * bind. bind looks up the seven children in a fixed order and builds the instance only when every
 * one is present; otherwise it throws a NullPointerException carrying the resource name of the
 * first absent id. The result therefore never holds a null field.
 */
package com.dratatra.ssqd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.dratatra.ssqd.R;

public final class DialogLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView dialogContent;

  @NonNull
  public final TextView dialogContent2;

  @NonNull
  public final TextView dialogLoginAgree;

  @NonNull
  public final TextView dialogLoginCancel;

  @NonNull
  public final TextView dialogTitle;

  /**
   * view and view2 are resolved by the ids R.id.view and R.id.view2 and typed as plain View.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  private DialogLoginBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView dialogContent, @NonNull TextView dialogContent2,
      @NonNull TextView dialogLoginAgree, @NonNull TextView dialogLoginCancel,
      @NonNull TextView dialogTitle, @NonNull View view, @NonNull View view2) {
    this.rootView = rootView;
    this.dialogContent = dialogContent;
    this.dialogContent2 = dialogContent2;
    this.dialogLoginAgree = dialogLoginAgree;
    this.dialogLoginCancel = dialogLoginCancel;
    this.dialogTitle = dialogTitle;
    this.view = view;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent with attachToParent true would reach parent.addView and fail, so callers that
    // attach must supply the container.
    View root = inflater.inflate(R.layout.dialog_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups, each followed by the same null check; reaching the return statement means all
    // seven succeeded.
    missingId: {
      id = R.id.dialog_content;
      TextView dialogContent = rootView.findViewById(id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.dialog_content2;
      TextView dialogContent2 = rootView.findViewById(id);
      if (dialogContent2 == null) {
        break missingId;
      }

      id = R.id.dialog_login_agree;
      TextView dialogLoginAgree = rootView.findViewById(id);
      if (dialogLoginAgree == null) {
        break missingId;
      }

      id = R.id.dialog_login_cancel;
      TextView dialogLoginCancel = rootView.findViewById(id);
      if (dialogLoginCancel == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = rootView.findViewById(id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      return new DialogLoginBinding((LinearLayoutCompat) rootView, dialogContent, dialogContent2,
          dialogLoginAgree, dialogLoginCancel, dialogTitle, view, view2);
    }
    // Reached only by a break from the block above; id is then the last id assigned, which is the
    // one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
