package billingflow

import app.billing.SingleBillingFlowResult
import com.android.billingclient.api.Purchase

/**
 * The purchase of the product the flow was started for; the flow reports success only when the
 * update holds one, so its absence is an error.
 */
fun requirePurchase(result: SingleBillingFlowResult): Purchase =
    result.purchases.first { it.products.contains(result.command.productDetails.productId.value) }
