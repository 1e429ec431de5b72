/*
 * Defines the GraphQL enum of payment methods, with rawValue matching each constant name.
 */
package app.model

import com.apollographql.apollo3.api.EnumType

/**
 * PaymentMethod
 *
 * 支払い方法
 */
public enum class PaymentMethod(public val rawValue: String) {
    /**
     * クレジットカード
     */
    CREDIT_CARD("CREDIT_CARD"),

    /**
     * コンビニ銀行
     */
    CVS_BANK_PAYMENT("CVS_BANK_PAYMENT"),

    /**
     * PayPay
     */
    PAYPAY("PAYPAY"),

    /**
     * Outside the EnumType list, which names just the three schema methods.
     */
    UNKNOWN__("UNKNOWN__");

    public companion object {
        public val type: EnumType = EnumType("PaymentMethod", listOf("CREDIT_CARD", "CVS_BANK_PAYMENT", "PAYPAY"))
    }
}
