/*
 * LiveData that hands each setValue to observers once, via a pending flag set on each write and
 * cleared by the first delivery.
 */
package com.ixrazo.xlb.utils.ktext

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 一次性事件 LiveData
 * 观察者只会消费一次事件，避免旋转屏幕或重新观察时重复触发
 */
class SingleLiveEvent : MutableLiveData<Unit>() {
    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in Unit>) {
        super.observe(owner, Observer { t ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        })
    }

    override fun setValue(value: Unit?) {
        pending.set(true)
        super.setValue(value)
    }

    /**
     * 发送事件
     */
    fun call() {
        value = Unit
    }
}
