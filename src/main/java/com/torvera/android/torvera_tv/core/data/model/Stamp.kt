package com.torvera.android.torvera_tv.core.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * スタンプ
 *
 * @property id スタンプID
 * @property thumbnailImageUrl 画像のURL
 * @property imageUrl 画像ファイルのURL
 */
@JsonClass(generateAdapter = true)
data class Stamp(
    @Json(name = "id")
    val id: Int,

    @Json(name = "thumbnail_image_url")
    val thumbnailImageUrl: String?,

    @Json(name = "image_url")
    val imageUrl: String?
)
