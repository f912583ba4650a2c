/*
 * Provides typed access to a header bar made of a left image, a title text, a right text and a
 * divider, all inside a ConstraintLayout root that is also exposed as headerBarLayout. inflate
 * creates the tree and passes its root to bind. bind casts the root before any lookup, then checks
 * mLeftIv, mRightTv, mTitleTv and view_line in that order. The first absent id is reported by
 * resource name in a NullPointerException.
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

public final class LayoutHeaderBarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as the private root, so callers can reach the bar container either way.
     */
    @NonNull
    public final ConstraintLayout headerBarLayout;

    @NonNull
    public final ImageView mLeftIv;

    @NonNull
    public final TextView mRightTv;

    @NonNull
    public final TextView mTitleTv;

    @NonNull
    public final View viewLine;

    private LayoutHeaderBarBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout headerBarLayout, @NonNull ImageView mLeftIv,
            @NonNull TextView mRightTv, @NonNull TextView mTitleTv, @NonNull View viewLine) {
        this.rootView = rootView;
        this.headerBarLayout = headerBarLayout;
        this.mLeftIv = mLeftIv;
        this.mRightTv = mRightTv;
        this.mTitleTv = mTitleTv;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHeaderBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHeaderBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false makes inflate return the ConstraintLayout root itself, which the cast
        // in bind needs; a non-null parent is needed only when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_header_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutHeaderBarBinding bind(@NonNull View rootView) {
        // The root view itself is the header bar layout.
        ConstraintLayout headerBarLayout = (ConstraintLayout) rootView;

        int id;
        // A break from this block skips the return; id then still holds the id whose lookup came
        // back null.
        missingId: {
            id = R.id.mLeftIv;
            ImageView mLeftIv = rootView.findViewById(id);
            if (mLeftIv == null) {
                break missingId;
            }

            id = R.id.mRightTv;
            TextView mRightTv = rootView.findViewById(id);
            if (mRightTv == null) {
                break missingId;
            }

            id = R.id.mTitleTv;
            TextView mTitleTv = rootView.findViewById(id);
            if (mTitleTv == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = rootView.findViewById(id);
            if (viewLine == null) {
                break missingId;
            }

            return new LayoutHeaderBarBinding((ConstraintLayout) rootView, headerBarLayout, mLeftIv,
                    mRightTv, mTitleTv, viewLine);
        }
        // For example, a layout lacking mTitleTv gives a message ending in id/mTitleTv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
