/*
 * Holds typed references to the button, image and text view of the activity_wxpay_result layout,
 * under a RelativeLayout root. Callers either inflate the layout or pass an existing root to bind.
 * In both cases bind looks up btn, iv and tv in that order and returns a binding only if all three
 * exist; otherwise it throws a NullPointerException that names the first absent id.
 */
package com.dratatra.ssqd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratatra.ssqd.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class ActivityWxpayResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final QMUIRoundButton btn;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tv;

  private ActivityWxpayResultBinding(@NonNull RelativeLayout rootView,
      @NonNull QMUIRoundButton btn, @NonNull ImageView iv, @NonNull TextView tv) {
    this.rootView = rootView;
    this.btn = btn;
    this.iv = iv;
    this.tv = tv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWxpayResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWxpayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the parent only supplies layout params; the addView below
    // does the attaching and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_wxpay_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWxpayResultBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn;
      // findViewById checks rootView itself as well as its descendants, and casts the result; a
      // view with this id that is not a QMUIRoundButton throws ClassCastException instead of
      // returning null.
      QMUIRoundButton btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after every child was found.
      return new ActivityWxpayResultBinding((RelativeLayout) rootView, btn, iv, tv);
    }
    // If btn is present but iv and tv are both absent, id holds R.id.iv when the block is left, so
    // only iv is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
