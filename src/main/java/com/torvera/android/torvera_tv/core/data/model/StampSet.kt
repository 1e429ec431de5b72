package com.torvera.android.torvera_tv.core.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * スタンプセット
 *
 * @property id スタンプセットID
 * @property iconImageUrl アイコン画像のURL
 */
@JsonClass(generateAdapter = true)
data class StampSet(
    @Json(name = "id")
    val id: Int,

    @Json(name = "icon_image_url")
    val iconImageUrl: String?
)
