/*
 * Title bar that inflates its own layout (left icon, title, right text, bottom divider) into
 * itself and configures it from XML attributes when constructed. The init block must call initVew
 * first, because every setter writes to lateinit views assigned only there. Absent attributes fall
 * back to defaults: back icon shown and finishing the activity, divider visible, white background,
 * while a missing title or right text leaves the layout's own values. Callers can later change the
 * same properties through the public setters or replace the icon's click handling.
 */
package com.dratatra.ssqd.ui.widgets

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.dratatra.ssqd.R
import com.dratatra.ssqd.ext.setVisible
import com.qmuiteam.qmui.kotlin.onClick

class HeaderBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private lateinit var rootLayout: ConstraintLayout
    private lateinit var mLeftIv: ImageView
    private lateinit var mTitleTv: TextView
    private lateinit var mRightTv: TextView
    private lateinit var viewLine: View


    /**
     * Attributes are read once here; recycle at the end releases the TypedArray, so no read may
     * follow it.
     */
    init {
        initVew()
        val array = context.obtainStyledAttributes(attrs, R.styleable.HeaderBar)
        setBackVisible(array.getBoolean(R.styleable.HeaderBar_isShowBack, true))
        // Registers the default back handling on the left icon; with supportBack false the icon
        // still gets a listener, which does nothing.
        setSupportBack(array.getBoolean(R.styleable.HeaderBar_supportBack, true))
        setLeftIcon(
            array.getResourceId(
                R.styleable.HeaderBar_leftIcon,
                R.drawable.common_back
            )
        )
        setTitle(array.getString(R.styleable.HeaderBar_titleText))
        setTitleColor(
            array.getColor(
                R.styleable.HeaderBar_titleColor,
                ContextCompat.getColor(context, R.color.color_text_content_level_1)
            )
        )
        setRightText(array.getString(R.styleable.HeaderBar_rightText))
        setRightColor(
            array.getColor(
                R.styleable.HeaderBar_rightColor,
                ContextCompat.getColor(context, R.color.color_text_content_level_2)
            )
        )
        setBottomLineVisible(array.getBoolean(R.styleable.HeaderBar_viewLineVisible, true))
        setBgm(
            array.getColor(
                R.styleable.HeaderBar_bgColor,
                ContextCompat.getColor(context, android.R.color.white)
            )
        )
        array.recycle()
    }

    private fun initVew() {
        // Passing this as root attaches the inflated layout to this FrameLayout and returns this,
        // so the lookups below search its new children.
        val view = View.inflate(context, R.layout.layout_header_bar, this)
        rootLayout = view.findViewById(R.id.headerBarLayout)
        mLeftIv = view.findViewById(R.id.mLeftIv)
        mTitleTv = view.findViewById(R.id.mTitleTv)
        mRightTv = view.findViewById(R.id.mRightTv)
        viewLine = view.findViewById(R.id.view_line)
    }

    private fun setSupportBack(back: Boolean) {
        mLeftIv.onClick {
            // The check runs at click time and needs the context to be an Activity itself; a
            // wrapped context fails it and the click does nothing.
            if (back && context is Activity) {
                (context as Activity).finish()
            }
        }
    }

    fun setTitleColor(color: Int) {
        mTitleTv.setTextColor(color)
    }

    fun setRightText(rightText: String?) {
        // Null leaves text and visibility as the layout set them; any non-null value, even an
        // empty string, makes the view visible.
        rightText?.apply {
            mRightTv.text = this
            mRightTv.visibility = View.VISIBLE
        }

    }

    fun setRightColor(colorInt: Int) {
        mRightTv.setTextColor(colorInt)
    }

    fun setBackVisible(isShowBack: Boolean) {
        mLeftIv.setVisible(isShowBack)
    }

    fun setLeftIcon(imageResource: Int) {
        mLeftIv.setImageResource(imageResource)
    }

    fun setBgm(bgmColor: Int) {
        rootLayout.setBackgroundColor(bgmColor)
    }

    fun setBottomLineVisible(showLine: Boolean) {
        viewLine.setVisible(showLine)
    }

    fun leftIvClick(method: () -> Unit) {
        mLeftIv.onClick { method() }
    }

    /**
     * A view keeps a single click listener, so this replaces the finishing behaviour registered in
     * init.
     */
    fun leftIvClick(listener: OnClickListener) {
        mLeftIv.setOnClickListener(listener)
    }

    fun getLeftView(): ImageView {
        return mLeftIv
    }

    val rightView: TextView get() {
        return mRightTv
    }

    fun getRightText(): String {
        return mRightTv.text.toString()
    }

    fun setTitle(title: String?) {
        // Null or empty keeps the current title, so this overload cannot clear a title.
        if (title.isNullOrEmpty()) return
        mTitleTv.text = title
    }

    /**
     * Takes a string resource ID, not literal text.
     */
    fun setTitle(title: Int) {
        mTitleTv.setText(title)
    }
}
