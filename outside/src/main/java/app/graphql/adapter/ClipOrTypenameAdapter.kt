package app.graphql.adapter

import app.graphql.operations.EpisodeClipDetailQuery

object ClipOrTypenameAdapter : A3.b_2<EpisodeClipDetailQuery.Node> {
  val RESPONSE_NAMES = listOf("__typename")

  override fun b(reader: E3.e_2, customScalarAdapters: A3.o_2): EpisodeClipDetailQuery.Node {
    var _typename: String? = null
    while(true) {
      when(reader.n1(RESPONSE_NAMES)) {
        0 -> _typename = A3.d_2.a.b(reader, customScalarAdapters)
        else -> break
      }
    }
    // __typename must be known before the type match below. A node without it fails here with
    // IllegalStateException.
    if (_typename == null) {
      throw IllegalStateException("__typename was not found")
    }

    var _onEpisodeClip: EpisodeClipDetailQuery.OnEpisodeClip? = null
    val possibleTypes = G9.b_2.o("EpisodeClip")
    val adapterContext = customScalarAdapters.b
    // The clip fields are only read when the concrete type matches.
    if(G9.b_2.e(possibleTypes, adapterContext.a(), _typename, adapterContext)) {
      reader.s()
      // For any type that does not match, onEpisodeClip stays null.
      _onEpisodeClip = DownloadStatusAdapter.fromJson(reader, customScalarAdapters)
    }

    return EpisodeClipDetailQuery.Node(
      typename = _typename,
      onEpisodeClip = _onEpisodeClip
    )
  }

  override fun a(writer: E3.f_2, customScalarAdapters: A3.o_2, value: EpisodeClipDetailQuery.Node) {
    writer.v("__typename")
    A3.d_2.a.a(writer, customScalarAdapters, value.typename)
    val onEpisodeClip = value.onEpisodeClip
    // A node of another type writes only __typename, which is what the reader produces for it.
    if (onEpisodeClip != null) {
      DownloadStatusAdapter.toJson(writer, customScalarAdapters, onEpisodeClip)
    }
  }
}
