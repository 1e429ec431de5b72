package com.torvera.android.torvera_tv.core.data.api.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import app.live.EcOrderStatus

class EcReceiptOrderStatusAdapter {
    @FromJson
    fun fromJson(json: String): EcOrderStatus = when (json) {
        "sent" -> EcOrderStatus.SENT
        "not_send" -> EcOrderStatus.NOT_SEND
        "cancelled" -> EcOrderStatus.CANCELLED
        else -> EcOrderStatus.UNKNOWN
    }

    @ToJson
    fun toJson(ecReceiptOrderStatus: EcOrderStatus): String {
        // There is no else branch, so a new EcOrderStatus constant must be added here to compile;
        // UNKNOWN writes "unknown", which reads back as UNKNOWN.
        return when (ecReceiptOrderStatus) {
            EcOrderStatus.SENT -> "sent"
            EcOrderStatus.NOT_SEND -> "not_send"
            EcOrderStatus.CANCELLED -> "cancelled"
            EcOrderStatus.UNKNOWN -> "unknown"
        }
    }
}
