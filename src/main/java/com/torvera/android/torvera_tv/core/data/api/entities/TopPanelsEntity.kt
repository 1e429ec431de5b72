/*
 * Wraps the required JSON panels array as a list of TopPanelEntity objects.
 */
package com.torvera.android.torvera_tv.core.data.api.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TopPanelsEntity(
    @Json(name = "panels")
    val panels: List<TopPanelEntity>,
)
