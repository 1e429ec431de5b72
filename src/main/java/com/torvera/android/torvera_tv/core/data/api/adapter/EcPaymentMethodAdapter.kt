package com.torvera.android.torvera_tv.core.data.api.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import app.live.PaymentMethod

class EcPaymentMethodAdapter {
    @FromJson
    fun fromJsonEcPaymentMethod(json: String): PaymentMethod = PaymentMethod.from(json)

    @ToJson
    fun toJsonEcPaymentMethod(ecPaymentMethod: PaymentMethod): String = ecPaymentMethod.value
}
