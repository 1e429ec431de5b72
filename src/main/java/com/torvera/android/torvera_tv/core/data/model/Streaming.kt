/*
 * Describes one streaming format with its URL, native size and optional list of variants; it is
 * parsed from JSON by Moshi and passed as a Parcelable. writeToParcel and CREATOR must write and
 * read fields in the same order: name, URL, width, height, then the variants block.
 */
package com.torvera.android.torvera_tv.core.data.model

import android.os.Parcel
import android.os.Parcelable
import app.live.LiveViewType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * ストリーミング
 *
 * @property name 形式の名前
 * @property streamingUrl 動画URL
 * @property maxWidth 動画の本来のサイズの横
 * @property maxHeight 動画の本来のサイズの縦
 * @property variants バリアント動画
 */
@JsonClass(generateAdapter = true)
data class Streaming(
    @Json(name = "name")
    val name: LiveViewType,

    @Json(name = "streaming_url")
    val streamingUrl: String,

    @Json(name = "max_width")
    val maxWidth: Int,

    @Json(name = "max_height")
    val maxHeight: Int,

    @Json(name = "variants")
    val variants: List<VariantStream>?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Streaming> {
            override fun createFromParcel(source: Parcel): Streaming {
                // The enum is stored by its constant name, so valueOf fails if the name is not a
                // LiveViewType constant.
                val name = LiveViewType.valueOf(source.readString()!!)
                val streamingUrl = source.readString()!!
                val maxWidth = source.readInt()
                val maxHeight = source.readInt()
                // A leading 0 marks a null list; any other flag is followed by a count and that
                // many VariantStream records.
                val variants = if (source.readInt() == 0) {
                    null
                } else {
                    val quantity = source.readInt()
                    ArrayList<VariantStream>(quantity).apply {
                        for (i in 0 until quantity) {
                            add(VariantStream.CREATOR.createFromParcel(source))
                        }
                    }
                }
                return Streaming(
                    name,
                    streamingUrl,
                    maxWidth,
                    maxHeight,
                    variants
                )
            }

            override fun newArray(size: Int): Array<Streaming?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int { return 0 }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name.name)
        dest.writeString(streamingUrl)
        dest.writeInt(maxWidth)
        dest.writeInt(maxHeight)

        // For two variants the parcel gets 1, then 2, then each VariantStream written by its own
        // writeToParcel, which CREATOR reads back with VariantStream.CREATOR.
        if (variants == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(variants.size)

            for (i in variants.indices) {
                variants[i].writeToParcel(dest, flags)
            }
        }
    }
}
