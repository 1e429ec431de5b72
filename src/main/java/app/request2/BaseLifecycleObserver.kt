package app.request2

import androidx.annotation.MainThread
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

@MainThread
abstract class BaseLifecycleObserver : DefaultLifecycleObserver {
    open fun onAttach() {

    }

    abstract fun onRelease()

    open fun onDetach() {

    }

    /**
     * The other lifecycle callbacks are sealed as no-ops, so subclasses react only through
     * onDestroy and the onAttach, onRelease and onDetach hooks.
     */
    final override fun onCreate(owner: LifecycleOwner) {
        // do not use
    }

    final override fun onResume(owner: LifecycleOwner) {
        // do not use
    }

    final override fun onPause(owner: LifecycleOwner) {
        // do not use
    }

    final override fun onStart(owner: LifecycleOwner) {
        // do not use
    }

    final override fun onStop(owner: LifecycleOwner) {
        // do not use
    }
}
