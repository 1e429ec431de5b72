package app.billing

import billing2.ProductDetails

/**
 * What one purchase flow buys: the product, the offer token of the chosen offer, and the optional
 * ids that tie the purchase to the account and profile.
 */
data class BillingCommand(
    val offerToken: String?,
    val productDetails: ProductDetails,
    val obfuscatedAccountId: String? = null,
    val obfuscatedProfileId: String? = null,
)
