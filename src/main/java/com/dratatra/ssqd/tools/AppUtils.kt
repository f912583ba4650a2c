/*
 * Small helpers: colors resolved through the application context, a check for whether an activity
 * can still host UI, and direct dialing.
 */
package com.dratatra.ssqd.tools

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

import com.dratatra.ssqd.base.YiBaseApplication

object AppUtils {

    fun getColor(@ColorRes resId: Int): Int = ContextCompat.getColor(YiBaseApplication.instance, resId)

    /**
     * True for null, finishing or destroyed activities, so callers can skip UI work on a screen
     * that is going away.
     */
    fun isDestroy(activity: Activity?): Boolean = activity == null || activity.isFinishing || activity.isDestroyed

    /**
     * Dials the number at once (needs CALL_PHONE).
     */
    fun call(context: Context, phone: String) {
        context.startActivity(Intent(Intent.ACTION_CALL, Uri.parse("tel:$phone")))
    }
}
