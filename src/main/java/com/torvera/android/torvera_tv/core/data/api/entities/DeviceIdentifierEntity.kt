/*
 * Declares the JSON body that carries one device identifier string under the key device_id.
 */
package com.torvera.android.torvera_tv.core.data.api.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeviceIdentifierEntity(
    @Json(name = "device_id") val deviceId: String,
)
