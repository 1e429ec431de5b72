package app.graphql.adapter

import app.fragments.EpisodeGuestFieldsAdapter
import app.graphql.operations.TopPageQuery

/**
 * Guest combines __typename and the episode guest fields from one object. __typename is required.
 */
object TypedFragmentAdapter : A3.b_2<TopPageQuery.Guest> {
  val RESPONSE_NAMES = listOf("__typename")

  override fun b(reader: E3.e_2, customScalarAdapters: A3.o_2): TopPageQuery.Guest {
    var _typename: String? = null
    while(true) {
      when(reader.n1(RESPONSE_NAMES)) {
        0 -> _typename = A3.d_2.a.b(reader, customScalarAdapters)
        else -> break
      }
    }
    // Rewind so the fragment fields are read from the same object.
    reader.s()
    val _episodeGuestFields = EpisodeGuestFieldsAdapter.fromJson(reader, customScalarAdapters)
    return TopPageQuery.Guest(
      typename = _typename!!,
      episodeGuestFields = _episodeGuestFields
    )
  }

  override fun a(writer: E3.f_2, customScalarAdapters: A3.o_2, value: TopPageQuery.Guest) {
    writer.v("__typename")
    A3.d_2.a.a(writer, customScalarAdapters, value.typename)
    // Guest fields are written into the same object as __typename, with no enclosing key.
    EpisodeGuestFieldsAdapter.toJson(writer, customScalarAdapters, value.episodeGuestFields)
  }
}
