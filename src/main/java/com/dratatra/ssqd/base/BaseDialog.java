package com.dratatra.ssqd.base;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

import com.dratatra.ssqd.R;

/**
 * A plain dialog window in the app's dialog theme (no title, transparent background), so the
 * content view draws its own card. Builders such as MessageDialog.Builder fill it.
 */
public class BaseDialog extends AppCompatDialog {

    /**
     * Uses R.style.BaseDialogStyle; pass another theme id to the second constructor to change the
     * window's look.
     */
    public BaseDialog(Context context) {
        this(context, R.style.BaseDialogStyle);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
