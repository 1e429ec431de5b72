package com.torvera.android.torvera_tv.core.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The user who streams a challenge episode live.
 */
@JsonClass(generateAdapter = true)
data class ChallengeLiveUser(
    @Json(name = "id") val id: Int,
    @Json(name = "name") val name: String,
    @Json(name = "icon_image_url") val iconImageUrl: String?
)
