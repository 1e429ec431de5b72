package launchcallbacks

import app.billing.SingleBillingFlowResult
import app.launch.LaunchFlowCallback
import com.torvera.android.torvera_tv.billing.LaunchBillingFlowFailedException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Resumes a suspended purchase flow with what it bought, or with why it failed.
 */
internal class LaunchCallback(
    private val continuation: Continuation<SingleBillingFlowResult>
) : LaunchFlowCallback {
    override fun onSuccess(result: SingleBillingFlowResult) = continuation.resume(result)

    override fun onLaunchFailed(e: LaunchBillingFlowFailedException) = continuation.resumeWithException(e)
}
