/*
 * Binds the fragment_patrick view tree inside a LinearLayout root, giving typed access to two
 * image views, two round buttons, two radio buttons, a RecyclerView and a switch. Instances come
 * only from bind, reached directly or through inflate. bind checks all eight ids in a fixed order
 * and throws on the first one not found under the root. Each field is final and non-null once bind
 * returns.
 */
package com.dratatra.ssqd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.dratatra.ssqd.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class FragmentPatrickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnAdd;

  @NonNull
  public final QMUIRoundButton btnConfirm;

  @NonNull
  public final ImageView btnReduce;

  @NonNull
  public final RadioButton rbSalaryTypeBank;

  @NonNull
  public final RadioButton rbSalaryTypeXjin;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SwitchMaterial switchAutoReceiveOrder;

  /**
   * bind assigns the view with id tv_show_count to this QMUIRoundButton field, so that view must
   * be a QMUIRoundButton or the assignment fails with ClassCastException.
   */
  @NonNull
  public final QMUIRoundButton tvShowCount;

  private FragmentPatrickBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnAdd,
      @NonNull QMUIRoundButton btnConfirm, @NonNull ImageView btnReduce,
      @NonNull RadioButton rbSalaryTypeBank, @NonNull RadioButton rbSalaryTypeXjin,
      @NonNull RecyclerView recycler, @NonNull SwitchMaterial switchAutoReceiveOrder,
      @NonNull QMUIRoundButton tvShowCount) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnConfirm = btnConfirm;
    this.btnReduce = btnReduce;
    this.rbSalaryTypeBank = rbSalaryTypeBank;
    this.rbSalaryTypeXjin = rbSalaryTypeXjin;
    this.recycler = recycler;
    this.switchAutoReceiveOrder = switchAutoReceiveOrder;
    this.tvShowCount = tvShowCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPatrickBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPatrickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand below instead of being passed through, so inflate always
    // binds the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_patrick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPatrickBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, and id is reassigned before each one. For example, if
    // btn_add and btn_confirm exist but btn_reduce does not, the block exits with id equal to
    // R.id.btn_reduce, and later ids such as recycler are never searched.
    missingId: {
      id = R.id.btn_add;
      ImageView btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      QMUIRoundButton btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_reduce;
      ImageView btnReduce = rootView.findViewById(id);
      if (btnReduce == null) {
        break missingId;
      }

      id = R.id.rb_salary_type_bank;
      RadioButton rbSalaryTypeBank = rootView.findViewById(id);
      if (rbSalaryTypeBank == null) {
        break missingId;
      }

      id = R.id.rb_salary_type_xjin;
      RadioButton rbSalaryTypeXjin = rootView.findViewById(id);
      if (rbSalaryTypeXjin == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.switch_auto_receive_order;
      SwitchMaterial switchAutoReceiveOrder = rootView.findViewById(id);
      if (switchAutoReceiveOrder == null) {
        break missingId;
      }

      id = R.id.tv_show_count;
      QMUIRoundButton tvShowCount = rootView.findViewById(id);
      if (tvShowCount == null) {
        break missingId;
      }

      // Reached only after all eight views were found; the root must be a LinearLayout for the
      // cast to succeed.
      return new FragmentPatrickBinding((LinearLayout) rootView, btnAdd, btnConfirm, btnReduce,
          rbSalaryTypeBank, rbSalaryTypeXjin, recycler, switchAutoReceiveOrder, tvShowCount);
    }
    // Only reached through a break, so id is never the id of a view that was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
