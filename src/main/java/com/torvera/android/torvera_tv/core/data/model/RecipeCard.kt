/*
 * Pairs an ec_product_rule_id with a quantity, both required JSON integers.
 */
package com.torvera.android.torvera_tv.core.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecipeCard(
    @Json(name = "ec_product_rule_id") val ecProductRuleId: Int,
    @Json(name = "quantity") val quantity: Int
)
