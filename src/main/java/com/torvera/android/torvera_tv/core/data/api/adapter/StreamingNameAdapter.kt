package com.torvera.android.torvera_tv.core.data.api.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import app.live.LiveViewType

class StreamingNameAdapter {
    @FromJson
    fun from(json: String): LiveViewType =
        when (json) {
            LiveViewType.MAIN.value -> LiveViewType.MAIN
            LiveViewType.STUDIO_VIEW.value -> LiveViewType.STUDIO_VIEW
            else -> LiveViewType.UNKNOWN
        }

    @ToJson
    fun toJson(streamingName: LiveViewType): String = streamingName.value
}
