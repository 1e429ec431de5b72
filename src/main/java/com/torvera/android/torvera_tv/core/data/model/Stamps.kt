package com.torvera.android.torvera_tv.core.data.model

import app.live.StampType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * スタンプセットとスタンプ
 *
 * @property type スタンプの種類
 * @property postable スタンプを投稿できるか
 * @property text スタンプセット名
 * @property stampList スタンプ
 */
@JsonClass(generateAdapter = true)
data class Stamps(
    @Json(name = "type")
    val type: StampType,

    @Json(name = "postable")
    val postable: Boolean,

    @Json(name = "text")
    val text: String?,

    @Json(name = "stamps")
    val stampList: List<Stamp>
)
