/*
 * Converts CampaignEpisode to and from JSON with Moshi's streaming reader and writer. fromJson
 * walks the object once, matching each key by its index in the options table and keeping the value
 * in a local nullable variable. Only after the object closes does it build the data class,
 * throwing if a required key was absent. toJson writes the same 22 keys in a fixed order. Field
 * adapters are looked up once in the constructor and shared between keys of the same type.
 */
package com.torvera.android.torvera_tv.core.data.model

import app.live.Plan
import app.live.ProgramStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.time.OffsetDateTime

public class CampaignEpisodeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CampaignEpisode>() {
    /**
     * Positions in this list are the numbers matched in fromJson's when. Inserting, removing or
     * reordering a name shifts every later branch onto the wrong field. For example, "status" is
     * at index 7, so selectName returns 7 for that key.
     */
    private val options: Options = Options.of("id", "title", "description", "part",
            "cover_image_url", "starts_at", "ends_at", "status", "contents_permission",
            "orientation", "started_at", "ended_at", "program", "streaming_url",
            "archived_video_url", "archive_start_offset", "user_count", "recipes",
            "streaming_variant_streams", "archive_variant_streams", "card_thumbnail_image_url",
            "card_thumbnail_text")

    /**
     * Built for the primitive int class and reused for part as well as id. The last argument is a
     * field name Moshi uses when reporting a failed adapter lookup.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    /**
     * One String adapter serves title, description, cover_image_url and orientation. When it
     * returns null for a JSON null, fromJson turns that into an error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "title")

    /**
     * Also used for ends_at. Moshi has no built-in adapter for OffsetDateTime, so one must be
     * registered on the Moshi passed in; otherwise this lookup fails while the adapter is being
     * constructed.
     */
    private val startsAtAdapter: JsonAdapter<OffsetDateTime> =
            moshi.adapter(OffsetDateTime::class.java, emptySet(), "startsAt")

    private val statusAdapter: JsonAdapter<ProgramStatus> =
            moshi.adapter(ProgramStatus::class.java, emptySet(), "status")

    private val contentsPermissionAdapter: JsonAdapter<Plan> =
            moshi.adapter(Plan::class.java, emptySet(), "contentsPermission")

    /**
     * Same type as startsAtAdapter, but it serves the optional started_at and ended_at, whose null
     * results are kept.
     */
    private val startedAtAdapter: JsonAdapter<OffsetDateTime> =
            moshi.adapter(OffsetDateTime::class.java, emptySet(), "startedAt")

    private val programAdapter: JsonAdapter<Program> = moshi.adapter(Program::class.java,
            emptySet(), "program")

