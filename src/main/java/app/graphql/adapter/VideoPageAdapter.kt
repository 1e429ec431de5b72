/*
 * Converts ArchiveDetailQuery.OnEpisode between JSON and a Kotlin object. fromJson reads the
 * sixteen fields listed in FIELD_NAMES in one pass. It uses built-in adapters for scalars, the
 * registered custom scalar adapter for the comments URL, and buffered element adapters for the
 * three object lists. It then rewinds so that EpisodeFieldsAdapter can read the episode fragment
 * from the same object. toJson follows that order and appends the fragment's fields last. Every
 * field except archiveCommentsUrl is required, and a missing one throws.
 */
package app.graphql.adapter

import app.fragments.EpisodeFieldsAdapter
import app.graphql.operations.ArchiveDetailQuery
import app.model.UrlTypes
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.MapJsonWriter
import com.apollographql.apollo3.api.json.writeAny
import com.apollographql.apollo3.api.nullable

internal object VideoPageAdapter : Adapter<ArchiveDetailQuery.OnEpisode> {
    /**
     * Each name's position is the number selectName returns, so 0 is __typename and 15 is
     * specialVideos; the when branches rely on this order.
     */
    val FIELD_NAMES = """
        __typename
        hasArchive
        hasSpecialTime
        hasStudioView
        hasSpecialVideo
        hasPlatinumVideo
        hasRecipeCardProduct
        isGmStampEnabled
        socialShareText
        canClip
        viewerCanClip
        archiveStartOffset
        archiveCommentsUrl
        archiveStreamings
        recipes
        specialVideos
    """.trimIndent().split("\n")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArchiveDetailQuery.OnEpisode {
        // Every local starts as null, so the final constructor call can tell which fields never
        // arrived.
        var __typename: String? = null
        var hasArchive: Boolean? = null
        var hasSpecialTime: Boolean? = null
        var hasStudioView: Boolean? = null
        var hasSpecialVideo: Boolean? = null
        var hasPlatinumVideo: Boolean? = null
        var hasRecipeCardProduct: Boolean? = null
        var isGmStampEnabled: Boolean? = null
        var socialShareText: String? = null
        var canClip: Boolean? = null
        var viewerCanClip: Boolean? = null
        var archiveStartOffset: Int? = null
        var archiveCommentsUrl: String? = null
        var archiveStreamings: List<ArchiveDetailQuery.ArchiveStreaming>? = null
        var recipes: List<ArchiveDetailQuery.Recipe>? = null
        var specialVideos: List<ArchiveDetailQuery.SpecialVideo>? = null

        while (true) {
            // Names outside FIELD_NAMES are passed over by selectName, and the loop breaks once
            // the object has no fields left.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

                1 -> hasArchive = BooleanAdapter.fromJson(reader, customScalarAdapters)

                2 -> hasSpecialTime = BooleanAdapter.fromJson(reader, customScalarAdapters)

                3 -> hasStudioView = BooleanAdapter.fromJson(reader, customScalarAdapters)

                4 -> hasSpecialVideo = BooleanAdapter.fromJson(reader, customScalarAdapters)

                5 -> hasPlatinumVideo = BooleanAdapter.fromJson(reader, customScalarAdapters)

                6 -> hasRecipeCardProduct = BooleanAdapter.fromJson(reader, customScalarAdapters)

                7 -> isGmStampEnabled = BooleanAdapter.fromJson(reader, customScalarAdapters)

                8 -> socialShareText = StringAdapter.fromJson(reader, customScalarAdapters)

                9 -> canClip = BooleanAdapter.fromJson(reader, customScalarAdapters)

                10 -> viewerCanClip = BooleanAdapter.fromJson(reader, customScalarAdapters)

                11 -> archiveStartOffset = IntAdapter.fromJson(reader, customScalarAdapters)

                // This is the only field that takes JSON null, through nullable wrapped around the
                // adapter registered for UrlTypes.url.
                12 -> archiveCommentsUrl = customScalarAdapters.responseAdapterFor<String>(UrlTypes.url).nullable()
                    .fromJson(reader, customScalarAdapters)

                13 -> {
                    // Buffered reading gives VideoVariantsAdapter a copy of each element object
                    // that it can rewind.
                    val adapter = ObjectAdapter(VideoVariantsAdapter, true)
                    reader.beginArray()
                    val list = ArrayList<ArchiveDetailQuery.ArchiveStreaming>()
                    // The list is set before the loop, so an empty array gives an empty list
                    // rather than null.
                    archiveStreamings = list
                    while (reader.hasNext()) {
                        list.add(adapter.fromJson(reader, customScalarAdapters))
                    }
                    reader.endArray()
                }

                14 -> {
                    // Each recipe object goes through RecipeAdapter2, which rewinds for its own
                    // fragment, so it needs the buffered copy.
                    val adapter = ObjectAdapter(RecipeAdapter2, true)
                    reader.beginArray()
                    val list = ArrayList<ArchiveDetailQuery.Recipe>()
                    recipes = list
                    while (reader.hasNext()) {
                        list.add(adapter.fromJson(reader, customScalarAdapters))
                    }
                    reader.endArray()
                }

                15 -> {
                    // Special videos follow the same buffered element pattern, one
                    // VideoStreamAdapter call per object.
                    val adapter = ObjectAdapter(VideoStreamAdapter, true)
                    reader.beginArray()
                    val list = ArrayList<ArchiveDetailQuery.SpecialVideo>()
                    specialVideos = list
                    while (reader.hasNext()) {
                        list.add(adapter.fromJson(reader, customScalarAdapters))
                    }
                    reader.endArray()
                }

                else -> break
            }
        }
        // All fields are consumed by now, and going back to the start of the object lets
        // EpisodeFieldsAdapter read the fragment's fields from it.
        reader.rewind()
        val episodeFields = EpisodeFieldsAdapter.fromJson(reader, customScalarAdapters)

