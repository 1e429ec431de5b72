package app.graphql.adapter

import app.graphql.operations.EpisodeClipDetailQuery

/**
 * Holds a single nullable "node". A response without it yields null and raises no error.
 */
object NodeWrapperAdapter5 : A3.b_2<EpisodeClipDetailQuery.Data> {
  val RESPONSE_NAMES = listOf("node")

  override fun b(reader: E3.e_2, customScalarAdapters: A3.o_2): EpisodeClipDetailQuery.Data {
    var _node: EpisodeClipDetailQuery.Node? = null
    while(true) {
      when(reader.n1(RESPONSE_NAMES)) {
        0 -> _node = A3.d_2.a(A3.A_2(ClipOrTypenameAdapter, true)).b(reader, customScalarAdapters)
        else -> break
      }
    }
    return EpisodeClipDetailQuery.Data(
      node = _node
    )
  }

  override fun a(writer: E3.f_2, customScalarAdapters: A3.o_2, value: EpisodeClipDetailQuery.Data) {
    writer.v("node")
    A3.d_2.a(A3.A_2(ClipOrTypenameAdapter, true)).a(writer, customScalarAdapters, value.node)
  }
}
