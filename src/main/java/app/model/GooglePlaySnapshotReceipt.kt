/*
 * Pairs a Google Play receipt JSON string with its signature, both required.
 */
package app.model

public data class GooglePlaySnapshotReceipt(
    public val receiptJson: String,
    public val signature: String
)
