/*
 * Reads and writes the reclipArchiveStreaming mutation's top-level data as JSON, passing the
 * single field's object to EpisodeClipAdapter. Both directions wrap it with nullable, so a JSON
 * null maps to a null field. fromJson reads names against RESPONSE_NAMES and builds Data as soon
 * as no listed name is matched.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

import app.graphql.operations.ReclipArchiveStreamingMutation

/**
 * Top-level data of the mutation. reclipArchiveStreaming is nullable and is wrapped with ObjectAdapter
 * using false, unlike the true passed elsewhere here.
 */
object ReclipArchiveStreamingAdapter : Adapter<ReclipArchiveStreamingMutation.Data> {

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReclipArchiveStreamingMutation.Data) {
        writer.name("reclipArchiveStreaming")
        ObjectAdapter(EpisodeClipAdapter, false).nullable().toJson(writer, customScalarAdapters, value.reclipArchiveStreaming)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReclipArchiveStreamingMutation.Data {
        // Starts as null, so if the field never appears, Data is built with a null value.
        var reclipArchiveStreaming = null as? ReclipArchiveStreamingMutation.ReclipArchiveStreaming
        while(true) {
            // Index 0 is the only listed name; any other result ends the loop by returning Data
            // with what was read so far.
            reclipArchiveStreaming = when(reader.selectName(RESPONSE_NAMES)) {
                0 -> ObjectAdapter(EpisodeClipAdapter, false).nullable().fromJson(reader, customScalarAdapters) as ReclipArchiveStreamingMutation.ReclipArchiveStreaming?
                else -> return ReclipArchiveStreamingMutation.Data(
                    reclipArchiveStreaming = reclipArchiveStreaming
                )
            }
        }
    }

    /**
     * Order matters: selectName's index 0 must stay "reclipArchiveStreaming".
     */
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("reclipArchiveStreaming")
}
