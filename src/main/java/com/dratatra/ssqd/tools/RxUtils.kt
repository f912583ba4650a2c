/*
 * Provides Rx transformers that run upstream work off the main thread and deliver results on it.
 * Two of them also show a progress dialog while the subscription lasts. A single shared dialog
 * field lets showProgress replace the previous dialog and lets doFinally close it after
 * completion, error or disposal.
 */
package com.dratatra.ssqd.tools

import com.blankj.ALog
import com.dratatra.ssqd.base.manger.ActivityContainer
import com.dratatra.ssqd.ui.widgets.ProgressDialog
import io.reactivex.FlowableTransformer
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object RxUtils {
    @JvmStatic
    fun <T> applySchedulers() = ObservableTransformer<T, T> {
        it.subscribeOn(Schedulers.io())
            .doOnSubscribe { showProgress() }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { dismissProgress() }
    }

    @JvmStatic
    fun <T> applyOnMain() = ObservableTransformer<T, T> {
        it.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    @JvmStatic
    fun <T> applyFlowable() = FlowableTransformer<T, T> {
        it.subscribeOn(Schedulers.single())
            .doOnSubscribe { showProgress() }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { dismissProgress() }
    }

    private var dialog: ProgressDialog? = null

    @JvmStatic
    fun showProgress() {
        val activity = ActivityContainer.getInstance().currentActivity
        if (activity != null) {
            // Closes any dialog still on screen, so back-to-back requests do not stack a second
            // dialog.
            dismissProgress()
            dialog = ProgressDialog(activity)
            dialog?.show()
        }
    }

    @JvmStatic
    fun dismissProgress() {
        ALog.e("关掉相关弹窗",dialog ==null)
        if (dialog != null && dialog!!.isShowing) {
            dialog?.dismiss()
        }
    }

}
