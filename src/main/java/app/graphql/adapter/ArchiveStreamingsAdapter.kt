/*
 * Maps the Episode branch of ArchiveClipDetailQuery to and from JSON. fromJson reads the object
 * twice: first for "__typename" and "archiveStreamings", then again from its start so
 * EpisodeFieldsAdapter can take its own fields from the same object. toJson writes the two named
 * fields and lets the fragment adapter append its fields inline, with no key of its own.
 */
package app.graphql.adapter

import app.fragments.EpisodeFieldsAdapter

import app.graphql.operations.ArchiveClipDetailQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

object ArchiveStreamingsAdapter : Adapter<ArchiveClipDetailQuery.OnEpisode> {
    val RESPONSE_NAMES = listOf("__typename", "archiveStreamings")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArchiveClipDetailQuery.OnEpisode {
        var typename: String? = null
        var archiveStreamings: List<ArchiveClipDetailQuery.ArchiveStreaming>? = null

        while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                // Each element goes through a buffered object adapter. A missing list leaves
                // archiveStreamings null, and the !! below then throws.
                1 -> archiveStreamings = ArchiveClipStreamingAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The fragment fields are read again from the start of the object
        reader.rewind()
        return ArchiveClipDetailQuery.OnEpisode(
            episodeFields = EpisodeFieldsAdapter.fromJson(reader, customScalarAdapters), __typename = typename!!, archiveStreamings = archiveStreamings!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArchiveClipDetailQuery.OnEpisode) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        writer.name("archiveStreamings")
        ArchiveClipStreamingAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.archiveStreamings)

        // No name is written before this call, so the fragment's fields land in the object the
        // caller already opened.
        EpisodeFieldsAdapter.toJson(writer, customScalarAdapters, value.episodeFields)
    }
}
