package com.torvera.android.torvera_tv.core.data.api.entities

import uc.Json
import uc.JsonClass

/**
 * panels must be present and non-null, though an empty list is accepted.
 */
@JsonClass(generateAdapter = true)
internal data class TopPanelsEntity(
    @Json(name = "panels")
    val panels: List<TopPanelEntity>,
)
