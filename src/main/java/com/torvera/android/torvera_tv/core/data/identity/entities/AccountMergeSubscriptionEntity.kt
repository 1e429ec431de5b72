/*
 * Has the same two JSON keys and the same true default as AccountMergeEntity, but as a separate
 * type.
 */
package com.torvera.android.torvera_tv.core.data.identity.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountMergeSubscriptionEntity(
    @Json(name = "from_user_device_identifier") val deviceId: String,
    @Json(name = "allow_merge_to_device_id_only_user") val allowMergeToDeviceIdOnlyUser: Boolean = true
)
