package com.torvera.android.torvera_tv.core.data.api.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import app.live.Priority

class VariantStreamNameAdapter {

    @FromJson
    fun fromJsonPointType(json: String): Priority {
        // Reads through Priority.from and writes value, so both sides must use the same
        // strings.
        return Priority.from(json)
    }

    @ToJson
    fun toJsonPointType(variantStreamName: Priority): String {
        return variantStreamName.value
    }
}
