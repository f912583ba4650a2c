/*
 * Base fragment that, once its view exists, registers with EventBus when useEvent is true, then
 * calls initUi, initData and loadNetData in that order. It unregisters in onDestroyView, so the
 * registration follows the view's life rather than the fragment's. User data is read from and
 * saved to AppData, and toasts go through HAlert.
 */
package com.dratatra.ssqd.base

import android.os.Bundle
import android.view.View

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

import com.dratatra.ssqd.bean.UserBean
import com.dratatra.ssqd.event.BaseEvent
import com.dratatra.ssqd.tools.AppData
import com.dratatra.ssqd.tools.HAlert

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class YiBaseFragment(@LayoutRes layoutRes: Int) : Fragment(layoutRes) {

    val user: UserBean?
        @JvmName("user") get() = AppData.instance().user

    /**
     * The property getter compiles to user(), so this getUser() does not clash with it.
     */
    fun getUser(): UserBean? = user

    fun saveUser(user: UserBean?) {
        AppData.instance().saveUser(user)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (useEvent()) {
            EventBus.getDefault().register(this)
        }
        initUi()
        initData()
        loadNetData()
    }

    open fun useEvent(): Boolean {
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (useEvent()) {
            EventBus.getDefault().unregister(this)
        }
    }

    fun showToast(text: CharSequence?) {
        HAlert.toast(text)
    }

    protected fun showToast(resId: Int) {
        HAlert.toast(resId)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    open fun handleEventCallback(event: BaseEvent) {
    }

    abstract fun initData()

    abstract fun initUi()

    abstract fun loadNetData()

}
