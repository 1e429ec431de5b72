/*
 * Defines the GraphQL enum of teacher-initial kana rows, with rawValue matching each constant
 * name.
 */
package app.model

import com.apollographql.apollo3.api.EnumType

/**
 * ProgramTeacherCapitalLetter
 *
 * 先生のイニシャル
 */
public enum class ProgramTeacherCapitalLetter(public val rawValue: String) {
    /**
     * A行
     */
    ROW_A("ROW_A"),

    /**
     * 全行
     */
    ROW_ALL("ROW_ALL"),

    /**
     * は行
     */
    ROW_HA("ROW_HA"),

    /**
     * か行
     */
    ROW_KA("ROW_KA"),

    /**
     * ま行
     */
    ROW_MA("ROW_MA"),

    /**
     * な行
     */
    ROW_NA("ROW_NA"),

    /**
     * ら行
     */
    ROW_RA("ROW_RA"),

    /**
     * さ行
     */
    ROW_SA("ROW_SA"),

    /**
     * た行
     */
    ROW_TA("ROW_TA"),

    /**
     * わ行
     */
    ROW_WA("ROW_WA"),

    /**
     * や行
     */
    ROW_YA("ROW_YA"),

    /**
     * Declared last, with ordinal 11, and absent from the EnumType list.
     */
    UNKNOWN__("UNKNOWN__");

    public companion object {
        /**
         * Constants and this list run in alphabetical order of name, not kana row order: ROW_A is
         * 0, ROW_ALL 1, ROW_HA 2.
         */
        public val type: EnumType = EnumType("ProgramTeacherCapitalLetter", listOf("ROW_A", "ROW_ALL", "ROW_HA", "ROW_KA", "ROW_MA",
                "ROW_NA", "ROW_RA", "ROW_SA", "ROW_TA", "ROW_WA", "ROW_YA"))
    }
}
