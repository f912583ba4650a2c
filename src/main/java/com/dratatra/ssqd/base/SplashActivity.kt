/*
 * Plays the splash_alpha animation on the activity's first content view when the base activity
 * calls initData. Animation events go to the subclass listener, which decides what happens next.
 */
package com.dratatra.ssqd.base

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import com.dratatra.ssqd.R

abstract class SplashActivity(layoutRes: Int) : YiBaseActivity(layoutRes) {
    abstract fun getAnimationListener(): Animation.AnimationListener?
    private val rootView: View?
        get() = getContentView(this)

    private val animation: Animation
        get() = AnimationUtils.loadAnimation(context, R.anim.splash_alpha)

    private fun startAnimation(rootView: View) {
        val animation = animation
        animation.setAnimationListener(getAnimationListener())
        rootView.startAnimation(animation)
    }

    override fun initData() {
        // Throws when the content frame has no child view.
        startAnimation(rootView!!)
    }

    override fun initUi() {}
}
