/*
 * One page of archive comments plus the next-page URL and has-next flag; all three keys are
 * required and non-null.
 */
package com.torvera.android.torvera_tv.core.data.api.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArchiveCommentsEntity(
    @Json(name = "comments")
    val comments: List<ArchiveCommentEntity>,

    @Json(name = "next_url") val nextUrl: String,
    @Json(name = "has_next") val hasNext: Boolean,
)
