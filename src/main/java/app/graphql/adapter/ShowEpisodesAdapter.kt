/*
 * Converts the top-level data of FavoriteEpisodeListQuery to and from JSON: three episode
 * connections and the viewer. Each field is delegated to its own adapter, wrapped in
 * ObjectAdapter, which opens and closes that field's JSON object. onAirEpisodes and
 * scheduledEpisodes also accept null. endedEpisodes and viewer are required, and the viewer is
 * buffered in both directions so its adapter works on an in-memory map.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.MapJsonWriter
import com.apollographql.apollo3.api.json.writeAny
import com.apollographql.apollo3.api.nullable

import app.graphql.operations.FavoriteEpisodeListQuery

object ShowEpisodesAdapter : Adapter<FavoriteEpisodeListQuery.Data> {
    /**
     * The positions in this list are the indexes that the when below switches on.
     */
    val responseNames = listOf("onAirEpisodes", "scheduledEpisodes", "endedEpisodes", "viewer")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FavoriteEpisodeListQuery.Data {
        var onAirEpisodes: FavoriteEpisodeListQuery.OnAirEpisodes? = null
        var scheduledEpisodes: FavoriteEpisodeListQuery.ScheduledEpisodes? = null
        var endedEpisodes: FavoriteEpisodeListQuery.EndedEpisodes? = null
        var viewer: FavoriteEpisodeListQuery.Viewer? = null
        loop@ while (true) {
            when (reader.selectName(responseNames)) {
                // nullable() turns a JSON null into a null field, and an absent field also stays
                // null.
                0 -> onAirEpisodes = ObjectAdapter(SlotEdgesAdapter, false).nullable().fromJson(reader, customScalarAdapters)
                1 -> scheduledEpisodes = ObjectAdapter(FavoriteScheduledEpisodesAdapter, false).nullable().fromJson(reader, customScalarAdapters)
                // This is read without the StringAdapter wrapping used for the two fields above.
                2 -> endedEpisodes = ObjectAdapter(ConnectionAdapter2, false).fromJson(reader, customScalarAdapters)
                // Buffering reads the whole viewer object into memory before FavoriteViewerAdapter
                // sees it. This field has no null branch.
                3 -> viewer = ObjectAdapter(FavoriteViewerAdapter, true).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // endedEpisodes and viewer are required: if either was never read, its !! throws
        // NullPointerException.
        return FavoriteEpisodeListQuery.Data(onAirEpisodes, scheduledEpisodes, endedEpisodes!!, viewer!!,)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FavoriteEpisodeListQuery.Data,) {
        writer.name("onAirEpisodes",)
        ObjectAdapter(SlotEdgesAdapter, false).nullable().toJson(writer, customScalarAdapters, value.onAirEpisodes,)
        writer.name("scheduledEpisodes",)
        ObjectAdapter(FavoriteScheduledEpisodesAdapter, false).nullable().toJson(writer, customScalarAdapters, value.scheduledEpisodes,)
        writer.name("endedEpisodes",)
        // These lines do by hand what an unbuffered ObjectAdapter does: open an object, write the
        // fields, close it.
        val endedEpisodesAdapter: Adapter<FavoriteEpisodeListQuery.EndedEpisodes> = ConnectionAdapter2
        writer.beginObject()
        endedEpisodesAdapter.toJson(writer, customScalarAdapters, value.endedEpisodes,)
        writer.endObject()
        writer.name("viewer",)
        val viewerAdapter: Adapter<FavoriteEpisodeListQuery.Viewer> = FavoriteViewerAdapter
        // Buffer the object into a map first unless the writer already is a map writer
        if (writer !is MapJsonWriter) {
            // The map writer gets its own begin and end object, so root() holds the whole viewer
            // as a map once endObject has run.
            val bufferWriter = MapJsonWriter()
            bufferWriter.beginObject()
            viewerAdapter.toJson(bufferWriter, customScalarAdapters, value.viewer,)
            bufferWriter.endObject()
            // e() is forced non-null once the buffer has been closed by b(). Its result is then
            // handed to WRITEANY.r with the outer writer.
            val buffered = bufferWriter.root()!!
            // writeAny writes that map into the outer writer as a JSON object.
            writer.writeAny(buffered)
        } else {
            // An existing MapJsonWriter already builds a map, so the viewer is written into it
            // directly with no second buffer.
            writer.beginObject()
            viewerAdapter.toJson(writer, customScalarAdapters, value.viewer,)
            writer.endObject()
        }
    }
}
