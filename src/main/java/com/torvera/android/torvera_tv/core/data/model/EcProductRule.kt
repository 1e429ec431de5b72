/*
 * Describes a sale rule for an EcProduct: a sale status typed as EventStatus, an optional price,
 * postage, raw postage, quantity limit and product, and a required preferred name plus two
 * required payment flags.
 */
package com.torvera.android.torvera_tv.core.data.model

import app.live.EventStatus
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EcProductRule(
    @Json(name = "id") val id: Int,
    @Json(name = "sale_status") val saleStatus: EventStatus,
    @Json(name = "price") val price: Int?,
    @Json(name = "postage") val postage: Int?,
    @Json(name = "raw_postage") val rawPostage: Int?,
    @Json(name = "maximum_quantity") val maximumQuantity: Int?,
    @Json(name = "ec_product") val ecProduct: EcProduct?,
    @Json(name = "enable_continuous_gold_subscriber_discount") val enableContinuousGoldSubscriberDiscount: Boolean?,
    @Json(name = "preferred_name") val preferredName: String,
    @Json(name = "enable_paypay") val isEnablePayPay: Boolean,
    @Json(name = "cvs_bank_payment") val isEnableBankPayment: Boolean
)
