package com.torvera.android.torvera_tv.core.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A special-talk call to this user: the pushed user fields and the meeting and attendee to join (from
 * the user's application, `special_talks/{id}/me`).
 */
@Parcelize
data class SpecialTalkCall(
    val id: Int,
    val userId: Int,
    val userName: String,
    val userIconImageUrl: String,
    val comment: String,
    val attendee: SpecialTalkMeMeetingAttendee?
) : Parcelable
