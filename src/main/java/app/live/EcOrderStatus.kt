/*
 * Order states that EcReceipt and EcReceiptDetail carry in their status field.
 */
package app.live

enum class EcOrderStatus {
    SENT,
    NOT_SEND,
    CANCELLED,
    UNKNOWN,
}
