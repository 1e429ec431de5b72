/*
 * Holds four required URL strings, read from JSON by their snake_case keys, and passes the same
 * value between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel are
 * a pair that must use the same field order.
 */
package com.torvera.android.torvera_tv.core.data.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SpecialTalkMeMedialPlacement(
    @Json(name = "audio_fallback_url")
    val audioFallbackUrl: String,
    @Json(name = "audio_host_url")
    val audioHostUrl: String,
    @Json(name = "signaling_url")
    val signalingUrl: String,
    @Json(name = "turn_control_url")
    val turnControlUrl: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the strings in constructor order, which createFromParcel reads back in the same
     * order. flags is not used.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(audioFallbackUrl)
            writeString(audioHostUrl)
            writeString(signalingUrl)
            writeString(turnControlUrl)
        }
    }

    companion object CREATOR : Parcelable.Creator<SpecialTalkMeMedialPlacement> {
        /**
         * readString()!! throws if a slot holds null. Values written by writeToParcel are never
         * null because every field is a non-null String.
         */
        override fun createFromParcel(parcel: Parcel): SpecialTalkMeMedialPlacement {
            return SpecialTalkMeMedialPlacement(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SpecialTalkMeMedialPlacement?> {
            return arrayOfNulls(size)
        }
    }
}
