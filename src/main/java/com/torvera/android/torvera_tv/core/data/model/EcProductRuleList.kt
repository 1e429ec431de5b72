/*
 * Groups a list of EcProductRule entries with a Viewer and an optional Cart, mapped from
 * snake_case JSON keys.
 */
package com.torvera.android.torvera_tv.core.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EcProductRuleList(
        @Json(name = "ec_product_rules") val ecProductRules: List<EcProductRule>,
        @Json(name = "viewer") val viewer: Viewer,
        @Json(name = "cart") val cart: Cart?
)
