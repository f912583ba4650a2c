/*
 * Binds the item_banner layout, whose root is a Banner that is also the only exposed view.
 */
package com.dratatra.ssqd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratatra.ssqd.R;
import com.to.aboomy.pager2banner.Banner;

public final class ItemBannerBinding implements ViewBinding {
  @NonNull
  private final Banner rootView;

  /**
   * Refers to the same Banner object as rootView, since bind assigns the root to both.
   */
  @NonNull
  public final Banner homeBanner;

  private ItemBannerBinding(@NonNull Banner rootView, @NonNull Banner homeBanner) {
    this.rootView = rootView;
    this.homeBanner = homeBanner;
  }

  @Override
  @NonNull
  public Banner getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerBinding bind(@NonNull View rootView) {
    // This explicit null check replaces the missing-id path used in the other bindings, since bind
    // does no child lookup here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not a Banner; FragmentHomeBinding hands
    // in the view found under item_banner.
    Banner homeBanner = (Banner) rootView;

    return new ItemBannerBinding((Banner) rootView, homeBanner);
  }
}
