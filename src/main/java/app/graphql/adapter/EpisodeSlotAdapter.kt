/*
 * Turns one slot object of the top page query into a Node5 and back. fromJson stores each field in
 * a nullable local as its name turns up, in whatever order the JSON lists them, and builds the
 * Node5 once no listed name remains. toJson writes the six names in the fixed RESPONSE_NAMES
 * order. url, startsAt and endsAt pass through the adapters that customScalarAdapters holds for
 * their custom scalar types, and the nested episode object goes through TeachersProgramAdapter in
 * both directions.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.MapJsonWriter
import com.apollographql.apollo3.api.json.writeAny

import app.graphql.operations.TopPageQuery.Node5
import app.graphql.operations.TopPageQuery.Episode
import app.model.OffsetDateTimeTypes
import app.model.UrlTypes
import java.time.OffsetDateTime

/**
 * Reads and writes a Node5. All six fields are required: any field still unset when
 * the loop ends makes its `!!` throw NullPointerException.
 */
object EpisodeSlotAdapter : Adapter<Node5> {
    /**
     * selectName returns a position in this list, so the order here must match the when branches
     * in fromJson; swapping two names would store a value in the wrong local.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "url", "viewerHasEntry", "startsAt", "endsAt", "episode")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Node5 {
        var id: String? = null
        var url: String? = null
        var viewerHasEntry: Boolean? = null
        var startsAt: OffsetDateTime? = null
        var endsAt: OffsetDateTime? = null
        var episode: Episode? = null
        // Each pass consumes one field, so for {"url":"u","id":"7",...} selectName yields 1 and
        // then 0, and a name read twice keeps its later value. The episode branch wraps
        // TeachersProgramAdapter in a new ObjectAdapter on every read.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                // The adapter registered for UrlTypes.url must produce a String or this cast
                // throws ClassCastException; the same holds for OffsetDateTime on startsAt and
                // endsAt.
                1 -> url = customScalarAdapters.responseAdapterFor<Any>(UrlTypes.url).fromJson(reader, customScalarAdapters) as String?
                2 -> viewerHasEntry = BooleanAdapter.fromJson(reader, customScalarAdapters)
                3 -> startsAt = customScalarAdapters.responseAdapterFor<Any>(OffsetDateTimeTypes.offsetDateTime).fromJson(reader, customScalarAdapters) as OffsetDateTime?
                4 -> endsAt = customScalarAdapters.responseAdapterFor<Any>(OffsetDateTimeTypes.offsetDateTime).fromJson(reader, customScalarAdapters) as OffsetDateTime?
                5 -> episode = ObjectAdapter(TeachersProgramAdapter, true).fromJson(reader, customScalarAdapters)
                else -> return Node5(id!!, url!!, viewerHasEntry!!, startsAt!!, endsAt!!, episode!!)
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Node5) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("url")
        customScalarAdapters.responseAdapterFor<Any>(UrlTypes.url).toJson(writer, customScalarAdapters, value.url as Any)
        writer.name("viewerHasEntry")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.viewerHasEntry)
        writer.name("startsAt")
        customScalarAdapters.responseAdapterFor<Any>(OffsetDateTimeTypes.offsetDateTime).toJson(writer, customScalarAdapters, value.startsAt as Any)
        writer.name("endsAt")
        customScalarAdapters.responseAdapterFor<Any>(OffsetDateTimeTypes.offsetDateTime).toJson(writer, customScalarAdapters, value.endsAt as Any)
        writer.name("episode")
        // Objects are buffered through a map writer unless the target already is one
        if (writer !is MapJsonWriter) {
            val bufferWriter = MapJsonWriter()
            bufferWriter.beginObject()
            TeachersProgramAdapter.toJson(bufferWriter, customScalarAdapters, value.episode)
            bufferWriter.endObject()
            // root() holds the map built between beginObject and endObject, and writeAny then
            // emits it into writer as one object.
            writer.writeAny(bufferWriter.root()!!)
        } else {
            writer.beginObject()
            TeachersProgramAdapter.toJson(writer, customScalarAdapters, value.episode)
            writer.endObject()
        }
    }
}
