/*
 * Top-level response wrapper whose required "panels" array lists the archive panels in JSON order.
 */
package com.torvera.android.torvera_tv.core.data.api.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArchivePanelsEntity(
    @Json(name = "panels")
    val panels: List<ArchivePanelEntity>,
)
