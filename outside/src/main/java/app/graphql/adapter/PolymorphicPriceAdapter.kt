package app.graphql.adapter

import app.graphql.operations.ReclipArchiveStreamingMutation

object PolymorphicPriceAdapter : A3.b_2<ReclipArchiveStreamingMutation.EpisodeClip> {

    /**
     * __typename is written first, then the episode clip fields go into the same object.
     */
    override fun a(writer: E3.f_2, customScalarAdapters: A3.o_2, value:  ReclipArchiveStreamingMutation.EpisodeClip) {
        writer.v("__typename")
        A3.d_2.a.a(writer, customScalarAdapters, value.typename)
        EpisodeNodeAdapter.toJson(writer, customScalarAdapters, value.onEpisodeClip)
    }

    override fun b(reader: E3.e_2, customScalarAdapters: A3.o_2): ReclipArchiveStreamingMutation.EpisodeClip {
        var typename = null as? kotlin.String
        while(true) {
            typename = when(reader.n1(RESPONSE_NAMES)) {
                0 -> A3.d_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }

        // The episode clip fields are parsed after the __typename loop breaks. checkNotNull runs
        // afterwards, so a missing __typename throws IllegalStateException after that parse.
        val onEpisodeClip = let {
            reader.s()
            EpisodeNodeAdapter.fromJson(reader, customScalarAdapters)
        }
        checkNotNull(typename)
        return ReclipArchiveStreamingMutation.EpisodeClip(
            typename = typename,
            onEpisodeClip = onEpisodeClip
        )
    }

    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("__typename")
}
