/*
 * Pairs a launched billing command with its purchases, using data-class equality over both.
 */
package app.billing

import com.android.billingclient.api.Purchase

data class SingleBillingFlowResult(
    val command: BillingCommand,
    val purchases: List<Purchase>
)
