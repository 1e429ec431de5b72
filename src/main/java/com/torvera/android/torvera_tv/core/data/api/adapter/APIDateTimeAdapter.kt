package com.torvera.android.torvera_tv.core.data.api.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import app.analytics2.ReflectionUtils
import java.time.OffsetDateTime

class APIDateTimeAdapter {

    @FromJson
    fun fromJsonDate(json: String): OffsetDateTime {
        return ReflectionUtils.parseOffsetDateTime(json)
    }

    @ToJson
    fun toJsonDate(date: OffsetDateTime): String {
        // The output always carries three-digit milliseconds, followed by the offset.
        return ReflectionUtils.formatDateTime(date, "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ", null)
    }
}
