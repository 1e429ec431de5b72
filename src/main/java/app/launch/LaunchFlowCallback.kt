package app.launch

import app.billing.SingleBillingFlowResult
import com.torvera.android.torvera_tv.billing.LaunchBillingFlowFailedException

/**
 * Outcome of a purchase flow: the purchases it made, or why it failed (cancelled by the user
 * included).
 */
internal interface LaunchFlowCallback {
    fun onSuccess(result: SingleBillingFlowResult)

    fun onLaunchFailed(e: LaunchBillingFlowFailedException)
}
