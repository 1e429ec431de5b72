package app.graphql.adapter

import app.fragments.EpisodeGuestFieldsAdapter
import app.graphql.operations.FavoriteEpisodeListQuery

object PolymorphicNodeAdapter : A3.b_2<FavoriteEpisodeListQuery.Guest2> {

    /**
     * Writes __typename, then the guest fragment's fields into the same object.
     */
    override fun a(writer: E3.f_2, customScalarAdapters: A3.o_2, value:  FavoriteEpisodeListQuery.Guest2) {
        writer.v("__typename")
        A3.d_2.a.a(writer, customScalarAdapters, value.typename)
        EpisodeGuestFieldsAdapter.toJson(writer, customScalarAdapters, value.episodeGuestFields)
    }

    override fun b(reader: E3.e_2, customScalarAdapters: A3.o_2): FavoriteEpisodeListQuery.Guest2 {
        var typename = null as? kotlin.String
        while(true) {
            typename = when(reader.n1(RESPONSE_NAMES)) {
                0 -> A3.d_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }

        // The guest fragment is parsed once the __typename loop breaks. Because the typename check
        // follows the parse, a missing __typename throws IllegalStateException after the fragment
        // has been read.
        val episodeGuestFields = let {
            reader.s()
            EpisodeGuestFieldsAdapter.fromJson(reader, customScalarAdapters)
        }
        checkNotNull(typename)
        return FavoriteEpisodeListQuery.Guest2(
            typename = typename,
            episodeGuestFields = episodeGuestFields
        )
    }

    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("__typename")
}
