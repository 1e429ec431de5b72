package com.torvera.android.torvera_tv.core.data.api.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import app.live.EventStatus

class EcProductRuleSaleStatusAdapter {
    @FromJson
    fun fromJsonEcProductRuleSaleStatus(json: String): EventStatus = when (json) {
        EventStatus.PREPARING.status -> EventStatus.PREPARING
        EventStatus.OPENED.status -> EventStatus.OPENED
        EventStatus.CLOSED.status -> EventStatus.CLOSED
        else -> EventStatus.UNKNOWN
    }

    @ToJson
    fun toJsonEcProductRuleSaleStatus(ecProductRuleSaleStatus: EventStatus): String {
        return ecProductRuleSaleStatus.status
    }
}
