/*
 * Each observer is wrapped in a PendingObserver. setValue marks every wrapper pending before
 * dispatch. A wrapper forwards a value only while pending, then clears the flag.
 */
package sava.dimitrijevic.crypto.calculator.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * LiveData for one-off events: each observer receives a value once, and only values set after it
 * started observing.
 */
class LiveEvent<T> : MutableLiveData<T>() {

    private val wrappers = mutableListOf<PendingObserver<in T>>()

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val wrapper = PendingObserver(observer)
        wrappers.add(wrapper)
        super.observe(owner, wrapper)
    }

    override fun removeObserver(observer: Observer<in T>) {
        // LiveData itself removes the wrapper when the owner is destroyed, so a match on either
        // the wrapper or the caller's observer must be found.
        val wrapper = wrappers.firstOrNull { it == observer || it.observer == observer } ?: return
        wrappers.remove(wrapper)
        super.removeObserver(wrapper)
    }

    override fun setValue(value: T?) {
        // Values sent with postValue also arrive here, on the main thread.
        wrappers.forEach { it.pending = true }
        super.setValue(value)
    }

    private class PendingObserver<T>(val observer: Observer<T>) : Observer<T> {
        var pending = false

        override fun onChanged(value: T) {
            if (pending) {
                pending = false
                observer.onChanged(value)
            }
        }
    }
}