    /**
     * Shared by the four optional String keys: streaming_url, archived_video_url,
     * card_thumbnail_image_url and card_thumbnail_text. A JSON null simply leaves the field null.
     */
    private val streamingUrlAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "streamingUrl")

    /**
     * Uses the boxed Integer class so that a JSON null comes back as null instead of failing. It
     * also reads user_count.
     */
    private val archiveStartOffsetAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "archiveStartOffset")

    /**
     * Types.newParameterizedType builds the List<Recipe> type, so Moshi returns a list adapter
     * that decodes each element as a Recipe.
     */
    private val recipesAdapter: JsonAdapter<List<Recipe>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
            Recipe::class.java), emptySet(), "recipes")

    /**
     * Reads both streaming_variant_streams and archive_variant_streams.
     */
    private val variantStreamsAdapter: JsonAdapter<List<VariantStream>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, VariantStream::class.java),
            emptySet(), "variantStreams")

    /**
     * Every variable starts as null, which is how an absent key is detected after the loop. If a
     * key repeats, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): CampaignEpisode {
        var id: Int? = null
        var title: String? = null
        var description: String? = null
        var part: Int? = null
        var coverImageUrl: String? = null
        var startsAt: OffsetDateTime? = null
        var endsAt: OffsetDateTime? = null
        var status: ProgramStatus? = null
        var contentsPermission: Plan? = null
        var orientation: String? = null
        var startedAt: OffsetDateTime? = null
        var endedAt: OffsetDateTime? = null
        var program: Program? = null
        var streamingUrl: String? = null
        var archivedVideoUrl: String? = null
        var archiveStartOffset: Int? = null
        var userCount: Int? = null
        var recipes: List<Recipe>? = null
        var variantStreams: List<VariantStream>? = null
        var archiveVariantStreams: List<VariantStream>? = null
        var cardThumbnailImageUrl: String? = null
        var cardThumbnailText: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the matching name in options, or -1 for any other
            // key.
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)

                // For a required String key, a present JSON null is reported here through
                // unexpectedNull, which names both the Kotlin property and the JSON key. An absent
                // key is only caught after the loop.
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)

                2 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
                        "description", reader)

                3 -> part = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("part",
                        "part", reader)

                4 -> coverImageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coverImageUrl",
                        "cover_image_url", reader)

                5 -> startsAt = startsAtAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startsAt",
                        "starts_at", reader)

                6 -> endsAt = startsAtAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endsAt",
                        "ends_at", reader)

                7 -> status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                        "status", reader)

                8 -> contentsPermission = contentsPermissionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contentsPermission",
                        "contents_permission", reader)

                9 -> orientation = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orientation",
                        "orientation", reader)

                // From here on every key is optional. A JSON null stores null without error, and a
                // missing key leaves the initial null in place.
                10 -> startedAt = startedAtAdapter.fromJson(reader)
                11 -> endedAt = startedAtAdapter.fromJson(reader)
                12 -> program = programAdapter.fromJson(reader)
                13 -> streamingUrl = streamingUrlAdapter.fromJson(reader)
                14 -> archivedVideoUrl = streamingUrlAdapter.fromJson(reader)
                15 -> archiveStartOffset = archiveStartOffsetAdapter.fromJson(reader)
                16 -> userCount = archiveStartOffsetAdapter.fromJson(reader)
                17 -> recipes = recipesAdapter.fromJson(reader)
                18 -> variantStreams = variantStreamsAdapter.fromJson(reader)
                19 -> archiveVariantStreams = variantStreamsAdapter.fromJson(reader)
                20 -> cardThumbnailImageUrl = streamingUrlAdapter.fromJson(reader)
                21 -> cardThumbnailText = streamingUrlAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value of the dropped key, including nested
                    // objects or arrays; without it the next hasNext would land mid-value.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, so a reader inside an enclosing array or object can continue
        // with the next element.
        reader.endObject()
        // Required values are checked in parameter order, and the first absent one throws. For
        // JSON lacking both title and part, the error names title.
        return CampaignEpisode(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            description = description ?: throw Util.missingProperty("description", "description",
                    reader),
            part = part ?: throw Util.missingProperty("part", "part", reader),
            coverImageUrl = coverImageUrl ?: throw Util.missingProperty("coverImageUrl",
                    "cover_image_url", reader),
            startsAt = startsAt ?: throw Util.missingProperty("startsAt", "starts_at", reader),
            endsAt = endsAt ?: throw Util.missingProperty("endsAt", "ends_at", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
            contentsPermission = contentsPermission ?: throw Util.missingProperty("contentsPermission",
                    "contents_permission", reader),
            orientation = orientation ?: throw Util.missingProperty("orientation", "orientation",
                    reader),
            startedAt = startedAt,
            endedAt = endedAt,
            program = program,
            streamingUrl = streamingUrl,
            archivedVideoUrl = archivedVideoUrl,
            archiveStartOffset = archiveStartOffset,
            userCount = userCount,
            recipes = recipes,
            variantStreams = variantStreams,
            archiveVariantStreams = archiveVariantStreams,
            cardThumbnailImageUrl = cardThumbnailImageUrl,
            cardThumbnailText = cardThumbnailText
        )
    }

    /**
     * A null value is refused rather than written as JSON null. Wrapping the adapter with
     * nullSafe() handles null before this method runs.
     */
    override fun toJson(writer: JsonWriter, value: CampaignEpisode?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written with the same names listed in options, so the output reads back through
        // fromJson. A null optional field goes through its adapter as JSON null, and the writer's
        // serializeNulls setting decides whether that key appears.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("part")
        intAdapter.toJson(writer, value.part)
        writer.name("cover_image_url")
        stringAdapter.toJson(writer, value.coverImageUrl)
        writer.name("starts_at")
        startsAtAdapter.toJson(writer, value.startsAt)
        writer.name("ends_at")
        startsAtAdapter.toJson(writer, value.endsAt)
        writer.name("status")
        statusAdapter.toJson(writer, value.status)
        writer.name("contents_permission")
        contentsPermissionAdapter.toJson(writer, value.contentsPermission)
        writer.name("orientation")
        stringAdapter.toJson(writer, value.orientation)
        writer.name("started_at")
        startedAtAdapter.toJson(writer, value.startedAt)
        writer.name("ended_at")
        startedAtAdapter.toJson(writer, value.endedAt)
        writer.name("program")
        programAdapter.toJson(writer, value.program)
        writer.name("streaming_url")
        streamingUrlAdapter.toJson(writer, value.streamingUrl)
        writer.name("archived_video_url")
        streamingUrlAdapter.toJson(writer, value.archivedVideoUrl)
        writer.name("archive_start_offset")
        archiveStartOffsetAdapter.toJson(writer, value.archiveStartOffset)
        writer.name("user_count")
        archiveStartOffsetAdapter.toJson(writer, value.userCount)
        writer.name("recipes")
        recipesAdapter.toJson(writer, value.recipes)
        writer.name("streaming_variant_streams")
        variantStreamsAdapter.toJson(writer, value.variantStreams)
        writer.name("archive_variant_streams")
        variantStreamsAdapter.toJson(writer, value.archiveVariantStreams)
        writer.name("card_thumbnail_image_url")
        streamingUrlAdapter.toJson(writer, value.cardThumbnailImageUrl)
        writer.name("card_thumbnail_text")
        streamingUrlAdapter.toJson(writer, value.cardThumbnailText)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(CampaignEpisode)"
}
