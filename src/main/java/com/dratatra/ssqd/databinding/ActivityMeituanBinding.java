/*
 * Binds the four required views of the activity_meituan layout to final, typed fields: a header
 * bar, an index bar, a recycler and a side-bar text view. inflate passes the new root to bind.
 * bind finds each child by ID and throws a NullPointerException naming the first missing one.
 * Otherwise it builds the instance around that root.
 */
package com.dratatra.ssqd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dratatra.ssqd.R;
import com.dratatra.ssqd.ui.widgets.HeaderBar;
import com.mcxt.indexlib.indexbar.widget.IndexBar;

public final class ActivityMeituanBinding implements ViewBinding {
  /**
   * Must be a LinearLayout, since bind casts the view it receives to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderBar headerBar;

  @NonNull
  public final IndexBar indexBar;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvSideBar;

  private ActivityMeituanBinding(@NonNull LinearLayout rootView, @NonNull HeaderBar headerBar,
      @NonNull IndexBar indexBar, @NonNull RecyclerView recycler, @NonNull TextView tvSideBar) {
    this.rootView = rootView;
    this.headerBar = headerBar;
    this.indexBar = indexBar;
    this.recycler = recycler;
    this.tvSideBar = tvSideBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeituanBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeituanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. When attachToParent is true, the root is added to parent
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_meituan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeituanBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump straight to the error path below, with id still
    // holding the ID that failed.
    missingId: {
      id = R.id.header_bar;
      HeaderBar headerBar = rootView.findViewById(id);
      if (headerBar == null) {
        break missingId;
      }

      id = R.id.index_bar;
      IndexBar indexBar = rootView.findViewById(id);
      if (indexBar == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_side_bar;
      TextView tvSideBar = rootView.findViewById(id);
      if (tvSideBar == null) {
        break missingId;
      }

      // Only reached when all four views were found.
      return new ActivityMeituanBinding((LinearLayout) rootView, headerBar, indexBar, recycler,
          tvSideBar);
    }
    // For example, a root lacking tv_side_bar yields a message ending in ":id/tv_side_bar". The
    // resource name is used instead of the bare int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
