/*
 * Carries an SNS endpoint ARN, mapped to the JSON key sns_endpoint_arn.
 */
package com.torvera.android.torvera_tv.core.data.api.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PushNotificationEntity(
    @Json(name = "sns_endpoint_arn")
    val snsEndpointArn: String,
)
