/*
 * Video record read from JSON through a Moshi adapter and passed between Android components as a
 * Parcelable, with a hand-written parcel layout that writeToParcel and SpecialVideoCreator must
 * keep in step.
 */
package com.torvera.android.torvera_tv.core.data.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SpecialVideo(
    @Json(name = "id")
    val id: Int,

    @Json(name = "streaming_url")
    val streamingUrl: String?,

    @Json(name = "max_width")
    val maxWidth: Int?,

    @Json(name = "max_height")
    val maxHeight: Int?,

    @Json(name = "variants")
    val variants: List<VariantStream>?

) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(streamingUrl)
        // Each nullable Int is written as a flag, 0 for null or 1 followed by the value, so
        // maxWidth 1920 writes 1 then 1920 while null writes only 0.
        if (maxWidth == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(maxWidth)
        }
        if (maxHeight == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(maxHeight)
        }
        if (variants == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The count comes before the elements so the reader knows how many VariantStream
            // entries to read. Each element's writeToParcel and VariantStream.CREATOR must consume
            // the same data.
            out.writeInt(variants.size)
            variants.forEach { variant ->
                variant.writeToParcel(out, flags)
            }
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SpecialVideo> = SpecialVideoCreator()
    }

    class SpecialVideoCreator : Parcelable.Creator<SpecialVideo> {
        override fun createFromParcel(parcel: Parcel): SpecialVideo {
            // Reads fields in exactly the order writeToParcel wrote them. Any change to one side
            // must be mirrored on the other, or later values are read from the wrong position.
            return SpecialVideo(
                id = parcel.readInt(),
                streamingUrl = parcel.readString(),
                maxWidth = if (parcel.readInt() == 0) {
                    null
                } else parcel.readInt(),
                maxHeight = if (parcel.readInt() == 0) {
                    null
                } else parcel.readInt(),
                variants = if (parcel.readInt() == 0) {
                    null
                } else (0 until parcel.readInt()).map {
                    VariantStream.CREATOR.createFromParcel(parcel)
                }.toList()
            )
        }

        override fun newArray(size: Int): Array<SpecialVideo?> {
            return arrayOfNulls(size)
        }
    }
}
