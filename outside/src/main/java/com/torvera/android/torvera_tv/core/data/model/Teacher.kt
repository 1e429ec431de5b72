package com.torvera.android.torvera_tv.core.data.model

import android.os.Parcel
import android.os.Parcelable
import uc.p_2
import uc.u_2

/**
 * The parcel holds id and then the four strings, and writeToParcel and createFromParcel must keep
 * this same order.
 */
@u_2(generateAdapter = true)
data class Teacher(
    @p_2(name = "id")
    val id: Int,
    @p_2(name = "name")
    val name: String,
    @p_2(name = "introduction")
    val introduction: String,
    @p_2(name = "profile_image_url")
    val profileImageUrl: String,
    @p_2(name = "icon_image_url")
    val iconImageUrl: String
) : Parcelable {
    class TeacherParcelCreator : Parcelable.Creator<Teacher> {
        override fun createFromParcel(parcel: Parcel): Teacher {
            with(parcel) {
                // The !! throws on a null string, and writeToParcel only writes non-null fields.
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
