/*
 * Bundles one required EcProductRule with a required Viewer and an optional Cart, all read from a
 * single JSON object.
 */
package com.torvera.android.torvera_tv.core.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EcProductRuleDetail(
    @Json(name = "ec_product_rule") val ecProductRule: EcProductRule,
    @Json(name = "viewer") val viewer: Viewer,
    @Json(name = "cart") val cart: Cart?
)
