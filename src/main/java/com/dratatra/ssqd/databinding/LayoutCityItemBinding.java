/*
 * Gives typed access to the city name and letter text views of the layout_city_item layout under a
 * LinearLayout root. inflate turns the layout into a view tree and hands its root to bind. bind
 * finds tv_city and then tv_letter, and the first one absent ends the call with a
 * NullPointerException carrying its resource name.
 */
package com.dratatra.ssqd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratatra.ssqd.R;

public final class LayoutCityItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvCity;

    @NonNull
    public final TextView tvLetter;

    private LayoutCityItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCity,
            @NonNull TextView tvLetter) {
        this.rootView = rootView;
        this.tvCity = tvCity;
        this.tvLetter = tvLetter;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCityItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCityItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Keeping attachToRoot false means the returned view is the LinearLayout root, not the
        // parent, which bind relies on for its cast.
        View root = inflater.inflate(R.layout.layout_city_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCityItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so the error can name the missing view.
        int id;
        // id is updated before each lookup, so after a break it names the view that was not found.
        missingId: {
            id = R.id.tv_city;
            TextView tvCity = rootView.findViewById(id);
            if (tvCity == null) {
                break missingId;
            }

            id = R.id.tv_letter;
            TextView tvLetter = rootView.findViewById(id);
            if (tvLetter == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new LayoutCityItemBinding((LinearLayout) rootView, tvCity, tvLetter);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
