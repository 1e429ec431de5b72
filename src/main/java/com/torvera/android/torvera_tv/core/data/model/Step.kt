/*
 * Holds one numbered step of text, decoded from JSON with Moshi and passed between Android
 * components as a Parcelable.
 */
package com.torvera.android.torvera_tv.core.data.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 手順
 *
 * @property position 手順
 * @property text 文章
 */
@JsonClass(generateAdapter = true)
data class Step(
    @Json(name = "position")
    val position: Int,

    @Json(name = "text")
    val text: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Step> {
            // Reads the int first and then the string, the same order writeToParcel writes them;
            // changing one side alone would misread the parcel.
            override fun createFromParcel(source: Parcel) = Step(source.readInt(), source.readString()!!)

            override fun newArray(size: Int): Array<Step?> = arrayOfNulls(size)
        }
    }
    override fun describeContents(): Int { return 0 }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(position)
        dest.writeString(text)
    }
}
