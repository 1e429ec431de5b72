/*
 * Decodes and encodes the category part of a CategoryQuery response: ten named connection fields
 * plus a fragment, read from Apollo's streaming JsonReader and written to its JsonWriter.
 * readEpisodes walks the fields of an object that is already open and hands each one to its own
 * nested adapter. It then rewinds so CategoryFieldsAdapter can read the same object again.
 * writeEpisodes emits the same keys in the same order and then appends the fragment's fields.
 * Neither method begins or ends the JSON object, so the caller must do that around each call.
 */
package app.graphql.adapter

import app.fragments.CategoryFieldsAdapter
import app.graphql.operations.CategoryQuery
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object DortaZaAdapter {
  /**
   * A name's position in this list is the index selectName returns, so the order must match the
   * when branches in readEpisodes; inserting a name shifts every later branch.
   */
  val RESPONSE_NAMES: List<String> = listOf("__typename", "convertingArchiveEpisodes",
      "freeArchiveEpisodes", "goldArchiveEpisodes", "specialVideos", "specialShopProducts",
      "scheduledEpisodes", "planningEpisodes", "endedArchivePrograms", "liveCafeLotteries")

  /**
   * Expects the reader to be positioned inside the category object. Every listed field is
   * required, so a response missing any one of them fails with a NullPointerException at the
   * constructor call below.
   */
  fun readEpisodes(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryQuery.OnCategory {
    var __typename: String? = null
    var convertingArchiveEpisodes: CategoryQuery.ConvertingArchiveEpisodes? = null
    var freeArchiveEpisodes: CategoryQuery.FreeArchiveEpisodes? = null
    var goldArchiveEpisodes: CategoryQuery.GoldArchiveEpisodes? = null
    var specialVideos: CategoryQuery.SpecialVideos? = null
    var specialShopProducts: CategoryQuery.SpecialShopProducts? = null
    var scheduledEpisodes: CategoryQuery.ScheduledEpisodes? = null
    var planningEpisodes: CategoryQuery.PlanningEpisodes? = null
    var endedArchivePrograms: CategoryQuery.EndedArchivePrograms? = null
    var liveCafeLotteries: CategoryQuery.LiveCafeLotteries? = null
    // Each pass consumes one known field. Any result other than 0 to 9 ends the scan, and a key
    // that appears twice keeps the last value read.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> convertingArchiveEpisodes = EdgesAdapter.obj().fromJson(reader, customScalarAdapters)
        2 -> freeArchiveEpisodes = ConnectionEdgesAdapter.obj().fromJson(reader, customScalarAdapters)
        3 -> goldArchiveEpisodes = EdgesAdapter3.obj().fromJson(reader, customScalarAdapters)
        4 -> specialVideos = EdgesAdapter11.obj().fromJson(reader, customScalarAdapters)
        5 -> specialShopProducts = ProgramEdgesAdapter.obj().fromJson(reader, customScalarAdapters)
        6 -> scheduledEpisodes = PageConnectionAdapter.obj().fromJson(reader, customScalarAdapters)
        7 -> planningEpisodes = ConnectionAdapter.obj().fromJson(reader, customScalarAdapters)
        8 -> endedArchivePrograms = PageEdgesAdapter.obj().fromJson(reader, customScalarAdapters)
        9 -> liveCafeLotteries = LiveCafeLotteriesAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Moves back to the start of this object so the fragment adapter sees every field again,
    // including those already consumed above; the reader must support rewinding, as the reader
    // inside a buffered obj(true) wrapper does.
    reader.rewind()
    val categoryFields = CategoryFieldsAdapter.fromJson(reader, customScalarAdapters)

    // The non-null assertions turn an absent field into an exception here rather than a partly
    // filled OnCategory.
    return CategoryQuery.OnCategory(
      __typename = __typename!!,
      convertingArchiveEpisodes = convertingArchiveEpisodes!!,
      freeArchiveEpisodes = freeArchiveEpisodes!!,
      goldArchiveEpisodes = goldArchiveEpisodes!!,
      specialVideos = specialVideos!!,
      specialShopProducts = specialShopProducts!!,
      scheduledEpisodes = scheduledEpisodes!!,
      planningEpisodes = planningEpisodes!!,
      endedArchivePrograms = endedArchivePrograms!!,
      liveCafeLotteries = liveCafeLotteries!!,
      categoryFields = categoryFields
    )
  }

  /**
   * Writes keys into an object the caller has already begun. The key order mirrors RESPONSE_NAMES,
   * and each field reuses the nested adapter that reads it.
   */
  fun writeEpisodes(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CategoryQuery.OnCategory
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    writer.name("convertingArchiveEpisodes")
    EdgesAdapter.obj().toJson(writer, customScalarAdapters, value.convertingArchiveEpisodes)

    writer.name("freeArchiveEpisodes")
    ConnectionEdgesAdapter.obj().toJson(writer, customScalarAdapters, value.freeArchiveEpisodes)

    writer.name("goldArchiveEpisodes")
    EdgesAdapter3.obj().toJson(writer, customScalarAdapters, value.goldArchiveEpisodes)

    writer.name("specialVideos")
    EdgesAdapter11.obj().toJson(writer, customScalarAdapters, value.specialVideos)

    writer.name("specialShopProducts")
    ProgramEdgesAdapter.obj().toJson(writer, customScalarAdapters, value.specialShopProducts)

    writer.name("scheduledEpisodes")
    PageConnectionAdapter.obj().toJson(writer, customScalarAdapters, value.scheduledEpisodes)

    writer.name("planningEpisodes")
    ConnectionAdapter.obj().toJson(writer, customScalarAdapters, value.planningEpisodes)

    writer.name("endedArchivePrograms")
    PageEdgesAdapter.obj().toJson(writer, customScalarAdapters, value.endedArchivePrograms)

    writer.name("liveCafeLotteries")
    LiveCafeLotteriesAdapter.obj().toJson(writer, customScalarAdapters, value.liveCafeLotteries)

    // The fragment adapter writes its fields straight into the same object under no key of its
    // own, which matches how readEpisodes reads it after rewinding.
    CategoryFieldsAdapter.toJson(writer, customScalarAdapters, value.categoryFields)
  }
}
