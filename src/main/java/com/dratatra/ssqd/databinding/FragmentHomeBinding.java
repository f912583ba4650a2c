/*
 * Binds the fragment_home view tree, exposing three text views, a SmartRefreshLayout and three
 * nested bindings for included sub-layouts. inflate feeds into bind, which finds each required
 * view by id in order and throws, naming the first one that is absent. For each included layout,
 * bind first locates the container view and then delegates to that layout's own bind. The outer
 * binding therefore holds ready-made inner bindings instead of raw views.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView homeLocation;

  @NonNull
  public final TextView homeNotice;

  @NonNull
  public final TextView homeTitle;

  /**
   * Built by ItemBannerBinding.bind on the view found under item_banner, so its root is that same
   * view.
   */
  @NonNull
  public final ItemBannerBinding itemBanner;

  @NonNull
  public final ItemScreeningBinding itemScreening;

  @NonNull
  public final ItemTabBinding itemTab;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentHomeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView homeLocation, @NonNull TextView homeNotice, @NonNull TextView homeTitle,
      @NonNull ItemBannerBinding itemBanner, @NonNull ItemScreeningBinding itemScreening,
      @NonNull ItemTabBinding itemTab, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.homeLocation = homeLocation;
    this.homeNotice = homeNotice;
    this.homeTitle = homeTitle;
    this.itemBanner = itemBanner;
    this.itemScreening = itemScreening;
    this.itemTab = itemTab;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so the parent only supplies layout params; attaching happens next, and
    // only when requested.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id currently being looked up, so after a break it identifies the missing
    // view named in the message below.
    missingId: {
      id = R.id.home_location;
      TextView homeLocation = rootView.findViewById(id);
      if (homeLocation == null) {
        break missingId;
      }

      id = R.id.home_notice;
      TextView homeNotice = rootView.findViewById(id);
      if (homeNotice == null) {
        break missingId;
      }

      id = R.id.home_title;
      TextView homeTitle = rootView.findViewById(id);
      if (homeTitle == null) {
        break missingId;
      }

      id = R.id.item_banner;
      View itemBanner = rootView.findViewById(id);
      if (itemBanner == null) {
        break missingId;
      }
      // Runs only after the item_banner view is known to exist. Any failure inside the nested
      // bind, such as a wrong cast, comes from there and not from this method's missing-id
      // exception.
      ItemBannerBinding binditemBanner = ItemBannerBinding.bind(itemBanner);

      id = R.id.item_screening;
      View itemScreening = rootView.findViewById(id);
      if (itemScreening == null) {
        break missingId;
      }
      ItemScreeningBinding binditemScreening = ItemScreeningBinding.bind(itemScreening);

      id = R.id.item_tab;
      View itemTab = rootView.findViewById(id);
      if (itemTab == null) {
        break missingId;
      }
      ItemTabBinding binditemTab = ItemTabBinding.bind(itemTab);

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast requires the fragment_home root to be a LinearLayoutCompat; otherwise it throws
      // ClassCastException.
      return new FragmentHomeBinding((LinearLayoutCompat) rootView, homeLocation, homeNotice,
          homeTitle, binditemBanner, binditemScreening, binditemTab, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
