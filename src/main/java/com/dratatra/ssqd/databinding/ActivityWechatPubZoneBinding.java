/*
 * Binds the views of the activity_wechat_pub_zone layout to typed final fields, so callers reach
 * them without searching the tree again. Both inflate overloads inflate the layout and pass its
 * root to bind; callers with an already inflated root can call bind directly. bind looks up the
 * six child ids in a fixed order and builds the instance only when every one is found; otherwise
 * it throws, naming the first id that was absent. The fields are final, so a binding always refers
 * to the same views.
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
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public final class ActivityWechatPubZoneBinding implements ViewBinding {
  /**
   * Root of the inflated layout, private and returned through getRoot; bind casts it to
   * LinearLayout, so a root of any other class fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRoundButton btnSave;

  @NonNull
  public final View iv1;

  @NonNull
  public final QMUIRadiusImageView ivWechatPubzoneImage;

  @NonNull
  public final ImageView ivWechatPubzoneQrcode;

  @NonNull
  public final QMUIRoundLinearLayout layout1;

  @NonNull
  public final TextView tv1;

  private ActivityWechatPubZoneBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRoundButton btnSave, @NonNull View iv1,
      @NonNull QMUIRadiusImageView ivWechatPubzoneImage,
      @NonNull ImageView ivWechatPubzoneQrcode, @NonNull QMUIRoundLinearLayout layout1,
      @NonNull TextView tv1) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.iv1 = iv1;
    this.ivWechatPubzoneImage = ivWechatPubzoneImage;
    this.ivWechatPubzoneQrcode = ivWechatPubzoneQrcode;
    this.layout1 = layout1;
    this.tv1 = tv1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWechatPubZoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params, so they
    // take effect only once the view is added to a container that supplies its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWechatPubZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params here.
    // Attaching is done by the explicit addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_wechat_pub_zone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWechatPubZoneBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_save;
      // findViewById searches rootView and all its descendants, and its result is cast to the
      // declared type. A view with this id but of an unrelated class therefore throws
      // ClassCastException before the null check is reached.
      QMUIRoundButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.iv1;
      View iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_wechat_pubzone_image;
      QMUIRadiusImageView ivWechatPubzoneImage = rootView.findViewById(id);
      if (ivWechatPubzoneImage == null) {
        break missingId;
      }

      id = R.id.iv_wechat_pubzone_qrcode;
      ImageView ivWechatPubzoneQrcode = rootView.findViewById(id);
      if (ivWechatPubzoneQrcode == null) {
        break missingId;
      }

      id = R.id.layout1;
      QMUIRoundLinearLayout layout1 = rootView.findViewById(id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The root cast comes after them, so a missing
      // child is reported before a wrongly typed root is.
      return new ActivityWechatPubZoneBinding((LinearLayout) rootView, btnSave, iv1,
          ivWechatPubzoneImage, ivWechatPubzoneQrcode, layout1, tv1);
    }
    // id still holds the id that failed, and getResourceName turns it into its package:type/entry
    // name. If both btn_save and tv1 are missing, only btn_save is named, because the lookups stop
    // at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
