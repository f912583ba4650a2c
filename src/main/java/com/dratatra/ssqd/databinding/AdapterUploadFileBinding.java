/*
 * Wraps the adapter_upload_file layout so callers get its delete icon, rounded preview image, type
 * icon and name label as typed fields instead of repeated lookups. Callers either inflate the
 * layout through one of the two inflate methods, which both end in bind, or hand an already
 * inflated view to bind directly. bind resolves every required child once and fails fast if any is
 * absent, so a returned instance holds only non-null views.
 */
package com.dratatra.ssqd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratatra.ssqd.R;
import com.dratatra.ssqd.ui.widgets.SquareLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class AdapterUploadFileBinding implements ViewBinding {
  @NonNull
  private final SquareLayout rootView;

  @NonNull
  public final ImageView ivFileDelete;

  @NonNull
  public final QMUIRadiusImageView ivFilePath;

  @NonNull
  public final ImageView ivFileType;

  @NonNull
  public final TextView tvFileName;

  private AdapterUploadFileBinding(@NonNull SquareLayout rootView, @NonNull ImageView ivFileDelete,
      @NonNull QMUIRadiusImageView ivFilePath, @NonNull ImageView ivFileType,
      @NonNull TextView tvFileName) {
    this.rootView = rootView;
    this.ivFileDelete = ivFileDelete;
    this.ivFilePath = ivFilePath;
    this.ivFileType = ivFileType;
    this.tvFileName = tvFileName;
  }

  @Override
  @NonNull
  public SquareLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterUploadFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterUploadFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root;
    // attaching is left false here and done by hand below, so attachToParent being true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.adapter_upload_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterUploadFileBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with id still
    // holding the resource id that was not found.
    missingId: {
      id = R.id.iv_file_delete;
      ImageView ivFileDelete = rootView.findViewById(id);
      if (ivFileDelete == null) {
        break missingId;
      }

      id = R.id.iv_file_path;
      QMUIRadiusImageView ivFilePath = rootView.findViewById(id);
      if (ivFilePath == null) {
        break missingId;
      }

      id = R.id.iv_file_type;
      ImageView ivFileType = rootView.findViewById(id);
      if (ivFileType == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = rootView.findViewById(id);
      if (tvFileName == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a SquareLayout; any other root type would
      // raise ClassCastException here.
      return new AdapterUploadFileBinding((SquareLayout) rootView, ivFileDelete, ivFilePath,
          ivFileType, tvFileName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
