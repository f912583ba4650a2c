// Stand-in for com.mcxt.indexlib (location.OnItemClickListener): item clicks of a CommonAdapter,
// with the item and its position in the adapter's list.
package com.mcxt.indexlib.location;

import android.view.View;
import android.view.ViewGroup;

public interface OnItemClickListener<T> {
    void onItemClick(ViewGroup parent, View view, T t, int position);

    boolean onItemLongClick(ViewGroup parent, View view, T t, int position);
}
