/*
 * Binds the recycler and refresh layout of the activity_notification_message layout to final
 * fields. inflate creates the layout and passes the root to bind. bind looks up both IDs, recycler
 * first, and throws a NullPointerException with the resource name of the first one absent.
 * Otherwise it returns a new instance whose getRoot is that root.
 */
package com.dratatra.ssqd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dratatra.ssqd.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityNotificationMessageBinding implements ViewBinding {
  /**
   * Must be a LinearLayoutCompat, since bind casts the root to that type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView recyclerMessage;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActivityNotificationMessageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView recyclerMessage, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerMessage = recyclerMessage;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the addView below does it when asked. A null parent is
    // therefore allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_notification_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationMessageBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id holds whichever of the two IDs was just missed. If recycler_message is
    // absent, refreshLayout is never searched.
    missingId: {
      id = R.id.recycler_message;
      RecyclerView recyclerMessage = rootView.findViewById(id);
      if (recyclerMessage == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new ActivityNotificationMessageBinding((LinearLayoutCompat) rootView, recyclerMessage,
          refreshLayout);
    }
    // Reached only after a failed lookup. The message carries the full resource name, not the
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
