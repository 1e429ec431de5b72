/*
 * Defines a String adapter that writes the value as a JSON string and reads back the next string
 * token. When the reader yields null, it returns an empty string instead.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.StringAdapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@JvmField
val StringAdapter: Adapter<String> = object : Adapter<String> {

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: String) {
        writer.value(value)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): String {
        val typename = reader.nextString() ?: ""
        return typename
    }
}
