/*
 * Defines the GraphQL enum of product publication states, with rawValue matching each constant
 * name.
 */
package app.model

import com.apollographql.apollo3.api.EnumType

/**
 * ProductPublicationStatus
 *
 * プロダクトの公開状況
 */
public enum class ProductPublicationStatus(public val rawValue: String) {
    /**
     * 公開終了
     */
    CLOSE("CLOSE"),

    /**
     * 公開中
     */
    OPEN("OPEN"),

    OPEN_AND_WITHIN_ONE_WEEK_CLOSED("OPEN_AND_WITHIN_ONE_WEEK_CLOSED"),

    /**
     * 公開準備中
     */
    PREPARING("PREPARING"),

    /**
     * Not among the four names passed to EnumType below.
     */
    UNKNOWN__("UNKNOWN__");

    public companion object {
        /**
         * Lists names in declaration order.
         */
        public val type: EnumType = EnumType("ProductPublicationStatus", listOf("CLOSE", "OPEN", "OPEN_AND_WITHIN_ONE_WEEK_CLOSED",
                "PREPARING"))
    }
}
