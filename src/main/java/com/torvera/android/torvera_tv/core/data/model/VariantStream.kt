/*
 * Pairs a Priority name with an int bandwidth, read from JSON by Moshi and carried across Android
 * components as a Parcelable. The Priority is parcelled as its constant's name and rebuilt with
 * Priority.valueOf, so the parcel holds a string followed by an int.
 */
package com.torvera.android.torvera_tv.core.data.model

import android.os.Parcel
import android.os.Parcelable
import app.live.Priority
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VariantStream(
    @Json(name = "name")
    val name: Priority,
    @Json(name = "bandwidth")
    val bandwidth: Int
) : Parcelable {
    class VariantStreamParcelCreator : Parcelable.Creator<VariantStream> {
        override fun createFromParcel(parcel: Parcel): VariantStream {
            with(parcel) {
                // valueOf throws IllegalArgumentException if the stored name matches no Priority
                // constant.
                return VariantStream(Priority.valueOf(readString()!!), readInt())
            }
        }

        override fun newArray(size: Int): Array<VariantStream?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(name.name)
            writeInt(bandwidth)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VariantStream> = VariantStreamParcelCreator()
    }
}
