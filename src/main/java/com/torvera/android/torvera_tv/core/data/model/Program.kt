/*
 * Program data read from JSON via Moshi and passable between Android components as a Parcelable;
 * teachers is the only field allowed to be null.
 */
package com.torvera.android.torvera_tv.core.data.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class Program(
    @Json(name = "id") val id: Int,
    @Json(name = "title") val title: String,
    @Json(name = "full_title") val fullTitle: String,
    @Json(name = "description") val description: String,
    @Json(name = "teachers")
    val teachers: List<Teacher>?
) : Parcelable
