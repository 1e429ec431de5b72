/*
 * Keeps retryArchiveComments's saved locals, result and resume label between suspensions, and
 * re-enters it through EpisodeDataRepository when resumed.
 */
package app.repository

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Suspension state of retryArchiveComments
internal class RetryArchiveCommentsContinuation(
    private val `this$0`: EpisodeDataRepository,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    public var `L$0`: Any? = null
    public var `L$1`: Any? = null
    public var `I$0`: Int = 0
    public var `I$1`: Int = 0
    public var result: Any? = null
    public var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The top bit of label marks this object as being resumed, not a fresh call.
        label = label or Int.MIN_VALUE
        return EpisodeDataRepository.`access$retryArchiveComments`(`this$0`, null, this)
    }
}
