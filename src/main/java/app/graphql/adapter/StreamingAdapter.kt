/*
 * Converts CategoryQuery.LiveCafeLottery between JSON and the model: an id, a URL, the viewer's
 * entry flag, a start and end time, and a nested episode. Three of the fields are custom scalars
 * resolved through customScalarAdapters, and the episode is delegated to
 * ProgramWithTeachersAdapter inside a buffered object. fromJson matches fields by name in any
 * order into local nullables and builds the model only after the loop ends, while toJson writes
 * them back in the fixed order of RESPONSE_NAMES.
 */
package app.graphql.adapter

import app.graphql.operations.CategoryQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import java.time.OffsetDateTime
import app.model.OffsetDateTimeTypes
import app.model.UrlTypes

object StreamingAdapter : Adapter<CategoryQuery.LiveCafeLottery> {
    /**
     * Indices into this list drive the when below: 0 id, 1 url, 2 viewerHasEntry, 3 startsAt, 4
     * endsAt, 5 episode.
     */
    val RESPONSE_NAMES = listOf("id", "url", "viewerHasEntry", "startsAt", "endsAt", "episode")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryQuery.LiveCafeLottery {
        var id: String? = null
        var url: String? = null
        var viewerHasEntry: Boolean? = null
        var startsAt: java.time.OffsetDateTime? = null
        var endsAt: java.time.OffsetDateTime? = null
        var episode: CategoryQuery.EpisodeSummary? = null

        while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                // Unlike the thumbnail URL, no nullable wrapper is applied here, and url!! below
                // requires a value.
                1 -> url = customScalarAdapters.responseAdapterFor<String>(UrlTypes.url).fromJson(reader, customScalarAdapters)
                2 -> viewerHasEntry = BooleanAdapter.fromJson(reader, customScalarAdapters)
                // startsAt and endsAt share the adapter registered for
                // OffsetDateTimeTypes.offsetDateTime, looked up again on each call.
                3 -> startsAt = customScalarAdapters.responseAdapterFor<OffsetDateTime>(OffsetDateTimeTypes.offsetDateTime).fromJson(reader, customScalarAdapters)
                4 -> endsAt = customScalarAdapters.responseAdapterFor<OffsetDateTime>(OffsetDateTimeTypes.offsetDateTime).fromJson(reader, customScalarAdapters)
                5 -> episode = ProgramWithTeachersAdapter.obj(true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // All six fields are required: the first one missing, in the order written here, throws at
        // its !!.
        return CategoryQuery.LiveCafeLottery(
            id = id!!,
            url = url!!,
            viewerHasEntry = viewerHasEntry!!,
            startsAt = startsAt!!,
            endsAt = endsAt!!,
            episode = episode!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CategoryQuery.LiveCafeLottery) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("url")
        customScalarAdapters.responseAdapterFor<String>(UrlTypes.url).toJson(writer, customScalarAdapters, value.url)

        writer.name("viewerHasEntry")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.viewerHasEntry)

        writer.name("startsAt")
        customScalarAdapters.responseAdapterFor<OffsetDateTime>(OffsetDateTimeTypes.offsetDateTime).toJson(writer, customScalarAdapters, value.startsAt)

        writer.name("endsAt")
        customScalarAdapters.responseAdapterFor<OffsetDateTime>(OffsetDateTimeTypes.offsetDateTime).toJson(writer, customScalarAdapters, value.endsAt)

        writer.name("episode")
        ProgramWithTeachersAdapter.obj(true).toJson(writer, customScalarAdapters, value.episode)
    }
}
