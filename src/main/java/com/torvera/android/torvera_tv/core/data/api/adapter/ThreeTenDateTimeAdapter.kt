package com.torvera.android.torvera_tv.core.data.api.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import org.threeten.bp.LocalDateTime
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * Reads and writes the ThreeTen date types that the older models (special talks, challenge
 * episodes) declare, in the same ISO-8601 form as APIDateTimeAdapter.
 */
class ThreeTenDateTimeAdapter {

    @FromJson
    fun fromJsonOffsetDateTime(json: String): OffsetDateTime =
        OffsetDateTime.parse(json, DateTimeFormatter.ISO_OFFSET_DATE_TIME)

    @ToJson
    fun toJsonOffsetDateTime(date: OffsetDateTime): String = date.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)

    /** An offset in the text is accepted and dropped. */
    @FromJson
    fun fromJsonLocalDateTime(json: String): LocalDateTime = LocalDateTime.parse(json, DateTimeFormatter.ISO_DATE_TIME)

    @ToJson
    fun toJsonLocalDateTime(date: LocalDateTime): String = date.format(DateTimeFormatter.ISO_LOCAL_DATE_TIME)
}
