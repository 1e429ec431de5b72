package app.feature

import com.torvera.android.torvera_tv.billing.VerifyFeaturesSupportedFailedException

/**
 * Result of a check that the store supports every requested product type.
 */
internal interface FeatureCallback {
    fun onSuccess()

    fun onError(e: VerifyFeaturesSupportedFailedException)
}
