/*
 * Binds the dialog_login_confirm layout, which has the same children as the dialog_login binding
 * minus the second content text: title, content, agree and cancel texts, and two plain Views.
 * Instances come only from bind, reached directly or through the inflate overloads. bind walks the
 * six ids in order, stops at the first one not found and throws with its name; otherwise it wraps
 * the LinearLayoutCompat root and the six views.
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

public final class DialogLoginConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView dialogContent;

  @NonNull
  public final TextView dialogLoginAgree;

  @NonNull
  public final TextView dialogLoginCancel;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  private DialogLoginConfirmBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView dialogContent, @NonNull TextView dialogLoginAgree,
      @NonNull TextView dialogLoginCancel, @NonNull TextView dialogTitle, @NonNull View view,
      @NonNull View view2) {
    this.rootView = rootView;
    this.dialogContent = dialogContent;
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
  public static DialogLoginConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument inflate with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below so the value passed to bind is the inflated root, not the
    // parent that inflate would return when asked to attach.
    View root = inflater.inflate(R.layout.dialog_login_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginConfirmBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findViewById checks the root itself and then its descendants, so an id placed on the root
      // element would also satisfy a lookup here.
      id = R.id.dialog_content;
      TextView dialogContent = rootView.findViewById(id);
      if (dialogContent == null) {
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

      // The cast requires the root element to be a LinearLayoutCompat.
      return new DialogLoginConfirmBinding((LinearLayoutCompat) rootView, dialogContent,
          dialogLoginAgree, dialogLoginCancel, dialogTitle, view, view2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
