/*
 * Converts ReclipArchiveStreamingMutation.OnEpisodeClip: readFrom reads __typename, rewinds the
 * reader to the start of the same object and lets EpisodeClipFieldsAdapter read the clip fields
 * from it; writeTo writes __typename and then those fields. fromJson and toJson only delegate to
 * these static methods, which can also be called directly. The reader passed in must support
 * rewind.
 */
package app.graphql.adapter

import app.fragments.EpisodeClipFieldsAdapter
import app.graphql.operations.ReclipArchiveStreamingMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/** Adapter for `ReclipArchiveStreamingMutation.OnEpisodeClip`: `__typename` followed by the episode clip fields. */
object EpisodeNodeAdapter : Adapter<ReclipArchiveStreamingMutation.OnEpisodeClip> {
    @JvmField
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReclipArchiveStreamingMutation.OnEpisodeClip = readFrom(
            reader, customScalarAdapters)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: ReclipArchiveStreamingMutation.OnEpisodeClip) = writeTo(writer, customScalarAdapters, value)

    @JvmStatic
    fun readFrom(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReclipArchiveStreamingMutation.OnEpisodeClip {
        var typename: String? = null

        // Loops while the next known name is __typename; any other result ends it, and a second
        // __typename overwrites the first.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        reader.rewind() // the fragment fields are read from the same object
        val episodeClipFields = EpisodeClipFieldsAdapter.fromJson(reader, customScalarAdapters)

        // A missing __typename makes the !! throw NullPointerException.
        return ReclipArchiveStreamingMutation.OnEpisodeClip(
                __typename = typename!!,
                episodeClipFields = episodeClipFields
        )
    }

    @JvmStatic
    fun writeTo(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReclipArchiveStreamingMutation.OnEpisodeClip) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        // Fragment fields follow __typename in the same open object, matching the read order.
        EpisodeClipFieldsAdapter.toJson(writer, customScalarAdapters, value.episodeClipFields)
    }
}
