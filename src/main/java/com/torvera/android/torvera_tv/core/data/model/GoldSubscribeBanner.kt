/*
 * Holds nine required flags keyed by JSON names such as top, live and special_shop; each must be
 * present as a boolean when Moshi parses it.
 */
package com.torvera.android.torvera_tv.core.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class GoldSubscribeBanner(
  @Json(name = "top")
  public val top: Boolean,
  @Json(name = "recipe")
  public val recipe: Boolean,
  @Json(name = "archive")
  public val archive: Boolean,
  @Json(name = "live")
  public val live: Boolean,
  @Json(name = "studio_view")
  public val studioView: Boolean,
  @Json(name = "special_time")
  public val specialTime: Boolean,
  @Json(name = "special_video")
  public val specialVideo: Boolean,
  @Json(name = "special_talk")
  public val specialTalk: Boolean,
  @Json(name = "special_shop")
  public val specialShop: Boolean
)
