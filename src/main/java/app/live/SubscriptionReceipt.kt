/*
 * Nullable JSON and signature strings of a subscription receipt.
 */
package app.live

data class SubscriptionReceipt(val json: String?, val signature: String?)
