/*
 * Enumerates payment methods with their string values and turns strings back into constants
 * through from.
 */
package app.live

/**
 * 支払い方法。
 *
 * 支払い方法を表す Kotlin enum class。
 */
enum class PaymentMethod(val value: String) {
    CREDIT_CARD("credit_card"),
    CVS_BANK_PAYMENT("cvs_bank_payment"),
    PAYPAY("paypay"),
    UNKNOWN("unknown");

    companion object {
        /**
         * Matching is exact and case-sensitive; any other string, such as "PayPay", yields
         * UNKNOWN.
         */
        fun from(value: String): PaymentMethod {
            return when (value) {
                CREDIT_CARD.value -> CREDIT_CARD
                CVS_BANK_PAYMENT.value -> CVS_BANK_PAYMENT
                PAYPAY.value -> PAYPAY
                else -> UNKNOWN
            }
        }
    }
}
