/*
 * Carries an attendee id and a join token, both strings, read from JSON and passable between
 * Android components as a Parcelable.
 */
package com.torvera.android.torvera_tv.core.data.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class SpecialTalkMeAttendee(
    @Json(name = "attendee_id") val attendeeId: String,
    @Json(name = "join_token") val joinToken: String,
) : Parcelable
