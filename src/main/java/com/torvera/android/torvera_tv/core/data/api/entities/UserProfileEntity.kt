/*
 * Holds an optional name and icon URL plus an optional nested user record from the same JSON
 * object.
 */
package com.torvera.android.torvera_tv.core.data.api.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserProfileEntity(
    @Json(name = "name") val name: String?,
    @Json(name = "icon_image_url") val iconImageUrl: String?,
    @Json(name = "user") val user: UserEntity?
)
