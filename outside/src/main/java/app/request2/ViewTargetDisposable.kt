/*
 * Binds a request aimed at a view target to that view's ViewTargetRequestManager and to a
 * lifecycle. Each entry point first cancels and unregisters the disposable the manager held, then
 * installs this one, so a newer request replaces the older. onDestroy runs that cleanup on the
 * main dispatcher under the manager's lock.
 */
package app.request2

import androidx.annotation.MainThread
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import imageloader.ImageLoader
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

@MainThread
internal class ViewTargetDisposable(
    val imageLoader: ImageLoader,
    val request: ImageRequest,
    val target: ViewTarget<*>,
    val lifecycle: Lifecycle,
    val job: Job
) : BaseLifecycleObserver() {

    /**
     * When the view is already attached, nothing happens. Otherwise this replaces the prior
     * request and throws a CancellationException, which coroutines treat as cancellation rather
     * than failure.
     */
    override fun onAttach() {
        val view = target.view

        if (view.isAttachedToWindow) {
            return
        }

        val requestManager = view.viewTargetRequestManager

        requestManager.request?.let {
            it.job.cancel()
            (it.target as? LifecycleObserver)?.let(it.lifecycle::removeObserver)
            it.lifecycle.removeObserver(it)
        }

        requestManager.request = this

        throw CancellationException("'ViewTarget.view' must be attached to a window.")
    }

    override fun onRelease() {
        // Removing and re-adding the target observer puts it after this one in registration order.
        lifecycle.addObserver(this)
        (target as? LifecycleObserver)?.let {
            lifecycle.removeObserver(it)
            lifecycle.addObserver(it)
        }

        val view = target.view
        val requestManager = view.viewTargetRequestManager

        requestManager.request?.let {
            it.job.cancel()
            (it.target as? LifecycleObserver)?.let(it.lifecycle::removeObserver)
            it.lifecycle.removeObserver(it)
        }

        requestManager.request = this
    }

    override fun onDestroy(owner: LifecycleOwner) {
        val requestManager = target.view.viewTargetRequestManager
        // This takes the same monitor that obtainHolder's @Synchronized uses, so holder swaps and
        // cleanup-job swaps do not interleave.
        synchronized(requestManager) {
            requestManager.job?.cancel()

            // Dispatchers.Main.immediate runs the block inline when already on the main thread.
            // obtainHolder can cancel this job before it runs.
            requestManager.job = GlobalScope.launch(Dispatchers.Main.immediate) {
                requestManager.request?.let {
                    it.job.cancel()
                    (it.target as? LifecycleObserver)?.let(it.lifecycle::removeObserver)
                    it.lifecycle.removeObserver(it)
                }
                requestManager.request = null
            }

            requestManager.holder = null
        }

    }
}
