/*
 * Color helpers. One resolves a color resource ID through the application context. The other
 * parses a color string with Color.parseColor, which throws IllegalArgumentException on
 * unrecognized input.
 */
package com.dratatra.ssqd.ext

import android.graphics.Color

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

import com.dratatra.ssqd.base.YiBaseApplication

fun @receiver:ColorRes Int.parse(): Int {
    return ContextCompat.getColor(YiBaseApplication.instance, this)
}

fun String.parseToColor(): Int {
    return Color.parseColor(this)
}
