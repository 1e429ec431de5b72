/*
 * Groups the app's startup configuration: a required support_version object and a required
 * terms_of_service object.
 */
package com.torvera.android.torvera_tv.core.data.api.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InitializeConfigEntity(
    @Json(name = "support_version") val supportVersionEntity: SupportVersionEntity,
    @Json(name = "terms_of_service") val termsOfServiceEntity: TermsOfServiceEntity
)
