/*
 * Defines the GraphQL enum of order states, with rawValue matching each constant name.
 */
package app.model

import com.apollographql.apollo3.api.EnumType

/**
 * OrderStatus
 *
 * 注文ステータス
 */
public enum class OrderStatus(public val rawValue: String) {
    /**
     * キャンセル
     */
    CANCELLED("CANCELLED"),

    /**
     * 支払い済み
     */
    PAID("PAID"),

    /**
     * 注文済み
     */
    PLACED("PLACED"),

    /**
     * 発送済み
     */
    SENT("SENT"),

    /**
     * Outside the EnumType list, which names just the four schema states.
     */
    UNKNOWN__("UNKNOWN__");

    public companion object {
        public val type: EnumType = EnumType("OrderStatus", listOf("CANCELLED", "PAID", "PLACED", "SENT"))
    }
}
