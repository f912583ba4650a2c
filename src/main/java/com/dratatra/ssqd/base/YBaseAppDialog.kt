/*
 * Base class for centred, full-width dialogs whose layout comes from the generic ViewBinding type.
 * onCreate sizes the window, inflates the binding through initView, and then hands control to the
 * subclass's initData. show sets everything up again when dismiss has cleared the binding, then
 * applies cancelable(), which defaults to false. A touch-down outside the focused EditText hides
 * the soft keyboard before normal dispatch.
 */
package com.dratatra.ssqd.base

import android.content.Context
import android.os.Bundle
import android.os.IBinder
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.appcompat.app.AppCompatDialog
import androidx.viewbinding.ViewBinding

import com.dratatra.ssqd.R
import com.dratatra.ssqd.ext.inflateWithGeneric

abstract class YBaseAppDialog<VB : ViewBinding>(context: Context) : AppCompatDialog(context, R.style.BaseDialogStyle) {
    protected var vb: VB? = null

    abstract fun initData(savedInstanceState: Bundle?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.apply {
            val params = attributes
            params.gravity = Gravity.CENTER
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes = params
        }
        initView(savedInstanceState)
        initData(savedInstanceState)
    }

    @Suppress("UNCHECKED_CAST")
    open fun initView(savedInstanceState: Bundle?) {
        try {
            // If inflation fails, only a fixed message is printed: vb stays null and no content
            // view is set.
            vb = this.inflateWithGeneric(layoutInflater)
            setContentView(vb!!.root)
        } catch (e: Exception) {
            println("加载失败")
        }
    }

    /**
     * True only when v is an EditText and the touch falls outside its window bounds, with edges
     * counting as outside; e.g. an EditText at x 100 with width 200 keeps touches at x 101 to 299.
     */
    private fun isHideInput(v: View?, ev: MotionEvent): Boolean {
        if (v is EditText) {
            val location = intArrayOf(0, 0)
            v.getLocationInWindow(location)
            val left = location[0]
            val top = location[1]
            val bottom = top + v.getHeight()
            val right = left + v.getWidth()
            return !(ev.x > left && ev.x < right && ev.y > top && ev.y < bottom)
        }
        return false
    }

    // 隐藏输入法
    private fun hideSoftInput(token: IBinder?) {
        if (token != null) {
            val im = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (isHideInput(v, ev)) {
                hideSoftInput(v!!.windowToken)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Cancel flags are applied after super.show(), so a subclass overriding cancelable() decides
     * them on each show. A dialog shown again after dismiss() is not created again, so its binding,
     * cleared there, is inflated and set up anew.
     */
    override fun show() {
        super.show()
        // On the first show, onCreate has already bound vb inside super.show(), so this branch
        // runs only after dismiss or after a failed inflation.
        if (vb == null) {
            initView(null)
            initData(null)
        }
        setCancelable(cancelable())
        setCanceledOnTouchOutside(cancelable())
    }

    override fun dismiss() {
        // vb is cleared before dismissing, so it is null once the dialog closes; show() binds anew.
        vb = null
        super.dismiss()
        System.gc()
        System.runFinalization()
    }


    open fun cancelable(): Boolean {
        return false
    }

}
