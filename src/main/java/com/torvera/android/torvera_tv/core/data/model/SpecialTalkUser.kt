/*
 * Holds one talk user. SpecialTalkUserJsonAdapter maps its four snake_case JSON keys, and all four
 * are non-null.
 */
package com.torvera.android.torvera_tv.core.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SpecialTalkUser(
    @Json(name = "id") val id: Int,
    @Json(name = "user_id") val userId: Int,
    @Json(name = "user_name") val userName: String,
    @Json(name = "user_icon_image_url") val userIconImageUrl: String
)
