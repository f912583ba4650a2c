/*
 * Binds the activity_profile layout, whose ConstraintLayout root holds a commit button, a nickname
 * edit text, a header bar and a radius image view. bind looks up these four ids in order and stops
 * at the first absent one with a NullPointerException that names it. Otherwise the private
 * constructor stores all four views plus the root. Both inflate overloads end in bind, so
 * inflating and looking up views always happen together.
 */
package com.dratatra.ssqd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dratatra.ssqd.R;
import com.dratatra.ssqd.ui.widgets.HeaderBar;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class ActivityProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton buttonCommit;

  @NonNull
  public final AppCompatEditText edNickname;

  @NonNull
  public final HeaderBar headerBar;

  @NonNull
  public final QMUIRadiusImageView ivProfileHead;

  /**
   * Only bind calls this constructor, and it does so only after every lookup has returned a view,
   * so none of the stored fields is null.
   */
  private ActivityProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton buttonCommit, @NonNull AppCompatEditText edNickname,
      @NonNull HeaderBar headerBar, @NonNull QMUIRadiusImageView ivProfileHead) {
    this.rootView = rootView;
    this.buttonCommit = buttonCommit;
    this.edNickname = edNickname;
    this.headerBar = headerBar;
    this.ivProfileHead = ivProfileHead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's own layout attributes get no container to turn them into
    // params, and the returned root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the next step attaches the root by hand when
    // attachToParent is set, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break anywhere in this block jumps past the return to the throw and carries the id
    // assigned just before it.
    missingId: {
      id = R.id.button_commit;
      QMUIRoundButton buttonCommit = rootView.findViewById(id);
      if (buttonCommit == null) {
        break missingId;
      }

      id = R.id.ed_nickname;
      AppCompatEditText edNickname = rootView.findViewById(id);
      if (edNickname == null) {
        break missingId;
      }

      id = R.id.header_bar;
      // The generic findViewById casts to HeaderBar at this assignment, so a view of another type
      // with this id throws ClassCastException here.
      HeaderBar headerBar = rootView.findViewById(id);
      if (headerBar == null) {
        break missingId;
      }

      id = R.id.iv_profile_head;
      QMUIRadiusImageView ivProfileHead = rootView.findViewById(id);
      if (ivProfileHead == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's top view must be that type or a
      // subclass of it.
      return new ActivityProfileBinding((ConstraintLayout) rootView, buttonCommit, edNickname,
          headerBar, ivProfileHead);
    }
    // getResourceName converts the failed id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
