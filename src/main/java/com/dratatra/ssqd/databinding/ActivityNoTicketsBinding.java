/*
 * Holds final, typed references to the header bar, recycler, image view, refresh layout and tab
 * layout of the activity_no_tickets layout. Callers get an instance either from inflate, which
 * creates the layout and passes it to bind, or by calling bind on an existing root. bind checks
 * the five IDs in a fixed order and builds the binding only if every one is found. Otherwise it
 * throws a NullPointerException carrying the missing ID's resource name.
 */
package com.dratatra.ssqd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.dratatra.ssqd.R;
import com.dratatra.ssqd.ui.widgets.HeaderBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityNoTicketsBinding implements ViewBinding {
  /**
   * bind casts the received root to ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HeaderBar headerBar;

  @NonNull
  public final RecyclerView idRecycler;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TabLayout ticketsNavigation;

  private ActivityNoTicketsBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeaderBar headerBar, @NonNull RecyclerView idRecycler, @NonNull ImageView iv,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TabLayout ticketsNavigation) {
    this.rootView = rootView;
    this.headerBar = headerBar;
    this.idRecycler = idRecycler;
    this.iv = iv;
    this.refreshLayout = refreshLayout;
    this.ticketsNavigation = ticketsNavigation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoTicketsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The addView below handles attachToParent, not the inflater, so parent here only supplies
    // layout params. It must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_no_tickets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoTicketsBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break from this block reports exactly the view that
    // was missing. No later ID is checked after the first failure.
    missingId: {
      id = R.id.header_bar;
      HeaderBar headerBar = rootView.findViewById(id);
      if (headerBar == null) {
        break missingId;
      }

      id = R.id.id_recycler;
      RecyclerView idRecycler = rootView.findViewById(id);
      if (idRecycler == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tickets_navigation;
      TabLayout ticketsNavigation = rootView.findViewById(id);
      if (ticketsNavigation == null) {
        break missingId;
      }

      // All five views were found, and each is passed through unchanged.
      return new ActivityNoTicketsBinding((ConstraintLayout) rootView, headerBar, idRecycler, iv,
          refreshLayout, ticketsNavigation);
    }
    // For example, with no view with ID iv inside the root, the message is "Missing required view
    // with ID: " followed by a name ending in ":id/iv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
