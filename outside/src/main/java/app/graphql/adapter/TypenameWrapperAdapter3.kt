package app.graphql.adapter

import app.fragments.EpisodeGuestFieldsAdapter
import app.graphql.operations.CategoryQuery.Guest

object TypenameWrapperAdapter3 : A3.b_2<Guest> {

  val FIELD_NAMES = listOf("__typename")

  override fun b(
    reader: E3.e_2,
    customScalarAdapters: A3.o_2,
  ): Guest {
    var typename: String? = null

    // Only result 0 is handled. Any other result ends the loop, and EpisodeGuestFieldsAdapter then
    // reads after reader.s().
    loop@ while(true) {
      when(reader.n1(FIELD_NAMES)) {
        0 -> typename = A3.d_2.a.b(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    reader.s()
    val episodeGuestFields = EpisodeGuestFieldsAdapter.read(reader, customScalarAdapters)

    // typename!! throws if "__typename" was never read.
    return Guest(
      typename!!,
      episodeGuestFields,
    )
  }

  override fun a(
    writer: E3.f_2,
    customScalarAdapters: A3.o_2,
    value: Guest,
  ) {
    writer.v("__typename")
    A3.d_2.a.a(writer, customScalarAdapters, value.typename)

    EpisodeGuestFieldsAdapter.RESPONSE_NAMES
    EpisodeGuestFieldsAdapter.write(writer, customScalarAdapters, value.episodeGuestFields)
  }
}
