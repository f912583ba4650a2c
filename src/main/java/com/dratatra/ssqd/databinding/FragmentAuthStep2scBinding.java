/*
 * Holds the fragment_auth_step_2sc layout's views, rooted in a LinearLayout, as eighteen final
 * fields: a QMUIRoundButton, two AppCompatEditText fields, nine image views and six text views.
 * Callers inflate through either overload or hand an existing tree to bind; bind searches for
 * every id in turn and builds the holder only when all are present, else it throws, naming the
 * first absent one. Since the constructor is private and reached only from bind, every field of a
 * holder is non-null.
 */
package com.dratatra.ssqd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.dratatra.ssqd.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class FragmentAuthStep2scBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRoundButton btnNext;

  /**
   * edIdcardNumber and edName share the type AppCompatEditText, so ids swapped between them in the
   * layout would still bind without error.
   */
  @NonNull
  public final AppCompatEditText edIdcardNumber;

  @NonNull
  public final AppCompatEditText edName;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView ivC1;

  @NonNull
  public final ImageView ivC2;

  @NonNull
  public final ImageView ivC3;

  @NonNull
  public final ImageView ivIdcardFont;

  @NonNull
  public final ImageView ivIdcardHold;

  @NonNull
  public final ImageView ivIdcardReverse;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvFont;

  @NonNull
  public final TextView tvHold;

  private FragmentAuthStep2scBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRoundButton btnNext, @NonNull AppCompatEditText edIdcardNumber,
      @NonNull AppCompatEditText edName, @NonNull ImageView iv1, @NonNull ImageView iv2,
      @NonNull ImageView iv3, @NonNull ImageView ivC1, @NonNull ImageView ivC2,
      @NonNull ImageView ivC3, @NonNull ImageView ivIdcardFont, @NonNull ImageView ivIdcardHold,
      @NonNull ImageView ivIdcardReverse, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tvBack, @NonNull TextView tvFont,
      @NonNull TextView tvHold) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.edIdcardNumber = edIdcardNumber;
    this.edName = edName;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.ivC1 = ivC1;
    this.ivC2 = ivC2;
    this.ivC3 = ivC3;
    this.ivIdcardFont = ivIdcardFont;
    this.ivIdcardHold = ivIdcardHold;
    this.ivIdcardReverse = ivIdcardReverse;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvBack = tvBack;
    this.tvFont = tvFont;
    this.tvHold = tvHold;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthStep2scBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false); the returned root is not in any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthStep2scBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching; parent only shapes the root's layout
    // params. The addView below does the attaching, so parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_auth_step_2sc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind comes after addView, so a missing view throws with the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentAuthStep2scBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The labeled block lets any failed lookup skip straight past the constructor call to the
      // throw, carrying the current id.
      id = R.id.btn_next;
      QMUIRoundButton btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.ed_idcard_number;
      // The assignment casts the found view to the declared type; a view of another class under
      // this id throws ClassCastException, not the missing-view NullPointerException.
      AppCompatEditText edIdcardNumber = rootView.findViewById(id);
      if (edIdcardNumber == null) {
        break missingId;
      }

      id = R.id.ed_name;
      AppCompatEditText edName = rootView.findViewById(id);
      if (edName == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = rootView.findViewById(id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      ImageView iv3 = rootView.findViewById(id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv_c1;
      ImageView ivC1 = rootView.findViewById(id);
      if (ivC1 == null) {
        break missingId;
      }

      id = R.id.iv_c2;
      ImageView ivC2 = rootView.findViewById(id);
      if (ivC2 == null) {
        break missingId;
      }

      id = R.id.iv_c3;
      ImageView ivC3 = rootView.findViewById(id);
      if (ivC3 == null) {
        break missingId;
      }

      // Each findViewById searches the whole subtree below rootView, so a view is found however
      // deeply it is nested.
      id = R.id.iv_idcard_font;
      ImageView ivIdcardFont = rootView.findViewById(id);
      if (ivIdcardFont == null) {
        break missingId;
      }

      id = R.id.iv_idcard_hold;
      ImageView ivIdcardHold = rootView.findViewById(id);
      if (ivIdcardHold == null) {
        break missingId;
      }

      id = R.id.iv_idcard_reverse;
      ImageView ivIdcardReverse = rootView.findViewById(id);
      if (ivIdcardReverse == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_font;
      TextView tvFont = rootView.findViewById(id);
      if (tvFont == null) {
        break missingId;
      }

      id = R.id.tv_hold;
      TextView tvHold = rootView.findViewById(id);
      if (tvHold == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, which the layout's root must be. Many arguments share a
      // type, so their order must follow the constructor's parameter list exactly.
      return new FragmentAuthStep2scBinding((LinearLayout) rootView, btnNext, edIdcardNumber, edName,
          iv1, iv2, iv3, ivC1, ivC2, ivC3, ivIdcardFont, ivIdcardHold, ivIdcardReverse, tv1, tv2,
          tv3, tvBack, tvFont, tvHold);
    }
    // For example, if iv_idcard_hold is the first missing view, id equals R.id.iv_idcard_hold here
    // and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
