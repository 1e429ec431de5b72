/*
 * Pairs an optional call time with an optional meeting and an optional attendee, decoded from JSON
 * and passed between Android components as a Parcel. writeToParcel writes the timestamp as a
 * Serializable. For each nested object it then writes an int flag, 1 for present and 0 for absent,
 * followed by that object's parcel data only when present. MeetingAttendeeCreator reads everything
 * back in exactly that order.
 */
package com.torvera.android.torvera_tv.core.data.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.LocalDateTime
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class SpecialTalkMeMeetingAttendee(
    @Json(name = "called_at")
    val calledAt: LocalDateTime?,
    @Json(name = "meeting")
    val meeting: SpecialTalkMeMeeting?,
    @Json(name = "attendee")
    val attendee: SpecialTalkMeAttendee?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(calledAt)
        // Without the flag the reader could not tell whether meeting bytes follow, and every later
        // read would be misaligned.
        if (meeting != null) {
            parcel.writeInt(1)
            meeting.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (attendee != null) {
            parcel.writeInt(1)
            attendee.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SpecialTalkMeMeetingAttendee> = MeetingAttendeeCreator()
    }

    class MeetingAttendeeCreator : Parcelable.Creator<SpecialTalkMeMeetingAttendee> {
        override fun createFromParcel(source: Parcel): SpecialTalkMeMeetingAttendee {
            return SpecialTalkMeMeetingAttendee(
                source.readSerializable() as LocalDateTime?,
                if (source.readInt() != 0) {
                    SpecialTalkMeMeeting.CREATOR.createFromParcel(source)
                } else {
                    null
                },
                if (source.readInt() != 0) {
                    parcelableCreator<SpecialTalkMeAttendee>().createFromParcel(source)
                } else {
                    null
                },
            )
        }

        override fun newArray(size: Int): Array<SpecialTalkMeMeetingAttendee?> {
            return arrayOfNulls(size)
        }

    }
}
