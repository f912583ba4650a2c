/*
 * Binds the adapter_pd_condition_select layout, exposing its ConstraintLayout root both through
 * getRoot and as lyGridViewRoot, along with one TextView. Both inflate overloads pass the inflated
 * root to bind. bind casts the root first and then looks up name_pd_con_select, throwing with that
 * id's name if it is absent.
 */
package com.dratatra.ssqd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dratatra.ssqd.R;

public final class AdapterPdConditionSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind assigns the cast root here instead of searching by id, so this
   * field can never be the one reported missing.
   */
  @NonNull
  public final ConstraintLayout lyGridViewRoot;

  @NonNull
  public final TextView namePdConSelect;

  private AdapterPdConditionSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout lyGridViewRoot, @NonNull TextView namePdConSelect) {
    this.rootView = rootView;
    this.lyGridViewRoot = lyGridViewRoot;
    this.namePdConSelect = namePdConSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPdConditionSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPdConditionSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because attach is false; the addView below attaches,
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_pd_condition_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPdConditionSelectBinding bind(@NonNull View rootView) {
    // The root view itself is the grid view root.
    ConstraintLayout lyGridViewRoot = (ConstraintLayout) rootView;

    // Only one id is looked up, so a failure always reports name_pd_con_select.
    int id;
    missingId: {
      id = R.id.name_pd_con_select;
      TextView namePdConSelect = rootView.findViewById(id);
      if (namePdConSelect == null) {
        break missingId;
      }

      // Unlike the other bindings, the root was already cast before the lookup, so a root of the
      // wrong class throws ClassCastException before the child is searched. Both arguments here
      // are the same view.
      return new AdapterPdConditionSelectBinding((ConstraintLayout) rootView, lyGridViewRoot,
          namePdConSelect);
    }
    // getResourceName turns R.id.name_pd_con_select into its package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
