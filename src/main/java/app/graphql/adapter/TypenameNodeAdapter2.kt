/*
 * Reads an EpisodeDetailQuery.SpecialVideo in two passes over the same object: the loop keeps
 * "__typename", then rewind sends the reader back to the start so SpecialVideoFieldsAdapter can
 * parse it whole. toJson is the inverse: it writes the typename first and lets the fragment
 * adapter add its fields to the object the caller has open.
 */
package app.graphql.adapter

import app.fragments.SpecialVideoFieldsAdapter

import app.graphql.operations.EpisodeDetailQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Wraps SpecialVideoFieldsAdapter for EpisodeDetailQuery.SpecialVideo. Only "__typename" is read
 * here, and every other field comes from the fragment.
 */
object TypenameNodeAdapter2 : Adapter<EpisodeDetailQuery.SpecialVideo> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EpisodeDetailQuery.SpecialVideo {
        var typename: String? = null

        while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The fragment fields are read again from the start of the object
        reader.rewind()
        // Arguments run in the order written, so the fragment is parsed before typename!! can
        // throw.
        return EpisodeDetailQuery.SpecialVideo(
            specialVideoFields = SpecialVideoFieldsAdapter.fromJson(reader, customScalarAdapters), __typename = typename!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EpisodeDetailQuery.SpecialVideo) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        SpecialVideoFieldsAdapter.toJson(writer, customScalarAdapters, value.specialVideoFields)
    }
}
