/*
 * Writes the values of a ClipArchiveStreamingMutation as JSON name/value pairs: three required
 * fields every time, and one optional flag only when it is set. toJson hands the work to
 * writeEpisodeProgress, which writes into an object that the caller has already opened and will
 * close.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present

import app.graphql.operations.ClipArchiveStreamingMutation

object EpisodeProgressAdapter : Adapter<ClipArchiveStreamingMutation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClipArchiveStreamingMutation {
        throw NotImplementedError()
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ClipArchiveStreamingMutation) {
        // Nothing is opened here, so the pairs join whatever object the writer currently has open.
        writeEpisodeProgress(writer, customScalarAdapters, value)
    }

    /**
     * episodeId, duration and offset are always written, in this order. duration and offset share
     * the adapter DoubleAdapter.
     */
    fun writeEpisodeProgress(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ClipArchiveStreamingMutation) {
        writer.name("episodeId")
        StringAdapter.toJson(writer, customScalarAdapters, value.episodeId)

        writer.name("duration")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.duration)

        writer.name("offset")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.offset)

        // Only written when the optional value is present
        if (value.specialTimeConstraintAgreement is Optional.Present) {
            writer.name("specialTimeConstraintAgreement")
            // present() unwraps Optional.Present and writes the inner Boolean, which may be null.
            // Present(true) writes true, Present(null) writes JSON null, and Absent writes no key
            // at all.
            NullableBooleanAdapter.present()
                .toJson(writer, customScalarAdapters, value.specialTimeConstraintAgreement)
        }
    }
}
