/*
 * fromJson picks "__typename" out of the step object, rewinds to its start and lets
 * StepFieldsAdapter parse the object again, so the reader passed in must support rewind. toJson
 * writes the typename under its key and then calls StepFieldsAdapter with no key, so both sets of
 * fields share one JSON object.
 */
package app.graphql.adapter

import app.fragments.StepFieldsAdapter

import app.graphql.operations.EpisodeDetailQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * EpisodeDetailQuery.Step is "__typename" plus the fields that StepFieldsAdapter reads from the
 * same JSON object.
 */
object TypenameLinkAdapter : Adapter<EpisodeDetailQuery.Step> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EpisodeDetailQuery.Step {
        var typename: String? = null

        while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The fragment fields are read again from the start of the object
        reader.rewind()
        // stepFields is parsed before typename!! runs, so a step without "__typename" fails only
        // after the fragment has been read.
        return EpisodeDetailQuery.Step(
            stepFields = StepFieldsAdapter.fromJson(reader, customScalarAdapters), __typename = typename!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EpisodeDetailQuery.Step) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        StepFieldsAdapter.toJson(writer, customScalarAdapters, value.stepFields)
    }
}
