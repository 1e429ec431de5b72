/*
 * Keeps the suspended state of RealImageLoader.executeMain between resumptions: label and the
 * saved fields record how far it got, and each resume re-enters executeMain with this object.
 */
package imageloader

import android.graphics.Bitmap
import app.request2.BaseLifecycleObserver
import app.request2.ImageRequest
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ExecuteMainContinuation(
    private val owner: RealImageLoader,
    completion: Continuation<Any?>,
) : ContinuationImpl(completion) {
    internal var label: Int = 0
    var source: BaseLifecycleObserver? = null
    var request: ImageRequest? = null
    var target: NeutralButtonListener? = null
    var bitmap: Bitmap? = null
    var loader: RealImageLoader? = null
    var result: Any? = null

    override fun invokeSuspend(p1: Result<Any?>): Any? {
        this.result = p1
        // Or-ing Int.MIN_VALUE sets the sign bit while keeping the step number in the lower bits,
        // so label turns negative on each resume.
        this.label = this.label or Int.MIN_VALUE
        return this.owner.executeMain(null, 0, this)
    }
}
