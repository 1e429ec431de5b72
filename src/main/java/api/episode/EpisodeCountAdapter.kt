/*
 * Converts the subscription's OnPutUser fragment to and from JSON through its two integer fields,
 * episodeId and totalCount. Both directions read or write name/value pairs only, so the caller
 * must already be inside the enclosing JSON object.
 */
package api.episode

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.episode.rx.UserCountSubscription

object EpisodeCountAdapter : Adapter<UserCountSubscription.OnPutUser> {
  val RESPONSE_NAMES = listOf("episodeId", "totalCount")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: UserCountSubscription.OnPutUser) {
    writer.name("episodeId")
    IntAdapter.toJson(writer, customScalarAdapters, `value`.episodeId)
    writer.name("totalCount")
    IntAdapter.toJson(writer, customScalarAdapters, `value`.totalCount)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserCountSubscription.OnPutUser {
    var episodeId: Int? = null
    var totalCount: Int? = null

    loop@ while (true) {
      // selectName gives the field's index in RESPONSE_NAMES. Any other result ends the loop, so
      // an absent field stays null and the !! below throws.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> episodeId = IntAdapter.fromJson(reader, customScalarAdapters)
        1 -> totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    return UserCountSubscription.OnPutUser(
      episodeId!!,
      totalCount!!
    )
  }
}
