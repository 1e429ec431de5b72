/*
 * Holds one meeting's identifier, media placement and media region, read from JSON by the
 * snake_case keys and flattened into a Parcel for passing between Android components.
 * writeToParcel and MeetingCreator must handle the fields in the same order: the id string, then
 * the placement's own parcel data, then the region string.
 */
package com.torvera.android.torvera_tv.core.data.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SpecialTalkMeMeeting(
    @Json(name = "meeting_id")
    val meetingId: String,
    @Json(name = "media_placement")
    val mediaPlacement: SpecialTalkMeMedialPlacement,
    @Json(name = "media_region")
    val mediaRegion: String
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(meetingId)
        // The placement is written inline with no presence marker, so createFromParcel always
        // reads it between the two strings.
        mediaPlacement.writeToParcel(dest, 0)
        dest.writeString(mediaRegion)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SpecialTalkMeMeeting> = MeetingCreator()
    }

    class MeetingCreator : Parcelable.Creator<SpecialTalkMeMeeting> {
        override fun createFromParcel(source: Parcel): SpecialTalkMeMeeting {
            // The non-null assertions throw if a string slot holds null, and a mismatch with the
            // write order misreads every field after it.
            return SpecialTalkMeMeeting(
                source.readString()!!,
                SpecialTalkMeMedialPlacement.CREATOR.createFromParcel(source),
                source.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SpecialTalkMeMeeting?> {
            return arrayOfNulls(size)
        }

    }
}
