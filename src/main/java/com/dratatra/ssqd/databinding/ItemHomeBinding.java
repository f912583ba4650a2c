/*
 * Holds typed references to the views of the item_home layout, so callers can reach its text
 * fields and QMUI round buttons without repeated lookups. An instance comes either from inflate,
 * which builds the layout and hands its root to bind, or from bind called on a root that is
 * already inflated. bind looks up the nineteen child views by id in a fixed order and builds the
 * binding only when all of them are found. The first missing id is turned into its resource name
 * and thrown in a NullPointerException. All fields are final and point into the one root tree.
 */
package com.dratatra.ssqd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.dratatra.ssqd.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class ItemHomeBinding implements ViewBinding {
    /**
     * Kept private and returned by getRoot, so the ViewBinding contract hands back the concrete
     * LinearLayoutCompat type.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final TextView itemAmount;

    @NonNull
    public final TextView itemAmountTxt;

    /**
     * itemCar, itemFunds, itemHome, itemOrder and itemSecurity are typed as QMUIRoundButton, so
     * callers get the round-button API without casting.
     */
    @NonNull
    public final QMUIRoundButton itemCar;

    @NonNull
    public final TextView itemCity;

    @NonNull
    public final TextView itemCityFlag;

    @NonNull
    public final TextView itemDate;

    @NonNull
    public final TextView itemDateFlag;

    @NonNull
    public final TextView itemDateTxt;

    @NonNull
    public final QMUIRoundButton itemFunds;

    @NonNull
    public final QMUIRoundButton itemHome;

    @NonNull
    public final TextView itemName;

    @NonNull
    public final QMUIRoundButton itemOrder;

    @NonNull
    public final QMUIRoundButton itemSecurity;

    @NonNull
    public final TextView itemShouru;

    @NonNull
    public final TextView itemShouruFlag;

    @NonNull
    public final TextView itemShouruTxt;

    @NonNull
    public final TextView itemWorking;

    @NonNull
    public final TextView textView;

    /**
     * Typed only as View, so code that needs a specific widget type must cast it.
     */
    @NonNull
    public final View view;

    private ItemHomeBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView itemAmount,
            @NonNull TextView itemAmountTxt, @NonNull QMUIRoundButton itemCar,
            @NonNull TextView itemCity, @NonNull TextView itemCityFlag, @NonNull TextView itemDate,
            @NonNull TextView itemDateFlag, @NonNull TextView itemDateTxt,
            @NonNull QMUIRoundButton itemFunds, @NonNull QMUIRoundButton itemHome,
            @NonNull TextView itemName, @NonNull QMUIRoundButton itemOrder,
            @NonNull QMUIRoundButton itemSecurity, @NonNull TextView itemShouru,
            @NonNull TextView itemShouruFlag, @NonNull TextView itemShouruTxt,
            @NonNull TextView itemWorking, @NonNull TextView textView, @NonNull View view) {
        this.rootView = rootView;
        this.itemAmount = itemAmount;
        this.itemAmountTxt = itemAmountTxt;
        this.itemCar = itemCar;
        this.itemCity = itemCity;
        this.itemCityFlag = itemCityFlag;
        this.itemDate = itemDate;
        this.itemDateFlag = itemDateFlag;
        this.itemDateTxt = itemDateTxt;
        this.itemFunds = itemFunds;
        this.itemHome = itemHome;
        this.itemName = itemName;
        this.itemOrder = itemOrder;
        this.itemSecurity = itemSecurity;
        this.itemShouru = itemShouru;
        this.itemShouruFlag = itemShouruFlag;
        this.itemShouruTxt = itemShouruTxt;
        this.itemWorking = itemWorking;
        this.textView = textView;
        this.view = view;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so layout params set on the root in the layout XML are not resolved
     * against a container; prefer the three-argument form when the parent is known.
     */
    @NonNull
    public static ItemHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent lets the inflater build layout params of the parent's type, while false stops
     * it from attaching. Attaching afterwards keeps the returned view the layout's own root, which
     * bind needs. attachToParent true requires a non-null parent, or addView throws a
     * NullPointerException.
     */
    @NonNull
    public static ItemHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so the error can name the missing view.
        int id;
        // Any failed lookup breaks out of this labelled block past the return, so control reaches
        // the error code below with id still holding the failing id. Checks run in the listed
        // order, so only the first missing view is reported.
        missingId: {
            // findViewById searches rootView and its descendants and returns the first view
            // carrying the id.
            id = R.id.item_amount;
            TextView itemAmount = rootView.findViewById(id);
            if (itemAmount == null) {
                break missingId;
            }

            id = R.id.item_amount_txt;
            TextView itemAmountTxt = rootView.findViewById(id);
            if (itemAmountTxt == null) {
                break missingId;
            }

            id = R.id.item_car;
            QMUIRoundButton itemCar = rootView.findViewById(id);
            if (itemCar == null) {
                break missingId;
            }

            id = R.id.item_city;
            TextView itemCity = rootView.findViewById(id);
            if (itemCity == null) {
                break missingId;
            }

            id = R.id.item_city_flag;
            TextView itemCityFlag = rootView.findViewById(id);
            if (itemCityFlag == null) {
                break missingId;
            }

            id = R.id.item_date;
            TextView itemDate = rootView.findViewById(id);
            if (itemDate == null) {
                break missingId;
            }

            id = R.id.item_date_flag;
            TextView itemDateFlag = rootView.findViewById(id);
            if (itemDateFlag == null) {
                break missingId;
            }

            id = R.id.item_date_txt;
            TextView itemDateTxt = rootView.findViewById(id);
            if (itemDateTxt == null) {
                break missingId;
            }

            id = R.id.item_funds;
            QMUIRoundButton itemFunds = rootView.findViewById(id);
            if (itemFunds == null) {
                break missingId;
            }

            id = R.id.item_home;
            QMUIRoundButton itemHome = rootView.findViewById(id);
            if (itemHome == null) {
                break missingId;
            }

            id = R.id.item_name;
            TextView itemName = rootView.findViewById(id);
            if (itemName == null) {
                break missingId;
            }

            id = R.id.item_order;
            QMUIRoundButton itemOrder = rootView.findViewById(id);
            if (itemOrder == null) {
                break missingId;
            }

            id = R.id.item_security;
            QMUIRoundButton itemSecurity = rootView.findViewById(id);
            if (itemSecurity == null) {
                break missingId;
            }

            id = R.id.item_shouru;
            TextView itemShouru = rootView.findViewById(id);
            if (itemShouru == null) {
                break missingId;
            }

            id = R.id.item_shouru_flag;
            TextView itemShouruFlag = rootView.findViewById(id);
            if (itemShouruFlag == null) {
                break missingId;
            }

            id = R.id.item_shouru_txt;
            TextView itemShouruTxt = rootView.findViewById(id);
            if (itemShouruTxt == null) {
                break missingId;
            }

            id = R.id.item_working;
            TextView itemWorking = rootView.findViewById(id);
            if (itemWorking == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = rootView.findViewById(id);
            if (textView == null) {
                break missingId;
            }

            // Last lookup; getting past it means all nineteen views were found.
            id = R.id.view;
            View view = rootView.findViewById(id);
            if (view == null) {
                break missingId;
            }

            // The root cast runs only after every lookup passes, so a root of another type throws
            // ClassCastException here rather than the missing-view error.
            return new ItemHomeBinding((LinearLayoutCompat) rootView, itemAmount, itemAmountTxt,
                    itemCar, itemCity, itemCityFlag, itemDate, itemDateFlag, itemDateTxt, itemFunds,
                    itemHome, itemName, itemOrder, itemSecurity, itemShouru, itemShouruFlag,
                    itemShouruTxt, itemWorking, textView, view);
        }
        // getResourceName turns the int into a package:type/entry name; for example, an absent
        // item_car gives a message ending in id/item_car rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
