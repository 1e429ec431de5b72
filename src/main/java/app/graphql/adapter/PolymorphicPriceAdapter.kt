/*
 * Reads and writes ReclipArchiveStreamingMutation.EpisodeClip as __typename plus the fields
 * handled by EpisodeNodeAdapter, which land in onEpisodeClip. fromJson scans once for __typename,
 * rewinds, and always lets EpisodeNodeAdapter read the same object, so onEpisodeClip is filled for
 * every typename. toJson appends those fields after __typename in the caller's open object.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import app.graphql.operations.ReclipArchiveStreamingMutation

object PolymorphicPriceAdapter : Adapter<ReclipArchiveStreamingMutation.EpisodeClip> {

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:  ReclipArchiveStreamingMutation.EpisodeClip) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        EpisodeNodeAdapter.toJson(writer, customScalarAdapters, value.onEpisodeClip)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReclipArchiveStreamingMutation.EpisodeClip {
        var typename = null as? kotlin.String
        while(true) {
            typename = when(reader.selectName(RESPONSE_NAMES)) {
                0 -> StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        val onEpisodeClip = let {
            // The scan loop has consumed the object, so this rewind is what lets
            // EpisodeNodeAdapter see its fields at all.
            reader.rewind()
            EpisodeNodeAdapter.fromJson(reader, customScalarAdapters)
        }
        // This comes after the EpisodeNodeAdapter read, so a missing __typename throws
        // IllegalStateException only after that parse.
        checkNotNull(typename)
        return ReclipArchiveStreamingMutation.EpisodeClip(
            __typename = typename,
            onEpisodeClip = onEpisodeClip
        )
    }

    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("__typename")
}
