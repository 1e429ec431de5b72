package app.model

import A3.s_2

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

    UNKNOWN__("UNKNOWN__");

    public companion object {
        /**
         * Every value but UNKNOWN__ is listed, matching the alphabetical order of the entries.
         */
        public val type: s_2 = s_2("OrderStatus", listOf("CANCELLED", "PAID", "PLACED", "SENT"))
    }
}
