/*
 * Converts one stamp of the new-stamps subscription between JSON and Stamp. fromJson fills ten
 * local variables by matching each incoming name against RESPONSE_KEYS, then builds the Stamp
 * after the loop. toJson writes the ten fields back in list order. Both methods work within an
 * object that StampListAdapter opens through obj().
 */
package api.episode

import app.episode.rx.NewStampsSubscription.Stamp
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object StampAdapter : Adapter<Stamp> {
  /**
   * Indices map to the when branches in fromJson: "stampId" is 3 and "ticket" is 7. Inserting a
   * name mid-list shifts every later branch onto the wrong field.
   */
  public val RESPONSE_KEYS = listOf("episodeId", "stampKey", "postedAt", "stampId",
      "stampImageUrl", "userId", "point", "ticket", "userName", "userIconImageUrl")

  /**
   * Names can arrive in any order, and a repeated name keeps the last value read.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      app.episode.rx.NewStampsSubscription.Stamp {
    var episodeId: Int? = null
    var stampKey: String? = null
    var postedAt: String? = null
    var stampId: Int? = null
    var stampImageUrl: String? = null
    var userId: Int? = null
    var point: Int? = null
    var ticket: Int? = null
    var userName: String? = null
    var userIconImageUrl: String? = null
    // The loop ends at the first selectName result that no branch handles.
    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> episodeId = IntAdapter.fromJson(reader, customScalarAdapters)
        1 -> stampKey = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> postedAt = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> stampId = IntAdapter.fromJson(reader, customScalarAdapters)
        4 -> stampImageUrl = StringAdapter.fromJson(reader, customScalarAdapters)
        5 -> userId = IntAdapter.fromJson(reader, customScalarAdapters)
        6 -> point = IntAdapter.fromJson(reader, customScalarAdapters)
        7 -> ticket = IntAdapter.fromJson(reader, customScalarAdapters)
        8 -> userName = StringAdapter.fromJson(reader, customScalarAdapters)
        9 -> userIconImageUrl = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Stamp has no optional field, unlike Comment's commentType. All ten keys must be present;
    // otherwise the first null variable's !! throws NullPointerException and no Stamp is returned.
    return Stamp(
      episodeId = episodeId!!,
      stampKey = stampKey!!,
      postedAt = postedAt!!,
      stampId = stampId!!,
      stampImageUrl = stampImageUrl!!,
      userId = userId!!,
      point = point!!,
      ticket = ticket!!,
      userName = userName!!,
      userIconImageUrl = userIconImageUrl!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: app.episode.rx.NewStampsSubscription.Stamp
  ) {
    // Only names and values are written here; the caller has already opened the object.
    writer.name("episodeId")
    IntAdapter.toJson(writer, customScalarAdapters, value.episodeId)
    writer.name("stampKey")
    StringAdapter.toJson(writer, customScalarAdapters, value.stampKey)
    writer.name("postedAt")
    StringAdapter.toJson(writer, customScalarAdapters, value.postedAt)
    writer.name("stampId")
    IntAdapter.toJson(writer, customScalarAdapters, value.stampId)
    writer.name("stampImageUrl")
    StringAdapter.toJson(writer, customScalarAdapters, value.stampImageUrl)
    writer.name("userId")
    IntAdapter.toJson(writer, customScalarAdapters, value.userId)
    writer.name("point")
    IntAdapter.toJson(writer, customScalarAdapters, value.point)
    writer.name("ticket")
    IntAdapter.toJson(writer, customScalarAdapters, value.ticket)
    writer.name("userName")
    StringAdapter.toJson(writer, customScalarAdapters, value.userName)
    writer.name("userIconImageUrl")
    StringAdapter.toJson(writer, customScalarAdapters, value.userIconImageUrl)
  }
}
