/*
 * Defines the GraphQL enum of storage methods, with rawValue matching each constant name.
 */
package app.model

import com.apollographql.apollo3.api.EnumType

/**
 * StorageKind
 *
 * 保管方法の種類
 */
public enum class StorageKind(public val rawValue: String) {
    /**
     * 冷凍保存
     */
    KEEP_FROZEN("KEEP_FROZEN"),

    /**
     * 冷蔵保存
     */
    KEEP_REFRIGERATED("KEEP_REFRIGERATED"),

    /**
     * 常温保存
     */
    NORMAL("NORMAL"),

    /**
     * Outside the EnumType list, which names just the three schema kinds.
     */
    UNKNOWN__("UNKNOWN__");

    public companion object {
        public val type: EnumType = EnumType("StorageKind", listOf("KEEP_FROZEN", "KEEP_REFRIGERATED", "NORMAL"))
    }
}
