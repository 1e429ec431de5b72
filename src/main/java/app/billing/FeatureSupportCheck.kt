/*
 * Checks, once the connection is ready, whether every requested product type is supported, and
 * reports a single success or error. onReady asks the client about each type in order. A result
 * other than supported or not-supported stops the check at once and reports an all-false map; for
 * a disconnect or timeout it ends the manager's connection first. Otherwise the collected map
 * decides: an empty list or all-true map succeeds, and any false entry fails with the
 * not-supported result and the real map.
 */
package app.billing

import app.billing.BillingResults.resultFromCode
import app.billingresult.toBillingResult
import app.feature.FeatureCallback
import billing2.ProductType
import com.torvera.android.torvera_tv.billing.InitializationFailedException
import com.torvera.android.torvera_tv.billing.VerifyFeaturesSupportedFailedException

internal class FeatureSupportCheck(
    private val productTypes: List<ProductType>,
    private val callback: FeatureCallback,
    private val manager: BillingManager
) : BillingCallback {
    override fun onReady() {
        // Insertion order keeps the reported map in request order, and a repeated type keeps one
        // entry holding its last answer.
        val featureMap = LinkedHashMap<ProductType, Boolean>()
        for (productId in productTypes) {
            val result = manager.client.isFeatureSupported(productId.rawValue).toBillingResult()
            when (result) {
                is BillingOk -> featureMap[productId] = true
                is FeatureNotSupported -> featureMap[productId] = false
                is ServiceDisconnected -> {
                    // This ends the loop, so later types are never queried. The error carries an
                    // all-false map rather than the partial answers gathered so far.
                    manager.markDisconnected()
                    callback.onError(
                        VerifyFeaturesSupportedFailedException(
                            result,
                            FeatureMap(manager.buildFeatureMap(productTypes)),
                            false,
                            false
                        )
                    )
                    return
                }

                is ServiceTimeout -> {
                    manager.disconnect()
                    callback.onError(
                        VerifyFeaturesSupportedFailedException(
                            result,
                            FeatureMap(manager.buildFeatureMap(productTypes)),
                            false,
                            false
                        )
                    )
                    return
                }

                else -> {
                    callback.onError(
                        VerifyFeaturesSupportedFailedException(
                            result,
                            FeatureMap(manager.buildFeatureMap(productTypes)),
                            false,
                            false
                        )
                    )
                    return
                }
            }
        }
        val featureMapResult = FeatureMap(featureMap.toMap())
        // An empty type list succeeds without asking the client anything.
        if (featureMap.toMap().values.isEmpty()) {
            callback.onSuccess()
            return
        }
        // Example: for A supported and B not supported, the loop reaches B and fails with the
        // not-supported result and the map {A=true, B=false}.
        for (feature in featureMap.toMap().values) {
            if (!feature) {
                // -2: FEATURE_NOT_SUPPORTED
                callback.onError(
                    VerifyFeaturesSupportedFailedException(
                        resultFromCode(-2), featureMapResult,
                        false,
                        false
                    )
                )
                return
            }
        }
        callback.onSuccess()
    }

    override fun onInitFailed(e: InitializationFailedException) {
        // A setup failure reports every type as false. The true flag marks it as a setup failure,
        // and the response must be non-null.
        val featureMap = FeatureMap(manager.buildFeatureMap(productTypes))
        callback.onError(
            VerifyFeaturesSupportedFailedException(
                e.response!!,
                featureMap,
                true,
                e.isDisposed
            )
        )
    }
}
