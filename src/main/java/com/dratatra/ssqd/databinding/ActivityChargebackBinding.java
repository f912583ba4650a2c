/*
 * Gives typed references to the views of the chargeback layout, including its recyclers and
 * buttons. Both inflate overloads end in bind, which checks each required child by ID in
 * declaration order and stops at the first one missing, throwing an exception that names it. Only
 * bind calls the private constructor, so a returned binding never holds a null view.
 */
package com.dratatra.ssqd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dratatra.ssqd.R;
import com.dratatra.ssqd.ui.widgets.HeaderBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class ActivityChargebackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView applyReasonRecycler;

  @NonNull
  public final QMUIRoundButton btnAddImage;

  @NonNull
  public final QMUIRoundButton btnAddVoice;

  @NonNull
  public final QMUIRoundButton btnApply;

  @NonNull
  public final HeaderBar headerBar;

  @NonNull
  public final RecyclerView uploadImageRecycler;

  @NonNull
  public final RecyclerView uploadVoiceRecycler;

  /**
   * Private so instances come only from bind, after all seven lookups succeed.
   */
  private ActivityChargebackBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView applyReasonRecycler, @NonNull QMUIRoundButton btnAddImage,
      @NonNull QMUIRoundButton btnAddVoice, @NonNull QMUIRoundButton btnApply,
      @NonNull HeaderBar headerBar, @NonNull RecyclerView uploadImageRecycler,
      @NonNull RecyclerView uploadVoiceRecycler) {
    this.rootView = rootView;
    this.applyReasonRecycler = applyReasonRecycler;
    this.btnAddImage = btnAddImage;
    this.btnAddVoice = btnAddVoice;
    this.btnApply = btnApply;
    this.headerBar = headerBar;
    this.uploadImageRecycler = uploadImageRecycler;
    this.uploadVoiceRecycler = uploadVoiceRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChargebackBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the returned root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChargebackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching is deferred so the inflater
    // returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_chargeback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChargebackBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks out of this block, so the return is reached only when every view
    // was found.
    missingId: {
      id = R.id.apply_reason_recycler;
      RecyclerView applyReasonRecycler = rootView.findViewById(id);
      if (applyReasonRecycler == null) {
        break missingId;
      }

      id = R.id.btn_add_image;
      QMUIRoundButton btnAddImage = rootView.findViewById(id);
      if (btnAddImage == null) {
        break missingId;
      }

      id = R.id.btn_add_voice;
      QMUIRoundButton btnAddVoice = rootView.findViewById(id);
      if (btnAddVoice == null) {
        break missingId;
      }

      id = R.id.btn_apply;
      QMUIRoundButton btnApply = rootView.findViewById(id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.header_bar;
      HeaderBar headerBar = rootView.findViewById(id);
      if (headerBar == null) {
        break missingId;
      }

      id = R.id.upload_image_recycler;
      RecyclerView uploadImageRecycler = rootView.findViewById(id);
      if (uploadImageRecycler == null) {
        break missingId;
      }

      id = R.id.upload_voice_recycler;
      RecyclerView uploadVoiceRecycler = rootView.findViewById(id);
      if (uploadVoiceRecycler == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a LinearLayout.
      return new ActivityChargebackBinding((LinearLayout) rootView, applyReasonRecycler, btnAddImage,
          btnAddVoice, btnApply, headerBar, uploadImageRecycler, uploadVoiceRecycler);
    }
    // For example, a layout lacking btn_apply passes three checks, breaks at the fourth with id
    // set to R.id.btn_apply, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
