/*
 * Gives typed access to the five child views of the adapter_mine_func layout, under a
 * ConstraintLayout root. The inflate overloads route the inflated root into bind. bind looks the
 * children up in a fixed order (cl1, mine_func_icon, mine_func_name, v1, v2) and either builds the
 * binding or throws, naming the first id that was not found.
 */
package com.dratatra.ssqd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dratatra.ssqd.R;

public final class AdapterMineFuncBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final ImageView mineFuncIcon;

  @NonNull
  public final TextView mineFuncName;

  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  private AdapterMineFuncBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl1, @NonNull ImageView mineFuncIcon,
      @NonNull TextView mineFuncName, @NonNull View v1, @NonNull View v2) {
    this.rootView = rootView;
    this.cl1 = cl1;
    this.mineFuncIcon = mineFuncIcon;
    this.mineFuncName = mineFuncName;
    this.v1 = v1;
    this.v2 = v2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMineFuncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMineFuncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent passed here supplies layout params only, because attach is false; the following
    // addView attaches, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_mine_func, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMineFuncBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.cl1;
      // findViewById also tests rootView itself, so if the root carried this id, the same
      // ConstraintLayout would be stored both here and as rootView.
      ConstraintLayout cl1 = rootView.findViewById(id);
      if (cl1 == null) {
        break missingId;
      }

      id = R.id.mine_func_icon;
      // The result is cast to ImageView, so a view with this id of another class throws
      // ClassCastException rather than producing null.
      ImageView mineFuncIcon = rootView.findViewById(id);
      if (mineFuncIcon == null) {
        break missingId;
      }

      id = R.id.mine_func_name;
      TextView mineFuncName = rootView.findViewById(id);
      if (mineFuncName == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = rootView.findViewById(id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v2;
      View v2 = rootView.findViewById(id);
      if (v2 == null) {
        break missingId;
      }

      // The root cast happens only after all five lookups, so missing children are reported before
      // a wrongly typed root is.
      return new AdapterMineFuncBinding((ConstraintLayout) rootView, cl1, mineFuncIcon,
          mineFuncName, v1, v2);
    }
    // Lookups stop at the first failure: if mine_func_name and v2 are both missing, the message
    // names mine_func_name only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
