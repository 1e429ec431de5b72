package com.torvera.android.torvera_tv.core.data.api.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import app.live.Eligibility

class ContentsTypeAdapter {
    @FromJson
    fun from(json: String): Eligibility =
        when (json) {
            Eligibility.FREE.value -> Eligibility.FREE
            Eligibility.SPECIAL_TIME.value -> Eligibility.SPECIAL_TIME
            Eligibility.SPECIAL_LIVE.value -> Eligibility.SPECIAL_LIVE
            Eligibility.ONLY_GOLD_SUBSCRIBER.value -> Eligibility.ONLY_GOLD_SUBSCRIBER
            else -> Eligibility.UNKNOWN
        }

    @ToJson
    fun toJson(contentsType: Eligibility): String = contentsType.value
}
