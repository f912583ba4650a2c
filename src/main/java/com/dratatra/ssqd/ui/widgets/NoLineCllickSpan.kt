/*
 * Clickable span that keeps the link colour but removes the underline; its click does nothing
 * unless a subclass overrides onClick.
 */
package com.dratatra.ssqd.ui.widgets

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

open class NoLineCllickSpan: ClickableSpan() {

    override fun updateDrawState(ds: TextPaint) {
        ds.color = ds.linkColor
        ds.isUnderlineText = false
    }

    override fun onClick(widget: View) {
    }
}
