/*
 * Builds one settings row from two single-line TextViews created in code: the label keeps its own
 * width and the value takes all the width left over, aligned to the right. Both texts come from
 * the SettingBar styleable at construction. After that, only the value can change, through
 * setRightText.
 */
package com.dratatra.ssqd.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.dratatra.ssqd.R

/**
 * One settings row: a label on the left (app:leftText) and a value on the right (app:rightText,
 * or setRightText). The whole row takes the clicks.
 */
class SettingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val leftTv = TextView(context)
    private val rightTv = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val horizontal = dp(16f)
        val vertical = dp(14f)
        setPadding(horizontal, vertical, horizontal, vertical)

        leftTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        leftTv.setTextColor(ContextCompat.getColor(context, R.color.color_text_content_level_1))
        leftTv.setSingleLine()
        addView(leftTv, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))

        rightTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        rightTv.setTextColor(ContextCompat.getColor(context, R.color.color_text_content_level_2))
        rightTv.gravity = Gravity.END or Gravity.CENTER_VERTICAL
        rightTv.setSingleLine()
        // Width 0 with weight 1 makes the value fill whatever the label and the 12 dp margin
        // leave; END gravity then pins its text to the right edge.
        val rightParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
        rightParams.marginStart = dp(12f)
        addView(rightTv, rightParams)

        // The attributes are read after both views are added; a missing attribute gives null,
        // which leaves that TextView empty. recycle() must follow because the TypedArray is
        // pooled.
        val array = context.obtainStyledAttributes(attrs, R.styleable.SettingBar)
        leftTv.text = array.getString(R.styleable.SettingBar_leftText)
        rightTv.text = array.getString(R.styleable.SettingBar_rightText)
        array.recycle()
    }

    /**
     * Shows [text] on the right; null clears it.
     */
    fun setRightText(text: CharSequence?) {
        rightTv.text = text
    }

    /**
     * Converts dp to pixels at the current density and truncates the result; at density 2.0, 16 dp
     * gives 32 px and 14 dp gives 28 px.
     */
    private fun dp(value: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics).toInt()
}
