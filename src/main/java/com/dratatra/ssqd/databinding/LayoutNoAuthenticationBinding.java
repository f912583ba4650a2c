/*
 * Binds the layout_no_authentication layout: a QMUIRoundLinearLayout root, also exposed as
 * noAuthentic, holding a QMUIRoundButton named certification. inflate builds the tree and hands
 * its root to bind. bind looks up certification first and only then casts the root. A missing
 * button is therefore reported as a NullPointerException with its resource name before the root
 * type is checked.
 */
package com.dratatra.ssqd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratatra.ssqd.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public final class LayoutNoAuthenticationBinding implements ViewBinding {
    @NonNull
    private final QMUIRoundLinearLayout rootView;

    @NonNull
    public final QMUIRoundButton certification;

    @NonNull
    public final QMUIRoundLinearLayout noAuthentic;

    private LayoutNoAuthenticationBinding(@NonNull QMUIRoundLinearLayout rootView,
            @NonNull QMUIRoundButton certification, @NonNull QMUIRoundLinearLayout noAuthentic) {
        this.rootView = rootView;
        this.certification = certification;
        this.noAuthentic = noAuthentic;
    }

    @Override
    @NonNull
    public QMUIRoundLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutNoAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNoAuthenticationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_no_authentication, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNoAuthenticationBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so the error can name the missing view.
        int id;
        // Only one lookup can fail here, so the error path reports only the certification id.
        missingId: {
            id = R.id.certification;
            QMUIRoundButton certification = rootView.findViewById(id);
            if (certification == null) {
                break missingId;
            }

            // Cast inside the block, after the lookup succeeded; a root of another type throws
            // ClassCastException here.
            QMUIRoundLinearLayout noAuthentic = (QMUIRoundLinearLayout) rootView;

            // rootView and noAuthentic refer to the same layout, so either reaches the rounded
            // container.
            return new LayoutNoAuthenticationBinding((QMUIRoundLinearLayout) rootView, certification,
                    noAuthentic);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
