/*
 * Holds one shop panel read from JSON, with each property bound to a snake_case key through @Json
 * and conversion done by a dedicated Moshi adapter requested through @JsonClass.
 */
package com.torvera.android.torvera_tv.core.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The first nine properties are non-null and must be present in the JSON; the last four are
 * nullable and may be absent or null.
 */
@JsonClass(generateAdapter = true)
data class SpecialShopPanel(
    @Json(name = "ec_product_rule_id")
    val ecProductRuleId: Int,

    @Json(name = "type")
    val type: String,

    @Json(name = "header_title")
    val headerTitle: String,

    @Json(name = "title")
    val title: String,

    @Json(name = "description")
    val description: String,

    @Json(name = "ec_product_page_request_url")
    val ecProductPageRequestUrl: String,

    @Json(name = "product_image_1_url")
    val productImage1Url: String,

    @Json(name = "product_image_2_url")
    val productImage2Url: String,

    @Json(name = "is_sold_out")
    val isSoldOut: Boolean,

    @Json(name = "episode_id")
    val episodeId: Int?,

    @Json(name = "teacher_name")
    val teacherName: String?,

    @Json(name = "teacher_image_url")
    val teacherImageUrl: String?,

    @Json(name = "program_logo_image_url")
    val programLogoImageUrl: String?
)
