/*
 * Reads and writes the single iconImageUrl field of a teacher object, using the URL custom scalar
 * adapter registered in the given CustomScalarAdapters. Neither method opens or closes the JSON
 * object, so the caller must already be positioned inside it.
 */
package app.fragments

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import app.model.UrlTypes

/**
 * Although typed as Any?, reading always returns Teacher and writing casts to it.
 */
object IconImageAdapter : Adapter<Any?> {
    @JvmField
    val FIELD_NAMES = listOf("iconImageUrl")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any? {
        var iconImageUrl: String? = null
        // The loop keeps reading until selectName returns something other than index 0, and a
        // repeated iconImageUrl replaces the earlier value.
        loop@ while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> iconImageUrl = customScalarAdapters.responseAdapterFor<String>(UrlTypes.url).fromJson(reader, customScalarAdapters)

                else -> break@loop
            }
        }
        // A missing iconImageUrl fails here with a NullPointerException from !!.
        return LiveCafeOrderFields.Teacher(iconImageUrl = iconImageUrl!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any?) {
        val teacher = value as LiveCafeOrderFields.Teacher
        writer.name("iconImageUrl")
        customScalarAdapters.responseAdapterFor<String>(UrlTypes.url).toJson(writer, customScalarAdapters, teacher.iconImageUrl)
    }
}
