/*
 * Binds the item_screening layout, whose LinearLayoutCompat root doubles as the hasData field,
 * together with its one RecyclerView child. bind casts the root first and then looks up recycler.
 * A root of another type therefore fails with ClassCastException before any id is checked, while a
 * missing recycler is reported by resource name in a NullPointerException.
 */
package com.dratatra.ssqd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dratatra.ssqd.R;

public final class ItemScreeningBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final LinearLayoutCompat hasData;

    @NonNull
    public final RecyclerView recycler;

    private ItemScreeningBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull LinearLayoutCompat hasData, @NonNull RecyclerView recycler) {
        this.rootView = rootView;
        // hasData and rootView are the same object, so changing the visibility of hasData hides or
        // shows the whole item.
        this.hasData = hasData;
        this.recycler = recycler;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemScreeningBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemScreeningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // inflate with false returns the layout's own root, which bind needs because it casts that
        // root to LinearLayoutCompat.
        View root = inflater.inflate(R.layout.item_screening, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemScreeningBinding bind(@NonNull View rootView) {
        // The root view itself is the hasData container.
        LinearLayoutCompat hasData = (LinearLayoutCompat) rootView;

        int id;
        // With a single lookup, the error path below can only report the recycler id.
        missingId: {
            id = R.id.recycler;
            RecyclerView recycler = rootView.findViewById(id);
            if (recycler == null) {
                break missingId;
            }

            return new ItemScreeningBinding((LinearLayoutCompat) rootView, hasData, recycler);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
