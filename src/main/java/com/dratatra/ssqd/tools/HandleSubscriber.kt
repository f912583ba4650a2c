/*
 * A base Observer that keeps its subscription and disposes it when the stream errors or completes.
 * onNext does nothing, so subclasses override it to handle items.
 */
package com.dratatra.ssqd.tools

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * 在 onError 和 onComplete 时释放订阅
 */
 open class HandleSubscriber<T> :Observer<T>{
    private var disposable:Disposable?=null
    override fun onNext(result: T) {
    }

    override fun onSubscribe(d: Disposable) {
        this.disposable = d
    }
    override fun onError(e: Throwable) {
        disposable?.dispose()
    }
    override fun onComplete() {
           disposable?.dispose()
    }


}
