/*
 * Converts LiveEpisode.Episode to and from JSON with Moshi. The constructor looks up one delegate
 * adapter per field type from the given Moshi. fromJson reads the object once, matches each name
 * against options, and keeps each delegate's result in a nullable local. After the object ends it
 * checks the required fields and builds the episode. toJson writes every field in a fixed order
 * through the same delegates. Fifteen fields are required and seven may be absent or null. Apart
 * from those delegates the adapter holds no state.
 */
package com.torvera.android.torvera_tv.core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import app.live.Eligibility
import app.live.EpisodeOrientation
import app.live.Plan
import app.live.ProgramStatus

/**
 * All delegates are looked up while the adapter is being built. If Moshi cannot adapt Recipe,
 * Streaming, Teacher, Program or one of the enum types, construction fails rather than the first
 * parse.
 */
public class LiveEpisode_EpisodeJsonAdapter(moshi: Moshi) : JsonAdapter<LiveEpisode.Episode>()
    {
    /**
     * Positions 0 to 21 are the values the when in fromJson branches on. Inserting a name anywhere
     * but the end shifts every later branch. toJson writes its own literal names, so renaming a
     * wire name means changing both places.
     */
    public val options: JsonReader.Options = JsonReader.Options.of(
        "id", "title", "status", "contents_permission", "enable_stamp",
        "enable_gm_stamp", "enable_recipe", "enable_recipe_button",
        "enable_recipe_card", "enable_studio_view", "enable_event_tracking",
        "enable_ec", "enable_special_talk", "orientation", "contents_type",
        "social_share_text", "user_count", "recipes", "live_streamings",
        "survey_available", "teachers", "program"
       )

    /**
     * Uses the primitive int type and is used only for id, which cannot be null.
     */
    public val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
        emptySet(), "id")

    public val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "title")

    public val statusAdapter: JsonAdapter<ProgramStatus> =
        moshi.adapter(ProgramStatus::class.java, emptySet(), "status")

    public val contentsPermissionAdapter: JsonAdapter<Plan> = moshi.adapter(Plan::class.java,
        emptySet(), "contentsPermission")

    /**
     * One adapter serves all nine enable_* flags in both directions. The "enableStamp" label is
     * only the name of the first field that uses it.
     */
    public val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
        emptySet(), "enableStamp")

    public val orientationAdapter: JsonAdapter<EpisodeOrientation> =
        moshi.adapter(EpisodeOrientation::class.java, emptySet(), "orientation")

    public val contentsTypeAdapter: JsonAdapter<Eligibility> =
        moshi.adapter(Eligibility::class.java, emptySet(), "contentsType")

    /**
     * Uses the same String type as stringAdapter but is typed as nullable. A null
     * social_share_text is stored as null instead of being rejected.
     */
    public val socialShareTextAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "socialShareText")

    /**
     * Uses the object Int type rather than the primitive one, so user_count may be null or absent.
     */
    public val userCountAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "userCount")

    /**
     * Types.newParameterizedType builds the List<Recipe> type, so Moshi resolves the element
     * adapter for Recipe. The same approach is used for streamings and teachers below.
     */
    public val recipesAdapter: JsonAdapter<List<Recipe>?> = moshi.adapter(Types.newParameterizedType(
        List::class.java, Recipe::class.java), emptySet(), "recipes")

    public val liveStreamingsAdapter: JsonAdapter<List<Streaming>?> = moshi.adapter(Types.newParameterizedType(
        List::class.java, Streaming::class.java), emptySet(), "liveStreamings")

    public val surveyAvailableAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "surveyAvailable")

    public val teachersAdapter: JsonAdapter<List<Teacher>?> = moshi.adapter(Types.newParameterizedType(
        List::class.java, Teacher::class.java), emptySet(), "teachers")

    public val programAdapter: JsonAdapter<Program?> = moshi.adapter(Program::class.java,
        emptySet(), "program")


    /**
     * The order of fields in the JSON does not matter, and a repeated name overwrites the earlier
     * value. A required field that is present but null fails at once with unexpectedNull. A
     * required field that never appears fails only after the whole object is read, with
     * missingProperty. For example, {"id":1} passes id and then fails because title is missing.
     */
    public override fun fromJson(reader: JsonReader): LiveEpisode.Episode
        {
        // Every local starts as null, meaning "not seen yet". The required ones are tested for
        // exactly that after the loop.
        var id: Int? = null
        var title: String? = null
        var status: ProgramStatus? = null
        var contentsPermission: Plan? = null
        var enableStamp: Boolean? = null

        var recipes: List<Recipe>? = null
        var liveStreamings: List<Streaming>? = null
        var surveyAvailable: Boolean? = null
        var teachers: List<Teacher>? = null
        var program: Program? = null
        // Must come before the loop: it consumes the opening brace, and reading fails if the next
        // token is not an object.
        reader.beginObject()

        var socialShareText: String? = null
        var userCount: Int? = null

        var contentsType: Eligibility? = null

        var orientation: EpisodeOrientation? = null

        var enableEventTracking: Boolean? = null
        var enableEc: Boolean? = null
        var enableSpecialTalk: Boolean? = null
        var enableGmStamp: Boolean? = null
        var enableRecipe: Boolean? = null
        var enableRecipeButton: Boolean? = null
        var enableRecipeCard: Boolean? = null
        var enableStudioView: Boolean? = null

        while (reader.hasNext())
            {
            // Position of the name in options, or -1 for an unknown name
            val index: Int = reader.selectName(this.options)
            when(index)
                {
                -1 -> {
                    // Discards an unknown key together with its whole value, including any nested
                    // object or array, so extra fields do not stop the parse.
                    reader.skipName()
                    reader.skipValue()
                    continue
                    }
                0 -> {
                    id = this.intAdapter.fromJson(reader)
                    // A null result here means the JSON held an explicit null for a required
                    // field. That is reported separately from the field being absent.
                    if (id == null)
                        {
                        throw Util.unexpectedNull("id", "id", reader)
                        }
                    }
                1 -> {
                    title = this.stringAdapter.fromJson(reader)
                    if (title == null)
                        {
                        throw Util.unexpectedNull("title", "title", reader)
                        }
                    }
                2 -> {
                    status = this.statusAdapter.fromJson(reader)
                    if (status == null)
                        {
                        throw Util.unexpectedNull("status", "status", reader)
                        }
                    }

                // The Kotlin name and the JSON name differ here, and both are passed so the error
                // can name each.
                3 -> {
                    contentsPermission = this.contentsPermissionAdapter.fromJson(reader)
                    if (contentsPermission == null)
                        {
                        throw Util.unexpectedNull("contentsPermission",
                            "contents_permission", reader)
                        }
                    }

                4 -> {
                    enableStamp = this.booleanAdapter.fromJson(reader)
                    if (enableStamp == null)
                        {
                        throw Util.unexpectedNull("enableStamp", "enable_stamp", reader)
                        }
                    }

                // Flags 5 to 12 reuse the shared booleanAdapter, and each repeats the same null
                // rejection as enable_stamp.
                5 -> {
                    enableGmStamp = this.booleanAdapter.fromJson(reader)
                    if (enableGmStamp == null)
                        {
                        throw Util.unexpectedNull("enableGmStamp", "enable_gm_stamp", reader)
                        }
                    }
                6 -> {
                    enableRecipe = this.booleanAdapter.fromJson(reader)
                    if (enableRecipe == null)
                        {
                        throw Util.unexpectedNull("enableRecipe", "enable_recipe", reader)
                        }
                    }
                7 -> {
                    enableRecipeButton = this.booleanAdapter.fromJson(reader)
                    if (enableRecipeButton == null)
                        {
                        throw Util.unexpectedNull("enableRecipeButton", "enable_recipe_button", reader)
                        }
                    }

                8 -> {
                    enableRecipeCard = this.booleanAdapter.fromJson(reader)
                    if (enableRecipeCard == null)
                        {
                        throw Util.unexpectedNull("enableRecipeCard", "enable_recipe_card", reader)
                        }
                    }

                9 -> {
                    enableStudioView = this.booleanAdapter.fromJson(reader)
                    if (enableStudioView == null)
                        {
                        throw Util.unexpectedNull("enableStudioView", "enable_studio_view", reader)
                        }
                    }
                10 -> {
                    enableEventTracking = this.booleanAdapter.fromJson(reader)
                    if (enableEventTracking == null)
                        {
                        throw Util.unexpectedNull("enableEventTracking", "enable_event_tracking", reader)
                        }
                    }
                11 -> {
                    enableEc = this.booleanAdapter.fromJson(reader)
                    if (enableEc == null)
                        {
                        throw Util.unexpectedNull("enableEc", "enable_ec", reader)
                        }
                    }
                12 -> {
                    enableSpecialTalk = this.booleanAdapter.fromJson(reader)
                    if (enableSpecialTalk == null)
                        {
                        throw Util.unexpectedNull("enableSpecialTalk", "enable_special_talk", reader)
                        }
                    }
                13 -> {
                    orientation = this.orientationAdapter.fromJson(reader)
                    if (orientation == null)
                        {
                        throw Util.unexpectedNull("orientation", "orientation", reader)
                        }
                    }
                14 -> {
                    contentsType = this.contentsTypeAdapter.fromJson(reader)
                    if (contentsType == null)
                        {
                        throw Util.unexpectedNull("contentsType", "contents_type", reader)
                        }
                    }
                // Branches 15 to 21 store whatever the delegate returns, null included, with no
                // check. These properties stay null when they are absent or null in the JSON.
                15 -> {
                    socialShareText = this.socialShareTextAdapter.fromJson(reader)
                    }
                16 -> {
                    userCount = this.userCountAdapter.fromJson(reader)
                    }
                17 -> {
                    recipes = this.recipesAdapter.fromJson(reader)
                    }
                18 -> {
                    liveStreamings = this.liveStreamingsAdapter.fromJson(reader)
                    }
                19 -> {
                    surveyAvailable = this.surveyAvailableAdapter.fromJson(reader)
                    }
                20 -> {
                    teachers = this.teachersAdapter.fromJson(reader)
                    }
                21 -> {
                    program = this.programAdapter.fromJson(reader)
                    }
                }
            }
        // Consumes the closing brace. The required-field checks below run only once every name has
        // been seen.
        reader.endObject()
        // The checks run in declaration order, so the first missing field is the one reported. For
        // example, if both title and orientation are missing, the error names title.
        if (id == null)
            {
            throw Util.missingProperty("id", "id", reader)
            }
        // Copies id after the check, narrowing Int? to Int for the constructor.
        val intValue: Int = id
        if (title == null)
            {
            throw Util.missingProperty("title", "title", reader)
            }
        if (status == null)
            {
            throw Util.missingProperty("status", "status", reader)
            }
        if (contentsPermission == null)
            {
            throw Util.missingProperty("contentsPermission", "contents_permission", reader)
            }

        if (enableStamp == null)
            {
            throw Util.missingProperty("enableStamp", "enable_stamp", reader)
            }
        // booleanValue through booleanValue8 hold the nine flags in constructor order: stamp, gm
        // stamp, recipe, recipe button, recipe card, studio view, event tracking, ec, special
        // talk.
        val booleanValue = enableStamp

        if (enableGmStamp == null)
            {
            throw Util.missingProperty("enableGmStamp", "enable_gm_stamp", reader)
            }
        val booleanValue1 = enableGmStamp

        if (enableRecipe == null)
            {
            throw Util.missingProperty("enableRecipe", "enable_recipe", reader)
            }
        val booleanValue2 = enableRecipe

        if (enableRecipeButton == null)
            {
            throw Util.missingProperty("enableRecipeButton", "enable_recipe_button", reader)
            }

        val booleanValue3 = enableRecipeButton
        if (enableRecipeCard == null)
            {
            throw Util.missingProperty("enableRecipeCard", "enable_recipe_card", reader)
            }
        val booleanValue4 = enableRecipeCard

        if (enableStudioView == null)
            {
            throw Util.missingProperty("enableStudioView", "enable_studio_view", reader)
            }
        val booleanValue5 = enableStudioView

        if (enableEventTracking == null)
            {
            throw Util.missingProperty("enableEventTracking", "enable_event_tracking", reader)
            }
        val booleanValue6 = enableEventTracking

        if (enableEc == null)
            {
            throw Util.missingProperty("enableEc", "enable_ec", reader)
            }
        val booleanValue7 = enableEc

        if (enableSpecialTalk == null)
            {
            throw Util.missingProperty("enableSpecialTalk", "enable_special_talk", reader)
            }
        val booleanValue8 = enableSpecialTalk

        if (orientation == null)
            {
            throw Util.missingProperty("orientation", "orientation", reader)
            }
        // The last check is inverted. The episode is built only when contentsType is present;
        // otherwise control falls through to the throw below.
        if (contentsType != null)
            {
            // The arguments are positional and must follow the constructor's parameter order.
            // Swapping two Boolean flags would still compile and would silently swap their values.
            return LiveEpisode.Episode(intValue, title, status, contentsPermission, booleanValue, booleanValue1, booleanValue2, booleanValue3, booleanValue4, booleanValue5, booleanValue6, booleanValue7, booleanValue8, orientation, contentsType, socialShareText, userCount, recipes, liveStreamings, surveyAvailable, teachers, program)
            }
        throw Util.missingProperty("contentsType", "contents_type", reader)
        }

    /**
     * Writes the names in the same order as options, each followed by its value through the
     * delegate that fromJson uses for it.
     */
    public override fun toJson(writer: JsonWriter, value: LiveEpisode.Episode?)
        {
        if (value != null)
            {
            writer.beginObject()
            writer.name("id")
            this.intAdapter.toJson(writer, value.id)
            writer.name("title")
            this.stringAdapter.toJson(writer, value.title)
            writer.name("status")
            this.statusAdapter.toJson(writer, value.status)
            writer.name("contents_permission")
            this.contentsPermissionAdapter.toJson(writer, value.contentsPermission)
            writer.name("enable_stamp")
            this.booleanAdapter.toJson(writer, value.enableStamp)
            writer.name("enable_gm_stamp")
            this.booleanAdapter.toJson(writer, value.enableGmStamp)
            writer.name("enable_recipe")
            this.booleanAdapter.toJson(writer, value.enableRecipe)
            writer.name("enable_recipe_button")
            this.booleanAdapter.toJson(writer, value.enableRecipeButton)
            writer.name("enable_recipe_card")
            this.booleanAdapter.toJson(writer, value.enableRecipeCard)
            writer.name("enable_studio_view")
            this.booleanAdapter.toJson(writer, value.enableStudioView)
            writer.name("enable_event_tracking")
            this.booleanAdapter.toJson(writer, value.enableEventTracking)
            writer.name("enable_ec")
            this.booleanAdapter.toJson(writer, value.enableEc)
            writer.name("enable_special_talk")
            this.booleanAdapter.toJson(writer, value.enableSpecialTalk)
            writer.name("orientation")
            this.orientationAdapter.toJson(writer, value.orientation)
            writer.name("contents_type")
            this.contentsTypeAdapter.toJson(writer, value.contentsType)
            // The seven optional fields are written too. For a null one, the output depends on its
            // nullable delegate and on how the writer handles nulls.
            writer.name("social_share_text")
            this.socialShareTextAdapter.toJson(writer, value.socialShareText)
            writer.name("user_count")
            this.userCountAdapter.toJson(writer, value.userCount)
            writer.name("recipes")
            this.recipesAdapter.toJson(writer, value.recipes)
            writer.name("live_streamings")
            this.liveStreamingsAdapter.toJson(writer, value.liveStreamings)
            writer.name("survey_available")
            this.surveyAvailableAdapter.toJson(writer, value.surveyAvailable)
            writer.name("teachers")
            this.teachersAdapter.toJson(writer, value.teachers)
            writer.name("program")
            this.programAdapter.toJson(writer, value.program)
            writer.endObject()
            return
            }
        // A null episode is rejected rather than written as JSON null.
        throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

    public override fun toString(): String
        {
        // The capacity 41 is 21 for "GeneratedJsonAdapter(", plus 19 for "LiveEpisode.Episode",
        // plus 1 for ')'. The builder therefore never has to grow.
        val sb: StringBuilder = StringBuilder(41)
        sb.append("GeneratedJsonAdapter(")
        sb.append("LiveEpisode.Episode")
        sb.append(')')
        return sb.toString()
        }
    }
