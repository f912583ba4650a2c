/*
 * View visibility helpers, and Glide loading that uses one drawable as both the placeholder and
 * the error image.
 */
package com.dratatra.ssqd.ext

import android.view.View
import android.widget.ImageView

import androidx.annotation.DrawableRes

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dratatra.ssqd.R

/**
 * Shown, or gone (taking no room).
 */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * Reads true only for VISIBLE; both INVISIBLE and GONE read false.
 */
var View.visible: Boolean
    get() = visibility == View.VISIBLE
    /**
     * The JvmName keeps this setter from clashing with setVisible(View, Boolean) on the JVM.
     */
    @JvmName("setVisibleValue")
    set(value) = setVisible(value)

fun ImageView.loadUrl(url: String?, @DrawableRes placeholder: Int = R.drawable.default_empty) {
    Glide.with(this).load(url).apply(RequestOptions().placeholder(placeholder).error(placeholder)).into(this)
}

/**
 * The JvmName keeps this function from clashing with the compiled form of the loadUrl extension.
 */
@JvmName("loadUrlInto")
fun loadUrl(iv: ImageView, url: String?, @DrawableRes placeholder: Int) = iv.loadUrl(url, placeholder)
