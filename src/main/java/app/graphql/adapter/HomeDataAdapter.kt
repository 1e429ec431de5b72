/*
 * Converts the whole TopPageQuery response between JSON and TopPageQuery.Data. The data has eight
 * top-level fields, and each one is handed to its own object adapter. Reading keeps one nullable
 * local per field, fills them in whatever order the keys arrive and stops once selectName finds no
 * more known fields. It then requires every field except cart. Writing emits the fields in the
 * fixed order of RESPONSE_NAMES into an object the caller has already opened. Each nested object
 * is opened and closed here, since the inner adapters write only the fields inside it.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.nullable

import com.apollographql.apollo3.api.json.writeAny

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.MapJsonWriter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.operations.TopPageQuery

public object HomeDataAdapter : Adapter<TopPageQuery.Data> {
  public val RESPONSE_NAMES: List<String> = listOf(
    "viewer",
    "cart",
    "categories",
    "onAirEpisodes",
    "scheduledEpisodes",
    "convertingArchiveEpisodes",
    "freeArchiveEpisodes",
    "liveCafeLotteries",
  )

  /**
   * Each when branch index matches the position of its name in RESPONSE_NAMES. Adding or
   * reordering a name means changing the branch numbers to match.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopPageQuery.Data {
    var viewer: TopPageQuery.Viewer? = null
    var cart: TopPageQuery.Cart? = null
    var categories: TopPageQuery.Categories? = null
    var onAirEpisodes: TopPageQuery.OnAirEpisodes? = null
    var scheduledEpisodes: TopPageQuery.ScheduledEpisodes? = null
    var convertingArchiveEpisodes: TopPageQuery.ConvertingArchiveEpisodes? = null
    var freeArchiveEpisodes: TopPageQuery.FreeArchiveEpisodes? = null
    var liveCafeLotteries: TopPageQuery.LiveCafeLotteries? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Only viewer is read through a buffered ObjectAdapter, and toJson mirrors this by
        // buffering viewer alone.
        0 -> viewer = ObjectAdapter(TypenameEntryAdapter3, true).fromJson(reader, customScalarAdapters)
        // cart is the only nullable field, so a JSON null gives a null cart. Every other field
        // must be a JSON object.
        1 -> cart = ObjectAdapter(MetaAdapter, true).nullable().fromJson(reader, customScalarAdapters)
        2 -> categories = ObjectAdapter(CategoriesAdapter, false).fromJson(reader, customScalarAdapters)
        3 -> onAirEpisodes = ObjectAdapter(EdgesAdapter4, false).fromJson(reader, customScalarAdapters)
        4 -> scheduledEpisodes = ObjectAdapter(EdgesAdapter7, false).fromJson(reader, customScalarAdapters)
        5 -> convertingArchiveEpisodes = ObjectAdapter(ConvertingArchiveEpisodesAdapter, false).fromJson(reader, customScalarAdapters)
        6 -> freeArchiveEpisodes = ObjectAdapter(EdgesResponseAdapter, false).fromJson(reader, customScalarAdapters)
        7 -> liveCafeLotteries = ObjectAdapter(EdgesContainerAdapter, false).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // If any key other than cart is missing, its local stays null and the matching !! throws. For
    // example, a response with no liveCafeLotteries key fails on the last argument even when the
    // other seven are present.
    return TopPageQuery.Data(
      viewer = viewer!!,
      cart = cart,
      categories = categories!!,
      onAirEpisodes = onAirEpisodes!!,
      scheduledEpisodes = scheduledEpisodes!!,
      convertingArchiveEpisodes = convertingArchiveEpisodes!!,
      freeArchiveEpisodes = freeArchiveEpisodes!!,
      liveCafeLotteries = liveCafeLotteries!!,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: TopPageQuery.Data) {
    writer.name("viewer")
    // Buffer the object first unless the writer already collects values into a map
    if (writer !is MapJsonWriter) {
      val bufferedWriter = MapJsonWriter()
      bufferedWriter.beginObject()
      TypenameEntryAdapter3.toJson(bufferedWriter, customScalarAdapters, value.viewer)
      bufferedWriter.endObject()
      writer.writeAny(bufferedWriter.root()!!)
    } else {
      writer.beginObject()
      TypenameEntryAdapter3.toJson(writer, customScalarAdapters, value.viewer)
      writer.endObject()
    }
    writer.name("cart")
    // For a null cart, nullable() writes a JSON null and skips MetaAdapter.
    ObjectAdapter(MetaAdapter, true).nullable().toJson(writer, customScalarAdapters, value.cart)
    writer.name("categories")
    // beginObject and endObject surround each inner adapter call because CategoriesAdapter and the
    // ones that follow write only the object's fields.
    writer.beginObject()
    CategoriesAdapter.toJson(writer, customScalarAdapters, value.categories)
    writer.endObject()
    writer.name("onAirEpisodes")
    writer.beginObject()
    EdgesAdapter4.toJson(writer, customScalarAdapters, value.onAirEpisodes)
    writer.endObject()
    writer.name("scheduledEpisodes")
    writer.beginObject()
    EdgesAdapter7.toJson(writer, customScalarAdapters, value.scheduledEpisodes)
    writer.endObject()
    writer.name("convertingArchiveEpisodes")
    writer.beginObject()
    ConvertingArchiveEpisodesAdapter.toJson(writer, customScalarAdapters, value.convertingArchiveEpisodes)
    writer.endObject()
    writer.name("freeArchiveEpisodes")
    writer.beginObject()
    EdgesResponseAdapter.toJson(writer, customScalarAdapters, value.freeArchiveEpisodes)
    writer.endObject()
    writer.name("liveCafeLotteries")
    writer.beginObject()
    EdgesContainerAdapter.toJson(writer, customScalarAdapters, value.liveCafeLotteries)
    writer.endObject()
  }
}
