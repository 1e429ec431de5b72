/*
 * Pairs a required payment method with an optional payment URL, read from "payment_method" and
 * "payment_url".
 */
package com.torvera.android.torvera_tv.core.data.model

import app.live.PaymentMethod
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EcPayment(
    @Json(name = "payment_method") val paymentMethod: PaymentMethod,
    @Json(name = "payment_url") val paymentUrl: String?
)
