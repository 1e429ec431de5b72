/*
 * Converts SpecialTalk to and from a JSON object with Moshi, using separate nested adapters for
 * the date-times, the meeting object and the user list. Decoding fills nullable locals from keys
 * in any order and requires only id. The other four fields pass through as found and stay null
 * when their key is absent. Encoding always writes all five keys.
 */
package com.torvera.android.torvera_tv.core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import org.threeten.bp.OffsetDateTime

class SpecialTalkJsonAdapter(moshi: Moshi) : JsonAdapter<SpecialTalk>() {
  /**
   * The indices of these names must line up with the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "started_at",
      "ended_at",
      "special_talk_meeting",
      "special_talk_users")
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  /**
   * One adapter handles both started_at and ended_at, and how date strings are parsed depends on
   * the OffsetDateTime adapter registered with this Moshi instance.
   */
  private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "startedAt")

  private val specialTalkMeetingAdapter: JsonAdapter<SpecialTalkMeeting> =
      moshi.adapter(SpecialTalkMeeting::class.java, emptySet(), "specialTalkMeeting")

  /**
   * A parameterized List<SpecialTalkUser> type is needed so that Moshi resolves the element
   * adapter rather than treating it as a raw list.
   */
  private val specialTalkUsersAdapter: JsonAdapter<List<SpecialTalkUser>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SpecialTalkUser::class.java),
      emptySet(), "specialTalkUsers")

  override fun toString(): String = "GeneratedJsonAdapter(SpecialTalk)"

  override fun fromJson(reader: JsonReader): SpecialTalk {
    var id: Int? = null
    var startedAt: OffsetDateTime? = null
    var endedAt: OffsetDateTime? = null
    var specialTalkMeeting: SpecialTalkMeeting? = null
    var specialTalkUsers: List<SpecialTalkUser>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Only id is checked for an explicit null. The other branches store whatever their adapter
        // returns.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader) 
        1 -> startedAt = offsetDateTimeAdapter.fromJson(reader) 
        2 -> endedAt = offsetDateTimeAdapter.fromJson(reader) 
        3 -> specialTalkMeeting = specialTalkMeetingAdapter.fromJson(reader) 
        4 -> specialTalkUsers = specialTalkUsersAdapter.fromJson(reader) 
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"id": 3} alone yields a SpecialTalk with id 3 and the other four fields null,
    // while input with no id makes missingProperty throw.
    return SpecialTalk(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        startedAt = startedAt,
        endedAt = endedAt,
        specialTalkMeeting = specialTalkMeeting,
        specialTalkUsers = specialTalkUsers
    )
  }

  override fun toJson(writer: JsonWriter, value: SpecialTalk?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("started_at")
    offsetDateTimeAdapter.toJson(writer, value.startedAt)
    writer.name("ended_at")
    offsetDateTimeAdapter.toJson(writer, value.endedAt)
    writer.name("special_talk_meeting")
    specialTalkMeetingAdapter.toJson(writer, value.specialTalkMeeting)
    writer.name("special_talk_users")
    specialTalkUsersAdapter.toJson(writer, value.specialTalkUsers)
    writer.endObject()
  }
}
