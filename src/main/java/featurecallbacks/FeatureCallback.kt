package featurecallbacks

import com.torvera.android.torvera_tv.billing.VerifyFeaturesSupportedFailedException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Resumes a suspended feature check once every type is known to be supported, or with its failure.
 */
internal class FeatureCallback(
    private val continuation: Continuation<Unit>
) : app.feature.FeatureCallback {
    override fun onSuccess() = continuation.resume(Unit)

    override fun onError(e: VerifyFeaturesSupportedFailedException) = continuation.resumeWithException(e)
}
