/*
 * Wraps the layout_empty_view layout, whose root is a QMUIEmptyView that is also exposed as
 * emptyView. bind performs no child lookups: it only rejects a null root and casts the root, so
 * getRoot and emptyView return the same object.
 */
package com.dratatra.ssqd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratatra.ssqd.R;
import com.qmuiteam.qmui.widget.QMUIEmptyView;

public final class LayoutEmptyViewBinding implements ViewBinding {
    @NonNull
    private final QMUIEmptyView rootView;

    @NonNull
    public final QMUIEmptyView emptyView;

    private LayoutEmptyViewBinding(@NonNull QMUIEmptyView rootView, @NonNull QMUIEmptyView emptyView) {
        this.rootView = rootView;
        this.emptyView = emptyView;
    }

    @Override
    @NonNull
    public QMUIEmptyView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutEmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false keeps the returned view the QMUIEmptyView root; a parent is needed only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.layout_empty_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutEmptyViewBinding bind(@NonNull View rootView) {
        // Casting null succeeds in Java, so without this check a null root would yield a binding
        // with null fields; the message names the parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        QMUIEmptyView emptyView = (QMUIEmptyView) rootView;

        return new LayoutEmptyViewBinding((QMUIEmptyView) rootView, emptyView);
    }
}