        // Example: a payload with hasArchive but no canClip fails at canClip!! with
        // NullPointerException, while an absent archiveCommentsUrl just stays null.
        return ArchiveDetailQuery.OnEpisode(
            __typename = __typename!!,
            hasArchive = hasArchive!!,
            hasSpecialTime = hasSpecialTime!!,
            hasStudioView = hasStudioView!!,
            hasSpecialVideo = hasSpecialVideo!!,
            hasPlatinumVideo = hasPlatinumVideo!!,
            hasRecipeCardProduct = hasRecipeCardProduct!!,
            isGmStampEnabled = isGmStampEnabled!!,
            socialShareText = socialShareText!!,
            canClip = canClip!!,
            viewerCanClip = viewerCanClip!!,
            archiveStartOffset = archiveStartOffset!!,
            archiveCommentsUrl = archiveCommentsUrl,
            archiveStreamings = archiveStreamings!!,
            recipes = recipes!!,
            specialVideos = specialVideos!!,
            episodeFields = episodeFields
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ArchiveDetailQuery.OnEpisode
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("hasArchive")
        // Each of these lines writes one value and then names the next field, so the output still
        // follows the order of FIELD_NAMES.
        BooleanAdapter.toJson(writer, customScalarAdapters, value.hasArchive); writer.name("hasSpecialTime")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.hasSpecialTime); writer.name("hasStudioView")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.hasStudioView); writer.name("hasSpecialVideo")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.hasSpecialVideo); writer.name("hasPlatinumVideo")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.hasPlatinumVideo); writer.name("hasRecipeCardProduct")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.hasRecipeCardProduct); writer.name("isGmStampEnabled")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isGmStampEnabled); writer.name("socialShareText")
        StringAdapter.toJson(writer, customScalarAdapters, value.socialShareText)
        writer.name("canClip")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.canClip); writer.name("viewerCanClip")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.viewerCanClip); writer.name("archiveStartOffset")
        IntAdapter.toJson(writer, customScalarAdapters, value.archiveStartOffset); writer.name("archiveCommentsUrl")
        customScalarAdapters.responseAdapterFor<String>(UrlTypes.url).nullable()
            .toJson(writer, customScalarAdapters, value.archiveCommentsUrl)
        // These three arrays repeat by hand what ObjectAdapter with buffered true does when
        // writing an element.
        writer.name("archiveStreamings")
        writer.beginArray()
        for (item in value.archiveStreamings) {
            // A null element is written as JSON null instead of an object.
            if (item == null) { writer.nullValue(); continue }
            // Objects are buffered through a map writer unless the target already is one
            if (writer !is MapJsonWriter) {
                // The element is built as an in-memory map and then copied into writer with
                // writeAny; the !! relies on root being set once endObject has closed the object.
                val mapWriter = MapJsonWriter()
                mapWriter.beginObject()
                VideoVariantsAdapter.toJson(mapWriter, customScalarAdapters, item)
                mapWriter.endObject()
                writer.writeAny(mapWriter.root()!!)
            } else {
                // When writer is already a MapJsonWriter, the element goes straight into it and
                // the extra copy is skipped.
                writer.beginObject()
                VideoVariantsAdapter.toJson(writer, customScalarAdapters, item)
                writer.endObject()
            }
        }
        writer.endArray()
        writer.name("recipes")
        writer.beginArray()
        for (item in value.recipes) {
            // Recipes use the same choice between direct and buffered writing, but without the
            // null-element check.
            if (writer !is MapJsonWriter) {
                val mapWriter = MapJsonWriter()
                mapWriter.beginObject()
                RecipeAdapter2.toJson(mapWriter, customScalarAdapters, item)
                mapWriter.endObject()
                writer.writeAny(mapWriter.root()!!)
            } else {
                writer.beginObject()
                RecipeAdapter2.toJson(writer, customScalarAdapters, item)
                writer.endObject()
            }
        }
        writer.endArray()
        writer.name("specialVideos")
        writer.beginArray()
        for (item in value.specialVideos) {
            // Special videos repeat the same choice, with VideoStreamAdapter writing each object.
            if (writer !is MapJsonWriter) {
                val mapWriter = MapJsonWriter()
                mapWriter.beginObject()
                VideoStreamAdapter.toJson(mapWriter, customScalarAdapters, item)
                mapWriter.endObject()
                writer.writeAny(mapWriter.root()!!)
            } else {
                writer.beginObject()
                VideoStreamAdapter.toJson(writer, customScalarAdapters, item)
                writer.endObject()
            }
        }
        writer.endArray()
        // The fragment's fields land in the enclosing object after specialVideos, matching the
        // rewind-based read in fromJson.
        EpisodeFieldsAdapter.toJson(writer, customScalarAdapters, value.episodeFields)
    }
}
