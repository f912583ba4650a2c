/*
 * Non-cancellable loading dialog whose image spins endlessly while shown. One rotation object is
 * built lazily and configured in init, started by the show listener and cleared by the dismiss
 * listener, so the same animation is reused every time the dialog appears. Back press and outside
 * touches cannot close it; only dismiss does.
 */
package com.dratatra.ssqd.ui.widgets

import android.content.Context
import android.os.Bundle
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView

import com.dratatra.ssqd.R
import com.qmuiteam.qmui.widget.dialog.QMUIBaseDialog

class ProgressDialog(ctx: Context) : QMUIBaseDialog(ctx, R.style.Loading_Dialog) {
    /**
     * Pivots of 0.5 relative to self spin the image about its own centre.
     */
    private val rotateAnimation: RotateAnimation by lazy {
        RotateAnimation(
            0.0f, 360.0f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
    }

    init {
        rotateAnimation.fillAfter = true
        // One full turn every 800 ms, repeated forever at constant speed thanks to the linear
        // interpolator.
        rotateAnimation.duration = 800
        rotateAnimation.repeatCount = RotateAnimation.INFINITE
        rotateAnimation.interpolator = LinearInterpolator()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_progress)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        // Null if the layout lacks this id, hence the safe calls in both listeners.
        val ivLoading = findViewById<ImageView>(R.id.iv_loading)
        setOnShowListener {
            ivLoading?.startAnimation(rotateAnimation)
        }

        setOnDismissListener {
            ivLoading?.clearAnimation()
        }
    }
}
