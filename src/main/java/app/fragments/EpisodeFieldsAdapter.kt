/*
 * Reads and writes the EpisodeFields fragment as flat JSON name/value pairs. fromJson keeps one
 * nullable local per field and fills each one as selectName matches its name against
 * RESPONSE_NAMES. It then builds EpisodeFields and asserts every field the model requires. toJson
 * emits the same eighteen names in the same order. Url and OffsetDateTime values go through
 * adapters looked up in the CustomScalarAdapters passed in, while the two enums travel as raw
 * strings.
 */
package app.fragments

import app.model.EpisodeOrientation
import app.model.LiveStatus
import app.model.OffsetDateTimeTypes
import app.model.UrlTypes
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import java.time.OffsetDateTime

object EpisodeFieldsAdapter : Adapter<EpisodeFields> {

  /**
   * Each local starts null, so after the loop a null means the field was absent or was JSON null.
   * Fields may arrive in any order because each branch assigns only its own local. A repeated name
   * simply overwrites the earlier value.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EpisodeFields {
    var id: String? = null
    var part: Int? = null
    var title: String? = null
    var description: String? = null
    var coverImageUrl: String? = null
    var digestAnimationUrl: String? = null
    var liveStatus: LiveStatus? = null
    var startsAt: OffsetDateTime? = null
    var endsAt: OffsetDateTime? = null
    var startedAt: OffsetDateTime? = null
    var endedAt: OffsetDateTime? = null
    var promotionalText: String? = null
    var isCancelled: Boolean? = null
    var isSpecialLive: Boolean? = null
    var orientation: EpisodeOrientation? = null
    var hasArchive: Boolean? = null
    var viewerHasSubscribed: Boolean? = null
    var requiresGoldSubscription: Boolean? = null
    // The loop runs until selectName yields an index with no branch, and the else branch then ends
    // the read. The returned index is the name's position in RESPONSE_NAMES, so reordering that
    // list without renumbering these branches would store values in the wrong locals.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> part = IntAdapter.fromJson(reader, customScalarAdapters)
        2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> description = StringAdapter.fromJson(reader, customScalarAdapters)
        // coverImageUrl is required, so the Url adapter is used as is. digestAnimationUrl on the
        // next line wraps the same adapter in nullable(), so a JSON null is accepted and stored as
        // null.
        4 -> coverImageUrl = customScalarAdapters.responseAdapterFor<String>(UrlTypes.url).fromJson(reader, customScalarAdapters)
        5 -> digestAnimationUrl = customScalarAdapters.responseAdapterFor<String>(UrlTypes.url).nullable().fromJson(reader, customScalarAdapters)
        6 -> {
          // The raw enum string must be non-null, so a null here throws at once rather than at the
          // assertions after the loop.
          val rawValue = reader.nextString()!!
          // Unrecognised raw values fall back to UNKNOWN__
          liveStatus = LiveStatus.values().find { it.rawValue == rawValue } ?: LiveStatus.UNKNOWN__
        }
        // The four time fields share the OffsetDateTime scalar adapter and are all optional.
        // Either absence or JSON null leaves the local null.
        7 -> startsAt = customScalarAdapters.responseAdapterFor<OffsetDateTime>(OffsetDateTimeTypes.offsetDateTime).nullable().fromJson(reader, customScalarAdapters)
        8 -> endsAt = customScalarAdapters.responseAdapterFor<OffsetDateTime>(OffsetDateTimeTypes.offsetDateTime).nullable().fromJson(reader, customScalarAdapters)
        9 -> startedAt = customScalarAdapters.responseAdapterFor<OffsetDateTime>(OffsetDateTimeTypes.offsetDateTime).nullable().fromJson(reader, customScalarAdapters)
        10 -> endedAt = customScalarAdapters.responseAdapterFor<OffsetDateTime>(OffsetDateTimeTypes.offsetDateTime).nullable().fromJson(reader, customScalarAdapters)
        // promotionalText is the only plain string that may be null. The other string fields use
        // StringAdapter and are asserted non-null below.
        11 -> promotionalText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        12 -> isCancelled = BooleanAdapter.fromJson(reader, customScalarAdapters)
        13 -> isSpecialLive = BooleanAdapter.fromJson(reader, customScalarAdapters)
        14 -> {
          val rawValue = reader.nextString()!!
          // Unrecognised raw values fall back to UNKNOWN__
          orientation = EpisodeOrientation.values().find { it.rawValue == rawValue } ?: EpisodeOrientation.UNKNOWN__
        }
        15 -> hasArchive = BooleanAdapter.fromJson(reader, customScalarAdapters)
        16 -> viewerHasSubscribed = BooleanAdapter.fromJson(reader, customScalarAdapters)
        17 -> requiresGoldSubscription = BooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Required fields are asserted with !!, so a response missing any of them throws
    // NullPointerException here. digestAnimationUrl, the four times and promotionalText pass
    // through as null.
    return EpisodeFields(
            id = id!!,
            part = part!!,
            title = title!!,
            description = description!!,
            coverImageUrl = coverImageUrl!!,
            digestAnimationUrl = digestAnimationUrl,
            liveStatus = liveStatus!!,
            startsAt = startsAt,
            endsAt = endsAt,
            startedAt = startedAt,
            endedAt = endedAt,
            promotionalText = promotionalText,
            isCancelled = isCancelled!!,
            isSpecialLive = isSpecialLive!!,
            orientation = orientation!!,
            hasArchive = hasArchive!!,
            viewerHasSubscribed = viewerHasSubscribed!!,
            requiresGoldSubscription = requiresGoldSubscription!!
    )
  }

  /**
   * Writes names and values only, without opening or closing an object, so the caller must wrap
   * the output. The field order mirrors RESPONSE_NAMES.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EpisodeFields) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("part")
    IntAdapter.toJson(writer, customScalarAdapters, value.part)
    writer.name("title")
    StringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("description")
    StringAdapter.toJson(writer, customScalarAdapters, value.description)
    writer.name("coverImageUrl")
    customScalarAdapters.responseAdapterFor<String>(UrlTypes.url).toJson(writer, customScalarAdapters, value.coverImageUrl)
    writer.name("digestAnimationUrl")
    customScalarAdapters.responseAdapterFor<String>(UrlTypes.url).nullable().toJson(writer, customScalarAdapters, value.digestAnimationUrl)
    writer.name("liveStatus")
    // Enums are written as their rawValue string, which is the same string fromJson reads back.
    writer.value(value.liveStatus.rawValue)
    writer.name("startsAt")
    customScalarAdapters.responseAdapterFor<OffsetDateTime>(OffsetDateTimeTypes.offsetDateTime).nullable().toJson(writer, customScalarAdapters, value.startsAt)
    writer.name("endsAt")
    customScalarAdapters.responseAdapterFor<OffsetDateTime>(OffsetDateTimeTypes.offsetDateTime).nullable().toJson(writer, customScalarAdapters, value.endsAt)
    writer.name("startedAt")
    customScalarAdapters.responseAdapterFor<OffsetDateTime>(OffsetDateTimeTypes.offsetDateTime).nullable().toJson(writer, customScalarAdapters, value.startedAt)
    writer.name("endedAt")
    customScalarAdapters.responseAdapterFor<OffsetDateTime>(OffsetDateTimeTypes.offsetDateTime).nullable().toJson(writer, customScalarAdapters, value.endedAt)
    writer.name("promotionalText")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.promotionalText)
    writer.name("isCancelled")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isCancelled)
    writer.name("isSpecialLive")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isSpecialLive)
    writer.name("orientation")
    writer.value(value.orientation.rawValue)
    writer.name("hasArchive")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.hasArchive)
    writer.name("viewerHasSubscribed")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.viewerHasSubscribed)
    writer.name("requiresGoldSubscription")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.requiresGoldSubscription)
  }

  /**
   * Order matters here, because each name's index is the branch number used in fromJson.
   */
  val RESPONSE_NAMES = listOf("id", "part", "title", "description", "coverImageUrl", "digestAnimationUrl", "liveStatus", "startsAt", "endsAt", "startedAt", "endedAt", "promotionalText", "isCancelled", "isSpecialLive", "orientation", "hasArchive", "viewerHasSubscribed", "requiresGoldSubscription")
}
