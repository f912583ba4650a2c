/*
 * Wraps the item_tab layout, a LinearLayoutCompat root holding one ImageView named free1. inflate
 * creates the root and passes it to bind, which looks up free1 and either builds the binding or
 * throws a NullPointerException naming the missing id.
 */
package com.dratatra.ssqd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.dratatra.ssqd.R;

public final class ItemTabBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final ImageView free1;

    private ItemTabBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView free1) {
        this.rootView = rootView;
        this.free1 = free1;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used for layout params only; attaching happens below and requires a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTabBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so the error can name the missing view.
        int id;
        // A null lookup breaks out of this block to the error path after it.
        missingId: {
            id = R.id.free1;
            ImageView free1 = rootView.findViewById(id);
            if (free1 == null) {
                break missingId;
            }

            // The cast to LinearLayoutCompat runs only after free1 was found, and throws
            // ClassCastException for any other root type.
            return new ItemTabBinding((LinearLayoutCompat) rootView, free1);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
