/*
 * Gives typed, final references to the views of the activity_main layout, so callers do not look
 * each view up themselves. Either inflate overload builds the layout and passes its root to bind.
 * A caller can also pass bind a root it has already inflated. bind finds each of the ten required
 * children by ID and only then calls the private constructor. If any child is absent, no binding
 * is made and a NullPointerException names the missing ID.
 */
package com.dratatra.ssqd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.dratatra.ssqd.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts whatever view it receives to LinearLayoutCompat, so a layout
   * with another top element fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivCustomer;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivMine;

  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvMine;

  @NonNull
  public final View vCustomer;

  @NonNull
  public final View vHome;

  @NonNull
  public final View vMine;

  private ActivityMainBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView ivCustomer,
      @NonNull ImageView ivHome, @NonNull ImageView ivMine, @NonNull FrameLayout mainContainer,
      @NonNull TextView tvCustomer, @NonNull TextView tvHome, @NonNull TextView tvMine,
      @NonNull View vCustomer, @NonNull View vHome, @NonNull View vMine) {
    this.rootView = rootView;
    this.ivCustomer = ivCustomer;
    this.ivHome = ivHome;
    this.ivMine = ivMine;
    this.mainContainer = mainContainer;
    this.tvCustomer = tvCustomer;
    this.tvHome = tvHome;
    this.tvMine = tvMine;
    this.vCustomer = vCustomer;
    this.vHome = vHome;
    this.vMine = vMine;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root gets no layout params from a parent and
    // stays detached until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching. The parent only lets the inflater build the root's
    // layout params, and the add happens just below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // A caller that passes attachToParent as true must also pass a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. A break out of this labeled block
    // therefore leaves id holding the first view, in this order, that findViewById could not find,
    // and later IDs are never searched.
    missingId: {
      id = R.id.iv_customer;
      ImageView ivCustomer = rootView.findViewById(id);
      if (ivCustomer == null) {
        break missingId;
      }

      id = R.id.iv_home;
      ImageView ivHome = rootView.findViewById(id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.iv_mine;
      ImageView ivMine = rootView.findViewById(id);
      if (ivMine == null) {
        break missingId;
      }

      id = R.id.main_container;
      FrameLayout mainContainer = rootView.findViewById(id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.tv_customer;
      TextView tvCustomer = rootView.findViewById(id);
      if (tvCustomer == null) {
        break missingId;
      }

      id = R.id.tv_home;
      TextView tvHome = rootView.findViewById(id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tv_mine;
      TextView tvMine = rootView.findViewById(id);
      if (tvMine == null) {
        break missingId;
      }

      id = R.id.v_customer;
      View vCustomer = rootView.findViewById(id);
      if (vCustomer == null) {
        break missingId;
      }

      id = R.id.v_home;
      View vHome = rootView.findViewById(id);
      if (vHome == null) {
        break missingId;
      }

      id = R.id.v_mine;
      View vMine = rootView.findViewById(id);
      if (vMine == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded, so every argument here is non-null.
      return new ActivityMainBinding((LinearLayoutCompat) rootView, ivCustomer, ivHome, ivMine,
          mainContainer, tvCustomer, tvHome, tvMine, vCustomer, vHome, vMine);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name. For example, a
    // layout lacking v_home gives a message ending in ":id/v_home".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
