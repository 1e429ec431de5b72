/*
 * Wraps a failed receipt snapshot request together with its error entity. Each flag is computed
 * once, at construction, by comparing the entity's errorCode with fixed strings.
 */
package com.torvera.android.torvera_tv.core.data.repository.exception

import snapshot.error.SnapshotErrorEntity

class BadReceiptSnapshotsRequestException(t: Throwable, val receiptInfo: SnapshotErrorEntity)
    : RuntimeException(t) {
    val isMultipleReceipts = receiptInfo.errorCode == "GOOGLE_PLAY_MULTIPLE_RECEIPTS_RECEIVED"
    val isReceiptExpired = receiptInfo.errorCode == "GOOGLE_PLAY_RECEIPT_EXPIRED"
    val isReceiptNotActivated = receiptInfo.errorCode == "GOOGLE_PLAY_RECEIPT_NOT_ACTIVATED"
    val isConflictUnresolved = receiptInfo.errorCode == "UNABLE_TO_RESOLVE_SUBSCRIPTION_CONFLICT"
    val isAlreadySubscribedBySwitchable = receiptInfo.errorCode == "ALREADY_SUBSCRIBED_BY_SWITCHABLE_USER"
    /**
     * True for any of three codes, so this flag alone cannot tell them apart.
     */
    val isProductOrMergeUnavailable = receiptInfo.errorCode == "GOOGLE_PLAY_PRODUCT_UNAVAILABLE"
            || receiptInfo.errorCode == "USER_MERGE_ALREADY_REQUESTED"
            || receiptInfo.errorCode == "SUBSCRIPTION_NOT_FOUND"
    val detail = receiptInfo.anotherAccountToken
    /**
     * super.message is the cause's toString(), because the exception was built from the cause.
     */
    override val message: String?
        get() = "errorCode: ${receiptInfo.errorCode}, message: ${receiptInfo.message}, ${super.message}"
}
