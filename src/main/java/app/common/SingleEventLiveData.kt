/*
 * LiveData that delivers each set value to a single observer callback, so re-subscription does not
 * replay it.
 */
package app.common

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import timber.log.Timber
import java.util.concurrent.atomic.AtomicBoolean

class SingleEventLiveData<T> : MutableLiveData<T>() {
    /**
     * True means a value is still pending. The first wrapped observer to flip it to false receives
     * the value, and later callbacks for the same value are skipped.
     */
    private val valueDelivered: AtomicBoolean = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (hasActiveObservers()) {
            Timber.i("Multiple observers registered but only one will be notified of changes.")
        }

        // Forward a value only once after it has been set
        super.observe(owner, Observer<T> { value ->
            if (valueDelivered.compareAndSet(true, false)) {
                observer.onChanged(value)
            }
        })
    }

    @MainThread
    override fun setValue(value: T?) {
        // The flag is set before dispatch so that the wrapper sees the value as pending.
        valueDelivered.set(true)
        super.setValue(value)
    }
}
