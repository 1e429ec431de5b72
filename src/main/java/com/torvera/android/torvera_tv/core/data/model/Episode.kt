/*
 * Episode models one broadcast episode: Moshi fills it from JSON using the snake_case keys, and
 * the class writes itself to and reads itself from an Android Parcel by hand. The broadcast state
 * comes only from the actual start and end times, not from the scheduled ones. writeToParcel and
 * EpisodeCreator.createFromParcel form one wire format and must list the fields in the same order
 * with the same encoding. Booleans travel as 1 or 0, enums as their names and dates as
 * Serializable. A nullable Int, Boolean, object or list goes behind a 0/1 presence int, and lists
 * add a size before their elements. Any new property must be added at the same position in both
 * methods.
 */
package com.torvera.android.torvera_tv.core.data.model

import android.os.Parcel
import android.os.Parcelable
import app.live.Eligibility
import app.live.EpisodeOrientation
import app.live.Plan
import app.live.ProgramStatus
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime
import kotlinx.parcelize.parcelableCreator

/**
 * Moshi codegen builds the adapter at compile time, so clippable falls back to true when the key
 * is missing from the JSON. Every other non-null property has no default, so the JSON must supply
 * it. Moshi has no built-in adapter for OffsetDateTime, so decoding depends on one being
 * registered with the Moshi instance.
 */
