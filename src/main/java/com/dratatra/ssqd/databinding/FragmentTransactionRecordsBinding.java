/*
 * Binds the fragment_transaction_records view tree, exposing the SmartRefreshLayout and
 * RecyclerView under its ConstraintLayout root. Both inflate overloads end in bind, which requires
 * both ids to be present and throws, naming whichever is missing first.
 */
package com.dratatra.ssqd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dratatra.ssqd.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentTransactionRecordsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView transRecordsRecycler;

  private FragmentTransactionRecordsBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView transRecordsRecycler) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.transRecordsRecycler = transRecordsRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransactionRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added to parent only when attachToParent is true, so the
    // returned binding's root is always the inflated layout. A null parent with attachToParent
    // true throws.
    View root = inflater.inflate(R.layout.fragment_transaction_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionRecordsBinding bind(@NonNull View rootView) {
    int id;
    // refreshLayout is searched first, so if both views are absent the exception names
    // refreshLayout, not transRecordsRecycler.
    missingId: {
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.transRecordsRecycler;
      RecyclerView transRecordsRecycler = rootView.findViewById(id);
      if (transRecordsRecycler == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; otherwise the cast throws
      // ClassCastException.
      return new FragmentTransactionRecordsBinding((ConstraintLayout) rootView, refreshLayout,
          transRecordsRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
