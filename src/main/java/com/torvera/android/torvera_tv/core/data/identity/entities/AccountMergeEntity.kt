/*
 * Holds a device identifier and a merge flag that map to snake_case JSON keys; the flag defaults
 * to true when the key is absent.
 */
package com.torvera.android.torvera_tv.core.data.identity.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountMergeEntity(
    @Json(name = "from_user_device_identifier") val deviceId: String,
    @Json(name = "allow_merge_to_device_id_only_user") val allowMergeToDeviceIdOnlyUser: Boolean = true
)
