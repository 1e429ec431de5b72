package com.torvera.android.torvera_tv.core.data.model

import uc.JsonAdapter
import uc.JsonReader
import uc.JsonWriter
import uc.Moshi
import vc.Util

class EcProductImageJsonAdapter(moshi: Moshi) : JsonAdapter<EcProductImage>() {
    
    /**
     * The branch numbers in fromJson are positions in this list, so reordering the names means
     * renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "priority", "image_url")

    /**
     * One Int adapter serves both id and priority.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "imageUrl")

    override fun fromJson(reader: JsonReader): EcProductImage {
        reader.e()

        // A local that is still null after the loop means the key never appeared, and that case is
        // checked only after the loop.
        var id: Int? = null
        var priority: Int? = null
        var imageUrl: String? = null

        while (reader.hasNext()) {
            when (reader.U(options)) {
                0 -> {
                    // An explicit JSON null fails here at once instead of surfacing later as a
                    // missing property.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    priority = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("priority", "priority", reader)
                }
                2 -> {
                    imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl", "image_url", reader)
                }
                -1 -> {
                    reader.W()
                    reader.j()
                }
            }
        }
        reader.u()

        // Fields never seen in the loop fail here, and the error names both the Kotlin name and
        // the JSON name.
        return EcProductImage(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            priority = priority ?: throw Util.missingProperty("priority", "priority", reader),
            imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "image_url", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: EcProductImage?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.e()
        writer.I("id")
        intAdapter.toJson(writer, value.id)
        writer.I("priority")
        intAdapter.toJson(writer, value.priority)
        writer.I("image_url")
        stringAdapter.toJson(writer, value.imageUrl)
        writer.E()
    }

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(")
        append("EcProductImage")
        append(')')
    }
}
