package com.torvera.android.torvera_tv.core.data.api.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import app.live.StampType

class StampTypeAdapter {

    @FromJson
    fun from(json: String): StampType =
        when (json) {
            StampType.GM_STAMPS.value -> StampType.GM_STAMPS
            StampType.CONTINUOUS_GM_STAMPS.value -> StampType.CONTINUOUS_GM_STAMPS
            else -> StampType.UNKNOWN
        }

    @ToJson
    fun toJson(type: StampType): String = type.value
}
