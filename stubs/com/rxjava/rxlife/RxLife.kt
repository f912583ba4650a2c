// Stand-in for RxLife (com.rxjava.rxlife): binds an Observable to a LifecycleOwner, so the
// subscription is disposed when the owner reaches ON_DESTROY.
package com.rxjava.rxlife

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.util.concurrent.atomic.AtomicBoolean

fun <T : Any> Observable<T>.life(owner: LifecycleOwner): ObservableLife<T> = ObservableLife(this, owner)

class ObservableLife<T : Any> internal constructor(
    private val upstream: Observable<T>,
    private val owner: LifecycleOwner
) {
    /** Subscribes on the calling (main) thread; nothing is subscribed once the owner is destroyed. */
    fun subscribe(observer: Observer<in T>) {
        val lifecycle = owner.lifecycle
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) return
        val lifeObserver = LifeObserver(observer, lifecycle)
        lifecycle.addObserver(lifeObserver)
        upstream.subscribe(lifeObserver)
    }
}

private class LifeObserver<T : Any>(
    private val downstream: Observer<in T>,
    private val lifecycle: Lifecycle
) : Observer<T>, Disposable, LifecycleEventObserver {

    @Volatile
    private var upstream: Disposable? = null
    private val disposed = AtomicBoolean()

    override fun onSubscribe(d: Disposable) {
        upstream = d
        if (disposed.get()) d.dispose() else downstream.onSubscribe(this)
    }

    override fun onNext(t: T) {
        if (!disposed.get()) downstream.onNext(t)
    }

    override fun onError(e: Throwable) {
        if (disposed.compareAndSet(false, true)) {
            removeFromLifecycle()
            downstream.onError(e)
        }
    }

    override fun onComplete() {
        if (disposed.compareAndSet(false, true)) {
            removeFromLifecycle()
            downstream.onComplete()
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) dispose()
    }

    override fun dispose() {
        if (disposed.compareAndSet(false, true)) {
            upstream?.dispose()
            removeFromLifecycle()
        }
    }

    override fun isDisposed(): Boolean = disposed.get()

    // The lifecycle may only be touched on the main thread.
    private fun removeFromLifecycle() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            lifecycle.removeObserver(this)
        } else {
            Handler(Looper.getMainLooper()).post { lifecycle.removeObserver(this) }
        }
    }
}
