/*
 * Binds the activity_transaction_records layout: a LinearLayout root holding two RadioButtons and
 * a FrameLayout container. Both inflate overloads inflate the tree and pass it to bind. bind looks
 * up the three ids in order and builds the binding only when all three are present; otherwise it
 * throws a NullPointerException that names the first absent id.
 */
package com.dratatra.ssqd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratatra.ssqd.R;

public final class ActivityTransactionRecordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton segmentLeftButton;

  @NonNull
  public final RadioButton segmentRightButton;

  @NonNull
  public final FrameLayout transRecordsFragmentContainer;

  /**
   * This constructor is called only from bind, after each lookup has returned a view, so all three
   * fields are non-null.
   */
  private ActivityTransactionRecordsBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton segmentLeftButton, @NonNull RadioButton segmentRightButton,
      @NonNull FrameLayout transRecordsFragmentContainer) {
    this.rootView = rootView;
    this.segmentLeftButton = segmentLeftButton;
    this.segmentRightButton = segmentRightButton;
    this.transRecordsFragmentContainer = transRecordsFragmentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransactionRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransactionRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; parent only supplies layout params, and the
    // root is added below when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_transaction_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransactionRecordsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup, so a break leaves id set to the view that was not
    // found. For example, if segment_left_button is found but segment_right_button is not, the
    // message names segment_right_button.
    missingId: {
      id = R.id.segment_left_button;
      RadioButton segmentLeftButton = rootView.findViewById(id);
      if (segmentLeftButton == null) {
        break missingId;
      }

      id = R.id.segment_right_button;
      RadioButton segmentRightButton = rootView.findViewById(id);
      if (segmentRightButton == null) {
        break missingId;
      }

      id = R.id.trans_records_fragment_container;
      // findViewById also searches descendants, so the container can sit at any depth under the
      // root, but its id must be present somewhere in the tree.
      FrameLayout transRecordsFragmentContainer = rootView.findViewById(id);
      if (transRecordsFragmentContainer == null) {
        break missingId;
      }

      // The cast to LinearLayout requires that type as the layout's top view, or
      // ClassCastException is thrown.
      return new ActivityTransactionRecordsBinding((LinearLayout) rootView, segmentLeftButton,
          segmentRightButton, transRecordsFragmentContainer);
    }
    // getResourceName turns the failed id into a package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
