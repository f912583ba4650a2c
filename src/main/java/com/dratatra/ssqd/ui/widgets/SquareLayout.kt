package com.dratatra.ssqd.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A FrameLayout as tall as it is wide, so grid cells (upload thumbnails) stay square.
 */
class SquareLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The width spec is also passed as the height spec, so the height takes the width's mode and
     * size and the parent's height limit is never consulted.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width decides both sides.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
