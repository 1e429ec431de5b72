/*
 * Keeps per-view state for the current request. It re-enqueues the request when the view is
 * reattached to a window and cancels it on detach, while handing out the holder for the latest
 * deferred result.
 */
package app.request2

import android.os.Looper
import android.view.View
import androidx.lifecycle.LifecycleObserver
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job

internal class ViewTargetRequestManager : View.OnAttachStateChangeListener {

    var request: ViewTargetDisposable? = null

    /**
     * A reattach sets this flag. The next main-thread obtainHolder call consumes it and reuses the
     * existing holder.
     */
    private var attached = false

    var holder: DeferredHolder? = null
    var job: Job? = null

    @Synchronized
    fun obtainHolder(deferred: Deferred<ImageResult>): DeferredHolder {
        val current = holder
        // Reuse the current holder right after the view was reattached on the main thread.
        if (current != null && Looper.myLooper() == Looper.getMainLooper() && attached) {
            attached = false
            current.deferred = deferred
            return current
        }

        // Any pending cleanup launched by onDestroy is cancelled before a fresh holder replaces
        // the old one.
        job?.cancel()
        job = null

        return DeferredHolder().also {
            it.deferred = deferred
            holder = it
        }
    }

    override fun onViewAttachedToWindow(view: View) {
        val request = request ?: return
        attached = true
        request.imageLoader.enqueue(request.request)
    }

    override fun onViewDetachedFromWindow(view: View) {
        request?.let {
            it.job.cancel()
            (it.target as? LifecycleObserver)?.let(it.lifecycle::removeObserver)
            it.lifecycle.removeObserver(it)
        }
    }
}
