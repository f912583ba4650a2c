/*
 * Hides the soft keyboard when a touch starts outside the focused text field. It takes the
 * Activity's touch events and acts only on ACTION_DOWN.
 */
package com.dratatra.ssqd.tools

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

object KeyboardUtils {

    /**
     * A touch that starts outside the focused EditText hides the soft keyboard.
     */
    fun dispatchEditText(activity: Activity, ev: MotionEvent) {
        if (ev.action != MotionEvent.ACTION_DOWN) return
        val focused = activity.currentFocus as? EditText ?: return
        val rect = Rect()
        // Gets the field's on-screen rectangle, which matches the screen-relative rawX and rawY.
        focused.getGlobalVisibleRect(rect)
        if (!rect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Only the keyboard closes; the field keeps its focus.
            imm.hideSoftInputFromWindow(focused.windowToken, 0)
        }
    }
}
