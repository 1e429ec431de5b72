/*
 * Login response with four required properties, each mapped to the snake_case JSON key named in
 * its @Json annotation and handled by LoginEntityJsonAdapter.
 */
package com.torvera.android.torvera_tv.core.data.api.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginEntity(
    @Json(name = "id") val id: Int,
    @Json(name = "message_token") val messageToken: String,
    @Json(name = "user_profile") val userProfile: UserProfile,
    @Json(name = "gold_subscriber") val goldSubscriber: Boolean
)
