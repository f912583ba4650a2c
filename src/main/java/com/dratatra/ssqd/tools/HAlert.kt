/*
 * Toasts go through the application context, so no Activity is needed, and JvmStatic lets Java
 * call them as static methods.
 */
package com.dratatra.ssqd.tools

import android.widget.Toast

import androidx.annotation.StringRes

import com.dratatra.ssqd.base.YiBaseApplication

/**
 * Short toasts through the application context.
 */
object HAlert {

    @JvmStatic
    fun toast(text: CharSequence?) {
        Toast.makeText(YiBaseApplication.instance, text, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun toast(@StringRes resId: Int) {
        Toast.makeText(YiBaseApplication.instance, resId, Toast.LENGTH_SHORT).show()
    }
}
