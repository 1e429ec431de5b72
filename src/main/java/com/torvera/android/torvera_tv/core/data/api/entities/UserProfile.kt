/*
 * Carries an optional display name and icon image URL read from JSON.
 */
package com.torvera.android.torvera_tv.core.data.api.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserProfile(
    @Json(name = "name")
    val name: String?,
    @Json(name = "icon_image_url")
    val iconImageUrl: String?
)
