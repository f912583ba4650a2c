/*
 * Base activity that registers itself with ActivityContainer from onCreate until onDestroy. It
 * runs a fixed start-up order: status-bar styling, then initUi, initData and addListeners. When
 * useEvent returns true, the activity is registered with the default EventBus for the same span
 * and receives sticky BaseEvent posts on the main thread. Touches pass through KeyboardUtils
 * first.
 */
package com.dratatra.ssqd.base

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity

import com.dratatra.ssqd.base.manger.ActivityContainer
import com.dratatra.ssqd.bean.UserBean
import com.dratatra.ssqd.event.BaseEvent
import com.dratatra.ssqd.ext.getThis
import com.dratatra.ssqd.tools.AppData
import com.dratatra.ssqd.tools.HAlert
import com.dratatra.ssqd.tools.KeyboardUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class YiBaseActivity(@LayoutRes layoutRes: Int) : AppCompatActivity(layoutRes), BaseInterface {

    val context: Context = getThis(this)

    /**
     * Page counter for paged loading, starting at 1; nothing in this class changes it.
     */
    protected var curPage = 1

    val user: UserBean?
        @JvmName("user") get() = AppData.instance().user

    fun saveUser(user: UserBean?) {
        AppData.instance().saveUser(user)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityContainer.getInstance().addActivity(this)
        // useEvent is checked again in onDestroy, so it must return the same value for the
        // activity's whole life, or EventBus registration and unregistration get out of step.
        if (useEvent()) {
            EventBus.getDefault().register(this)
        }
        setStatusBar()
        initUi()
        initData()
        addListeners()
    }

    open fun useEvent(): Boolean {
        return false
    }

    /**
     * Returns the first child of the android.R.id.content frame, or null when that frame is empty.
     */
    fun getContentView(activity: Activity): View? {
        val decorView = activity.window.decorView
        return (decorView.findViewById<View>(android.R.id.content) as FrameLayout).getChildAt(0)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (useEvent()) {
            EventBus.getDefault().unregister(this)
        }
        ActivityContainer.getInstance().removeActivity(this)
        System.gc()
        System.runFinalization()
    }

    /**
     * 点击其他地方关闭键盘
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        KeyboardUtils.dispatchEditText(this, ev)
        return super.dispatchTouchEvent(ev)
    }

    open fun showToast(text: CharSequence) {
        HAlert.toast(text)
    }

    open fun showToast(resId: Int) {
        HAlert.toast(resId)
    }

    /**
     * From Lollipop on, content is laid out behind a transparent status bar. From Marshmallow on,
     * the flags are then replaced by fullscreen layout plus light status-bar icons, which drops
     * LAYOUT_STABLE. KitKat only gets a translucent status bar.
     */
    private fun setStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val decorView = window.decorView
            val option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            decorView.systemUiVisibility = option
            window.statusBarColor = Color.TRANSPARENT
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            val layoutParams = window.attributes
            layoutParams.flags = layoutParams.flags or WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val decorView = window.decorView
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    override fun addListeners() {}

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    open fun handleEventCallback(event: BaseEvent) {
    }

}
