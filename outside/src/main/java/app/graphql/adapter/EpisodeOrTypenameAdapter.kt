package app.graphql.adapter

import A3.b_2
import A3.d_2
import A3.o_2
import E3.e_2
import E3.f_2
import app.graphql.operations.ArchiveDetailQuery

/**
 * onEpisode is filled only when the typename meets the Episode condition. For any other type it
 * stays null.
 */
object EpisodeOrTypenameAdapter : b_2<ArchiveDetailQuery.Node> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun b(reader: e_2, customScalarAdapters: o_2): ArchiveDetailQuery.Node {
        var typename: String? = null
        while (true) {
            if (reader.n1(RESPONSE_NAMES) == 0) {
                typename = d_2.a.b(reader, customScalarAdapters)
            } else {
                break
            }
        }

        // This check has to run before the type test below uses typename. It throws
        // IllegalStateException with this message.
        check(typename != null) {
             "__typename was not found"
        }

        // The Episode fields are only read when the type condition matches
        val possibleTypes = G9.b_2.o("Episode")
        val adapterContext = customScalarAdapters.b
        val onEpisode =
            if(G9.b_2.e(possibleTypes, adapterContext.a(), typename, adapterContext)) {
                reader.s()
                VideoPageAdapter.read(reader, customScalarAdapters)
            } else null

        return ArchiveDetailQuery.Node(
            typename = typename,
            onEpisode = onEpisode,
        )
    }

    override fun a(writer: f_2, customScalarAdapters: o_2, value: ArchiveDetailQuery.Node) {
        writer.v("__typename")
        d_2.a.a(writer, customScalarAdapters, value.typename)
        // A null onEpisode writes nothing after __typename, matching the read side.
        value.onEpisode?.let { VideoPageAdapter.write(writer, customScalarAdapters, it) }
    }
}
