/*
 * Binds the dialog_message_tips layout: a round OK button, a close icon and two text views, one
 * for status and one for a message, under a LinearLayout root. It has the same children as the
 * buy-result dialog binding except that a close icon takes the place of the status image. Either
 * inflate overload leads to bind, which either returns all four views with the root or throws
 * naming the first missing id.
 */
package com.dratatra.ssqd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratatra.ssqd.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class DialogMessageTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRoundButton btnOk;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvStat;

  private DialogMessageTipsBinding(@NonNull LinearLayout rootView, @NonNull QMUIRoundButton btnOk,
      @NonNull ImageView ivClose, @NonNull TextView tvMsg, @NonNull TextView tvStat) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.ivClose = ivClose;
    this.tvMsg = tvMsg;
    this.tvStat = tvStat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMessageTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMessageTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_message_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMessageTipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btn_ok, tv_msg and tv_stat share ids with the buy-result binding; each lookup is scoped to
      // this rootView, so the two layouts do not interfere.
      id = R.id.btn_ok;
      QMUIRoundButton btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_stat;
      TextView tvStat = rootView.findViewById(id);
      if (tvStat == null) {
        break missingId;
      }

      // The argument order has to match the constructor: button, close icon, message, status.
      return new DialogMessageTipsBinding((LinearLayout) rootView, btnOk, ivClose, tvMsg, tvStat);
    }
    // id here is the last value assigned before the break; with iv_close missing, for example, the
    // message names iv_close and tv_msg is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
