/*
 * Adapts an RxJava Observer so that subclasses only implement onAction. The subscription handle is
 * stored in onSubscribe and disposed on error or completion. After each value is handled, or when
 * a failure arrives, the progress indicator is dismissed. Failures are turned into a short toast
 * message.
 */
package com.dratatra.ssqd.net.callback

import android.text.TextUtils
import com.blankj.ALog
import com.dratatra.ssqd.tools.HAlert
import com.dratatra.ssqd.tools.RxUtils
import com.lzy.okgo.exception.HttpException
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.net.ConnectException
import java.net.SocketTimeoutException

abstract class ObserverCallBack<T> : Observer<T> {

    /**
     * Set in onSubscribe and stays null until the subscription starts, hence the null checks
     * before dispose.
     */
    private var disposable: Disposable? = null

    abstract fun onAction(result: T)

    override fun onSubscribe(d: Disposable) {
        disposable = d
    }

    override fun onNext(result: T) {
        onAction(result)
        RxUtils.dismissProgress()
    }

    override fun onError(e: Throwable) {
        RxUtils.dismissProgress()
        if (disposable != null) disposable!!.dispose()
        ALog.i("错误", e)
        HAlert.toast(handlerError(e))
    }

    override fun onComplete() {
        if (disposable != null) disposable!!.dispose()
    }

    /**
     * 对异常错误进行处理
     */
    private fun handlerError(e: Throwable): String {
        // The first matching case wins; an HttpException with code 500 yields "500 服务器异常". A null
        // or empty message falls back to the fixed text.
        when {
            e is ConnectException -> return "网络连接异常，请检查您的网络"
            e is SocketTimeoutException -> return "服务器连接超时"
            e is HttpException -> return "${e.code()} 服务器异常"
            TextUtils.isEmpty(e.message) -> return "网络错误"
            else -> return e.message.toString()
        }
    }

}
