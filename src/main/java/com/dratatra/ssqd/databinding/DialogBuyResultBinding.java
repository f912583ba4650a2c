/*
 * Binds the dialog_buy_result layout: a round OK button, a status image and two text views, one
 * for status and one for a message. Callers reach an instance through inflate, which finishes in
 * bind, or through bind on an existing view. bind checks the four children in declaration order
 * and either returns them all with the root or throws naming the first missing id.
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

public final class DialogBuyResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRoundButton btnOk;

  @NonNull
  public final ImageView ivStat;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvStat;

  private DialogBuyResultBinding(@NonNull LinearLayout rootView, @NonNull QMUIRoundButton btnOk,
      @NonNull ImageView ivStat, @NonNull TextView tvMsg, @NonNull TextView tvStat) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.ivStat = ivStat;
    this.tvMsg = tvMsg;
    this.tvStat = tvStat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBuyResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_buy_result, parent, false);
    // When attaching, the view is appended as the last child of parent via addView, after its
    // layout parameters were already derived from that same parent during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuyResultBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names exactly the view that came
    // back null; for example, if tv_msg is missing, btn_ok and iv_stat have already been found,
    // tv_stat is never looked up, and the error reports tv_msg.
    missingId: {
      id = R.id.btn_ok;
      QMUIRoundButton btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.iv_stat;
      ImageView ivStat = rootView.findViewById(id);
      if (ivStat == null) {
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

      return new DialogBuyResultBinding((LinearLayout) rootView, btnOk, ivStat, tvMsg, tvStat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