@JsonClass(generateAdapter = true)
data class Episode(
        @Json(name = "id") val id: Int,
        @Json(name = "title") val title: String,
        @Json(name = "description") val description: String,
        @Json(name = "part") val part: Int,
        @Json(name = "cover_image_url") val coverImageUrl: String,
        @Json(name = "starts_at") val startsAt: OffsetDateTime,
        @Json(name = "ends_at") val endsAt: OffsetDateTime,
        @Json(name = "status") val status: ProgramStatus,
        @Json(name = "contents_permission") val contentsPermission: Plan,
        @Json(name = "enable_stamp") val enableStamp: Boolean,
        @Json(name = "enable_gm_stamp") val enableGmStamp: Boolean,
        @Json(name = "enable_recipe") val enableRecipe: Boolean,
        @Json(name = "enable_recipe_button") val enableRecipeButton: Boolean,
        @Json(name = "enable_studio_view") val enableStudioView: Boolean,
        @Json(name = "enable_event_tracking") val enableEventTracking: Boolean,
        @Json(name = "orientation") val orientation: EpisodeOrientation,
        @Json(name = "contents_type") val contentsType: Eligibility,
        @Json(name = "enable_ec") val enableEc: Boolean,
        @Json(name = "enable_special_talk") val enableSpecialTalk: Boolean,
        @Json(name = "started_at") val startedAt: OffsetDateTime?,
        @Json(name = "ended_at") val endedAt: OffsetDateTime?,
        @Json(name = "teachers") val teachers: List<Teacher>?,
        @Json(name = "program") val program: Program?,
        @Json(name = "streaming_url") val streamingUrl: String?,
        @Json(name = "social_share_text") val socialShareText: String?,
        @Json(name = "archived_video_url") val archivedVideoUrl: String?,
        @Json(name = "archive_start_offset") val archiveStartOffset: Int?,
        @Json(name = "user_count") val userCount: Int?,
        @Json(name = "archive_expired_at") val archiveExpiredAt: OffsetDateTime?,
        @Json(name = "recipes") val recipes: List<Recipe>?,
        @Json(name = "live_streamings") val liveStreamings: List<Streaming>?,
        @Json(name = "archive_streamings") val archiveStreamings: List<Streaming>?,
        @Json(name = "special_videos") val specialVideos: List<SpecialVideo>?,
        @Json(name = "planning_text") val planningText: String?,
        @Json(name = "survey_available") val surveyAvailable: Boolean?,
        @Json(name = "promotional_text") val promotionalText: String?,
        @Json(name = "archive_comments_url") val archiveCommentsUrl: String?,
        @Json(name = "clippable") val clippable: Boolean = true
) : Parcelable {
        // Broadcast state derived from the actual start and end times
        val isOnAir = startedAt != null && endedAt == null
        // These flags are set once at construction, and exactly one of the three is true. With
        // startedAt null the state is not started, whatever endedAt holds. With startedAt set and
        // endedAt null it is on air. With both set it has ended.
        val hasNotStarted = startedAt == null
        val hasEnded = !isOnAir && !hasNotStarted

        // Returning 0 declares that the parcel holds no file descriptors.
        override fun describeContents(): Int = 0

        // Inside with(out) each write goes to the parcel. The last writeInt returns Unit, which
        // matches the return type of writeToParcel.
        override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
                writeInt(id)
                writeString(title)
                writeString(description)
                writeInt(part)
                writeString(coverImageUrl)
                // Java serialization carries OffsetDateTime, and the reader casts it back. The
                // nullable dates further down use the same call because writeSerializable accepts
                // null.
                writeSerializable(startsAt)
                writeSerializable(endsAt)
                // Enums are stored by name and rebuilt with valueOf, which throws
                // IllegalArgumentException for a name the enum does not contain.
                writeString(status.name)
                writeString(contentsPermission.name)
                // Each Boolean is written as 1 or 0, and the reader turns any non-zero value back
                // into true.
                writeInt(if (enableStamp) 1 else 0)
                writeInt(if (enableGmStamp) 1 else 0)
                writeInt(if (enableRecipe) 1 else 0)
                writeInt(if (enableRecipeButton) 1 else 0)
                writeInt(if (enableStudioView) 1 else 0)
                writeInt(if (enableEventTracking) 1 else 0)
                writeString(orientation.name)
                writeString(contentsType.name)
                writeInt(if (enableEc) 1 else 0)
                writeInt(if (enableSpecialTalk) 1 else 0)
                writeSerializable(startedAt)
                writeSerializable(endedAt)
                // A nullable list is written as a presence flag, then the size, then each element.
                // Two teachers produce 1, 2, then A's fields, then B's fields. An empty list
                // produces 1, 0 and reads back as an empty list, while null produces a single 0
                // and reads back as null.
                if (teachers == null) {
                        writeInt(0)
                } else {
                        writeInt(1)
                        writeInt(teachers.size)
                        teachers.forEach { it.writeToParcel(this, flags) }
                }
                if (program == null) {
                        writeInt(0)
                } else {
                        writeInt(1)
                        // Program writes its own fields here, and the reader rebuilds it with the
                        // creator that parcelableCreator returns for Program.
                        program.writeToParcel(this, flags)
                }
                // writeString encodes null by itself and readString returns it, so nullable
                // strings need no presence flag.
                writeString(streamingUrl)
                writeString(socialShareText)
                writeString(archivedVideoUrl)
                // writeInt cannot carry null, so a flag comes first. An offset of 30 is written as
                // 1, 30, and null is written as a single 0.
                if (archiveStartOffset == null) {
                        writeInt(0)
                } else {
                        writeInt(1)
                        writeInt(archiveStartOffset)
                }
                if (userCount == null) {
                        writeInt(0)
                } else {
                        writeInt(1)
                        writeInt(userCount)
                }
                writeSerializable(archiveExpiredAt)
                if (recipes == null) {
                        writeInt(0)
                } else {
                        writeInt(1)
                        writeInt(recipes.size)
                        recipes.forEach { it.writeToParcel(this, flags) }
                }
                if (liveStreamings == null) {
                        writeInt(0)
                } else {
                        writeInt(1)
                        writeInt(liveStreamings.size)
                        liveStreamings.forEach { it.writeToParcel(this, flags) }
                }
                if (archiveStreamings == null) {
                        writeInt(0)
                } else {
                        writeInt(1)
                        writeInt(archiveStreamings.size)
                        archiveStreamings.forEach { it.writeToParcel(this, flags) }
                }
                if (specialVideos == null) {
                        writeInt(0)
                } else {
                        writeInt(1)
                        writeInt(specialVideos.size)
                        specialVideos.forEach { it.writeToParcel(this, flags) }
                }
                writeString(planningText)
                // The flag keeps all three states apart: null is 0, true is 1, 1 and false is 1,
                // 0.
                if (surveyAvailable == null) {
                        writeInt(0)
                } else {
                        writeInt(1)
                        writeInt(if (surveyAvailable) 1 else 0)
                }
                writeString(promotionalText)
                writeString(archiveCommentsUrl)
                // clippable is non-null, so it is written last with no flag, and the reader reads
                // it last as well.
                writeInt(if (clippable) 1 else 0)
        }

        // EpisodeCreator rebuilds an Episode by consuming values in exactly the order
        // writeToParcel produced them.
        class EpisodeCreator : Parcelable.Creator<Episode> {
                override fun createFromParcel(parcel: Parcel): Episode = with(parcel) {
                        // Kotlin evaluates constructor arguments left to right, so each read takes
                        // the next value in the parcel. The position of each argument therefore
                        // decides which field it fills. The !! on a string read throws if that
                        // slot holds null; the writer puts non-null values there.
                        return Episode(
                                readInt(),
                                readString()!!,
                                readString()!!,
                                readInt(),
                                readString()!!,
                                readSerializable() as OffsetDateTime,
                                readSerializable() as OffsetDateTime,
                                ProgramStatus.valueOf(readString()!!),
                                Plan.valueOf(readString()!!),
                                readInt() != 0,
                                readInt() != 0,
                                readInt() != 0,
                                readInt() != 0,
                                readInt() != 0,
                                readInt() != 0,
                                EpisodeOrientation.valueOf(readString()!!),
                                Eligibility.valueOf(readString()!!),
                                readInt() != 0,
                                readInt() != 0,
                                readSerializable() as OffsetDateTime?,
                                readSerializable() as OffsetDateTime?,
                                if (readInt() == 0) null else {
                                        // The size is read only after a presence flag of 1, which
                                        // mirrors the writer.
                                        val size = readInt()
                                        // Sizing the ArrayList with the known count avoids
                                        // regrowing it while the elements are added.
                                        ArrayList<Teacher>(size).also { list ->
                                                for (i in 0 until size) {
                                                        // Teacher's creator has to read exactly as many
                                                        // values as Teacher.writeToParcel wrote, or every
                                                        // later field shifts.
                                                        list.add(Teacher.CREATOR.createFromParcel(parcel))
                                                }
                                        }
                                },
                                if (readInt() == 0) null else parcelableCreator<Program>().createFromParcel(parcel),
                                readString(),
                                readString(),
                                readString(),
                                if (readInt() == 0) null else readInt(),
                                if (readInt() == 0) null else readInt(),
                                readSerializable() as OffsetDateTime?,
                                if (readInt() == 0) null else {
                                        // Recipes follow the same flag, size and elements layout
                                        // as the teachers list.
                                        val size = readInt()
                                        ArrayList<Recipe>(size).also { list ->
                                                for (i in 0 until size) {
                                                        list.add(Recipe.CREATOR.createFromParcel(parcel))
                                                }
                                        }
                                },
                                if (readInt() == 0) null else {
                                        // These are the live streamings, read before the archive
                                        // list because the writer puts them first.
                                        val size = readInt()
                                        ArrayList<Streaming>(size).also { list ->
                                                for (i in 0 until size) {
                                                        list.add(Streaming.CREATOR.createFromParcel(parcel))
                                                }
                                        }
                                },
                                if (readInt() == 0) null else {
                                        // The archive list uses the same Streaming creator, so
                                        // only its position tells it apart from the live list.
                                        val size = readInt()
                                        ArrayList<Streaming>(size).also { list ->
                                                for (i in 0 until size) {
                                                        list.add(Streaming.CREATOR.createFromParcel(parcel))
                                                }
                                        }
                                },
                                if (readInt() == 0) null else {
                                        // Special videos are the last list; after them come
                                        // planningText, the three-state survey flag, two strings
                                        // and clippable.
                                        val size = readInt()
                                        ArrayList<SpecialVideo>(size).also { list ->
                                                for (i in 0 until size) {
                                                        list.add(SpecialVideo.CREATOR.createFromParcel(parcel))
                                                }
                                        }
                                },
                                readString(),
                                if (readInt() == 0) null else readInt() != 0,
                                readString(),
                                readString(),
                                readInt() != 0
                        )
                }

                /**
                 * The framework uses newArray to get a typed array of empty slots when unparceling
                 * Episode arrays.
                 */
                override fun newArray(size: Int): Array<Episode?> = arrayOfNulls(size)
        }

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Episode> = EpisodeCreator()
        }
}
