package app.graphql.adapter

import app.fragments.EpisodeGuestFieldsAdapter
import app.graphql.operations.FavoriteEpisodeListQuery

object PolymorphicRecipeAdapter : A3.b_2<FavoriteEpisodeListQuery.Guest> {

    /**
     * Writes __typename, then the guest fragment's fields into the same object.
     */
    override fun a(writer: E3.f_2, customScalarAdapters: A3.o_2, value:  FavoriteEpisodeListQuery.Guest) {
        writer.v("__typename")
        A3.d_2.a.a(writer, customScalarAdapters, value.typename)
        EpisodeGuestFieldsAdapter.toJson(writer, customScalarAdapters, value.episodeGuestFields)
    }

    override fun b(reader: E3.e_2, customScalarAdapters: A3.o_2): FavoriteEpisodeListQuery.Guest {
        var typename = null as? kotlin.String
        while(true) {
            typename = when(reader.n1(RESPONSE_NAMES)) {
                0 -> A3.d_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }

        // The guest fragment is read after the __typename loop ends. A missing __typename surfaces
        // as IllegalStateException only after that read.
        val episodeGuestFields = let {
            reader.s()
            EpisodeGuestFieldsAdapter.fromJson(reader, customScalarAdapters)
        }
        checkNotNull(typename)
        return FavoriteEpisodeListQuery.Guest(
            typename = typename,
            episodeGuestFields = episodeGuestFields
        )
    }

    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("__typename")
}
