/*
 * Binds the item_banner_pic layout, a FrameLayout root holding one QMUIRadiusImageView, either by
 * inflating the layout or by binding an existing view.
 */
package com.dratatra.ssqd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratatra.ssqd.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class ItemBannerPicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final QMUIRadiusImageView img;

  private ItemBannerPicBinding(@NonNull FrameLayout rootView, @NonNull QMUIRadiusImageView img) {
    this.rootView = rootView;
    this.img = img;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned root as the FrameLayout itself; attaching, when
    // requested, follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_banner_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerPicBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break always means img is missing, and the exception names it
    // through getResourceName.
    missingId: {
      id = R.id.img;
      QMUIRadiusImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type throws ClassCastException here.
      return new ItemBannerPicBinding((FrameLayout) rootView, img);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
