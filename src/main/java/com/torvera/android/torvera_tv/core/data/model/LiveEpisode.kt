/*
 * Holds a live episode response: a subscriber flag plus a nested Episode, both read from JSON
 * through the snake_case names in the @Json annotations. Episode can also pass through a Parcel.
 * writeToParcel and the CREATOR handle the same fields in exactly the same order, so any field
 * added, removed or moved must be changed in both places. Enums travel as their constant names and
 * booleans as 1 or 0. Each nullable field except socialShareText is preceded by a presence int.
 * The two lookup methods pick a stream out of liveStreamings by its view type.
 */
package com.torvera.android.torvera_tv.core.data.model

import android.os.Parcel
import android.os.Parcelable

import app.live.Eligibility
import app.live.EpisodeOrientation
import app.live.LiveViewType
import app.live.Plan
import app.live.ProgramStatus

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class LiveEpisode(
    @Json(name = "gold_subscriber")
    val goldSubscriber: Boolean,

    @Json(name = "episode")
    val episode: Episode
) {
    /**
     * Fields up to contentsType are non-null and are written with no presence flag.
     * socialShareText and every field after it may be null.
     */
    @JsonClass(generateAdapter = true)
    data class Episode(
        @Json(name = "id")
        val id: Int,

        @Json(name = "title")
        val title: String,

        @Json(name = "status")
        val status: ProgramStatus,

        @Json(name = "contents_permission")
        val contentsPermission: Plan,

        @Json(name = "enable_stamp")
        val enableStamp: Boolean,

        @Json(name = "enable_gm_stamp")
        val enableGmStamp: Boolean,

        @Json(name = "enable_recipe")
        val enableRecipe: Boolean,

        @Json(name = "enable_recipe_button")
        val enableRecipeButton: Boolean,

        @Json(name = "enable_recipe_card")
        val enableRecipeCard: Boolean,

        @Json(name = "enable_studio_view")
        val enableStudioView: Boolean,

        @Json(name = "enable_event_tracking")
        val enableEventTracking: Boolean,

        @Json(name = "enable_ec")
        val enableEc: Boolean,

        @Json(name = "enable_special_talk")
        val enableSpecialTalk: Boolean,

        @Json(name = "orientation")
        val orientation: EpisodeOrientation,

        @Json(name = "contents_type")
        val contentsType: Eligibility,

        @Json(name = "social_share_text")
        val socialShareText: String?,

        @Json(name = "user_count")
        val userCount: Int?,

        @Json(name = "recipes")
        val recipes: List<Recipe>?,

        @Json(name = "live_streamings")
        val liveStreamings: List<Streaming>?,

        @Json(name = "survey_available")
        val surveyAvailable: Boolean?,

        @Json(name = "teachers")
        val teachers: List<Teacher>?,

        @Json(name = "program")
        val program: Program?
    ) : Parcelable {

        // Returns the first stream named LiveViewType.MAIN, or null when liveStreamings is null,
        // is empty or holds no such entry.
        fun getMainStreaming(): Streaming? =
            liveStreamings?.firstOrNull { it.name == LiveViewType.MAIN }

        // Uses the same search as getMainStreaming, but for the studio-view stream.
        fun getStudioViewStreaming(): Streaming? =
            liveStreamings?.firstOrNull { it.name == LiveViewType.STUDIO_VIEW }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(id)
            out.writeString(title)
            // Enums are stored by name. createFromParcel turns them back with valueOf, which
            // throws IllegalArgumentException if the name is not a constant of that enum.
            out.writeString(status.name)
            out.writeString(contentsPermission.name)
            // Each Boolean becomes 1 or 0, and the reader treats any non-zero int as true.
            out.writeInt(if (enableStamp) 1 else 0)
            out.writeInt(if (enableGmStamp) 1 else 0)
            out.writeInt(if (enableRecipe) 1 else 0)
            out.writeInt(if (enableRecipeButton) 1 else 0)
            out.writeInt(if (enableRecipeCard) 1 else 0)
            out.writeInt(if (enableStudioView) 1 else 0)
            out.writeInt(if (enableEventTracking) 1 else 0)
            out.writeInt(if (enableEc) 1 else 0)
            out.writeInt(if (enableSpecialTalk) 1 else 0)
            out.writeString(orientation.name)
            out.writeString(contentsType.name)
            // writeString accepts null, so socialShareText needs no presence flag, unlike the
            // nullable fields after it.
            out.writeString(socialShareText)
            // A nullable value is written as a flag and then the value: a userCount of 5 writes 1,
            // 5, while null writes only 0.
            when (userCount) {
                null -> out.writeInt(0)
                else -> {
                    out.writeInt(1)
                    out.writeInt(userCount)
                }
            }
            when (recipes) {
                null -> out.writeInt(0)
                else -> {
                    out.writeInt(1)
                    // A list writes its flag, its size and then each element in order, so two
                    // recipes give 1, 2 followed by the two recipe records. An empty list writes
                    // 1, 0 and reads back as an empty list, not null.
                    out.writeInt(recipes.size)
                    recipes.forEach { it.writeToParcel(out, flags) }
                }
            }
            when (liveStreamings) {
                null -> out.writeInt(0)
                else -> {
                    out.writeInt(1)
                    out.writeInt(liveStreamings.size)
                    liveStreamings.forEach { it.writeToParcel(out, flags) }
                }
            }
            when (surveyAvailable) {
                null -> out.writeInt(0)
                else -> {
                    out.writeInt(1)
                    // surveyAvailable takes two ints when present: true writes 1, 1 and false
                    // writes 1, 0.
                    out.writeInt(if (surveyAvailable) 1 else 0)
                }
            }
            when (teachers) {
                null -> out.writeInt(0)
                else -> {
                    out.writeInt(1)
                    out.writeInt(teachers.size)
                    teachers.forEach { it.writeToParcel(out, flags) }
                }
            }
            when (program) {
                null -> out.writeInt(0)
                else -> {
                    out.writeInt(1)
                    // Program is written through its own writeToParcel and read back with the
                    // parcelableCreator for Program.
                    program.writeToParcel(out, flags)
                }
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Episode> = object : Parcelable.Creator<Episode> {
                override fun createFromParcel(parcel: Parcel): Episode {
                    // Arguments are evaluated in the order written. Each readInt or readString
                    // therefore takes the next value in the same sequence that writeToParcel
                    // produced.
                    return Episode(
                        id = parcel.readInt(),
                        title = parcel.readString()!!,
                        status = ProgramStatus.valueOf(parcel.readString()!!),
                        contentsPermission = Plan.valueOf(parcel.readString()!!),
                        enableStamp = parcel.readInt() != 0,
                        enableGmStamp = parcel.readInt() != 0,
                        enableRecipe = parcel.readInt() != 0,
                        enableRecipeButton = parcel.readInt() != 0,
                        enableRecipeCard = parcel.readInt() != 0,
                        enableStudioView = parcel.readInt() != 0,
                        enableEventTracking = parcel.readInt() != 0,
                        enableEc = parcel.readInt() != 0,
                        enableSpecialTalk = parcel.readInt() != 0,
                        orientation = EpisodeOrientation.valueOf(parcel.readString()!!),
                        contentsType = Eligibility.valueOf(parcel.readString()!!),
                        socialShareText = parcel.readString(),
                        userCount = when {
                            // The first readInt is the presence flag, and only a non-zero flag
                            // causes a second int to be read as the value.
                            parcel.readInt() == 0 -> null
                            else -> parcel.readInt()
                        },
                        recipes = when {
                            parcel.readInt() == 0 -> null
                            else -> {
                                // The size read here pre-sizes the list and sets how many elements
                                // are read from the parcel in turn.
                                val size = parcel.readInt()
                                ArrayList<Recipe>(size).apply {
                                    repeat(size) { add(Recipe.CREATOR.createFromParcel(parcel)) }
                                }
                            }
                        },
                        liveStreamings = when {
                            parcel.readInt() == 0 -> null
                            else -> {
                                val size = parcel.readInt()
                                ArrayList<Streaming>(size).apply {
                                    repeat(size) { add(Streaming.CREATOR.createFromParcel(parcel)) }
                                }
                            }
                        },
                        surveyAvailable = when {
                            parcel.readInt() == 0 -> null
                            else -> parcel.readInt() != 0
                        },
                        teachers = when {
                            parcel.readInt() == 0 -> null
                            else -> {
                                val size = parcel.readInt()
                                ArrayList<Teacher>(size).apply {
                                    repeat(size) { add(Teacher.CREATOR.createFromParcel(parcel)) }
                                }
                            }
                        },
                        program = when {
                            parcel.readInt() == 0 -> null
                            else -> {
                                parcelableCreator<Program>().createFromParcel(parcel)
                            }
                        }
                    )
                }

                // Returns an array of nulls for the caller to fill.
                override fun newArray(size: Int): Array<Episode?> = arrayOfNulls(size)
            }
        }
    }
}
