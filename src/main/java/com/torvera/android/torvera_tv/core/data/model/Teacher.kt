/*
 * Describes a teacher with an int id and four required strings. Moshi builds it from JSON through
 * the keys in the @Json annotations, and it is passed between Android components as a Parcelable.
 * writeToParcel and createFromParcel must use the same field order: one int, then name,
 * introduction, profile image URL and icon image URL.
 */
package com.torvera.android.torvera_tv.core.data.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Teacher(
    @Json(name = "id")
    val id: Int,
    @Json(name = "name")
    val name: String,
    @Json(name = "introduction")
    val introduction: String,
    @Json(name = "profile_image_url")
    val profileImageUrl: String,
    @Json(name = "icon_image_url")
    val iconImageUrl: String
) : Parcelable {
    class TeacherParcelCreator : Parcelable.Creator<Teacher> {
        override fun createFromParcel(parcel: Parcel): Teacher {
            with(parcel) {
                // Reads back in write order; each readString()!! throws NullPointerException if
                // the parcel holds a null string at that position.
                return Teacher(readInt(), readString()!!, readString()!!, readString()!!,
                        readString()!!)
            }
        }

        override fun newArray(size: Int): Array<Teacher?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeInt(id)
            writeString(name)
            writeString(introduction)
            writeString(profileImageUrl)
            writeString(iconImageUrl)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Teacher> = TeacherParcelCreator()
    }
}
