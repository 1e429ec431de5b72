/*
 * Converts ShopPageQuery.Node1 to and from JSON. It first reads __typename and an optional
 * episode, then rewinds the reader so ArchiveAdapter can parse the same object into
 * specialShopProductFields. On write, __typename and episode are named explicitly, and
 * ArchiveAdapter adds its fields to the same open object.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.fragments.ArchiveAdapter
import app.graphql.operations.ShopPageQuery

object EpisodeRefAdapter : Adapter<ShopPageQuery.Node1> {

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ShopPageQuery.Node1 {
    var __typename: String? = null
    var episode: ShopPageQuery.Episode1? = null

    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        // Unlike __typename, episode may be JSON null; nullable() turns that into a null value,
        // and a missing field also leaves it null.
        1 -> episode = ProgramTeachersAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // Rewinding goes back to the start of the current object, so ArchiveAdapter sees every field,
    // including the ones read above.
    reader.rewind()
    val specialShopProductFields = ArchiveAdapter.fromJson(reader, customScalarAdapters)

    // Only __typename is mandatory here; if it is absent, !! throws NullPointerException.
    return ShopPageQuery.Node1(
        __typename = __typename!!,
        episode = episode,
        specialShopProductFields = specialShopProductFields
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ShopPageQuery.Node1) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    writer.name("episode")
    ProgramTeachersAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.episode)

    ArchiveAdapter.toJson(writer, customScalarAdapters, value.specialShopProductFields)
  }

  val RESPONSE_NAMES: List<String> = listOf("__typename", "episode")
}
