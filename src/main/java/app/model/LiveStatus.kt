/*
 * Defines the GraphQL enum of live stream states, with rawValue matching each constant name.
 */
package app.model

import com.apollographql.apollo3.api.EnumType

/**
 * LiveStatus
 *
 * ライブ配信の状態
 */
public enum class LiveStatus(public val rawValue: String) {
    /**
     * 配信終了
     */
    ENDED("ENDED"),

    /**
     * オンエア中
     */
    ON_AIR("ON_AIR"),

    /**
     * 準備中
     */
    PLANNING("PLANNING"),

    /**
     * 予定あり
     */
    SCHEDULED("SCHEDULED"),

    /**
     * UNKNOWN is a schema value and appears in the list below; UNKNOWN__ does not.
     */
    UNKNOWN("UNKNOWN"),

    UNKNOWN__("UNKNOWN__");

    public companion object {
        public val type: EnumType = EnumType("LiveStatus", listOf("ENDED", "ON_AIR", "PLANNING", "SCHEDULED", "UNKNOWN"))
    }
}
