/*
 * Describes the current user for Moshi. id and both subscriber flags are required, contactable and
 * social_profiles may be missing or null, and each SocialProfile needs a provider.
 */
package com.torvera.android.torvera_tv.core.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Me(
    @Json(name = "id") val id: Int,
    @Json(name = "gold_subscriber") val goldSubscriber: Boolean,
    @Json(name = "platinum_subscriber") val platinumSubscriber: Boolean,
    @Json(name = "contactable") val contactable: Boolean?,
    @Json(name = "social_profiles") val socialProfiles: List<Me.SocialProfile>?,
)
    {
    @JsonClass(generateAdapter = true)
    data class SocialProfile(
        @Json(name = "provider") val provider: String,
    )
    }
