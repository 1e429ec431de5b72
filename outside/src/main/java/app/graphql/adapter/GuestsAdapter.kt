package app.graphql.adapter

import A3.A_2
import A3.b_2
import A3.d_2
import A3.o_2
import E3.e_2
import E3.f_2
import E3.h_2
import app.fragments.EpisodeFieldsAdapter
import app.graphql.operations.EpisodeDetailQuery
import df.J_2

/**
 * Converts an EpisodeNode: typename, the guests array, and the episode fields fragment from the
 * same object.
 */
object GuestsAdapter : b_2<EpisodeDetailQuery.EpisodeNode> {
    /**
     * Index 0 is typename and index 1 is guests, matching the when branches in b.
     */
    val RESPONSE_NAMES = listOf("__typename", "guests")

    override fun a(writer: f_2, ca: o_2, value: EpisodeDetailQuery.EpisodeNode) {
        writer.v("__typename"); d_2.a.a(writer, ca, value.typename)
        writer.v("guests")
        writer.w()
        for (guest in value.guests) {
            if (writer !is h_2) {
                // Outside a map writer, each object is buffered first and written as a plain value.
                val buffer = h_2()
                buffer.c()
                NodeGuestAdapter.a(buffer, ca, guest)
                buffer.b()
                J_2.r(writer, buffer.e()!!)
            } else {
                writer.c()
                NodeGuestAdapter.a(writer, ca, guest)
                writer.b()
            }
        }
        writer.t()
        // The fragment is written after guests into the same object, so the reader's rewind finds
        // it there.
        EpisodeFieldsAdapter.write(writer, ca, value.episodeFields)
    }

    override fun b(reader: e_2, ca: o_2): EpisodeDetailQuery.EpisodeNode {
        var typename: String? = null
        var guests: List<EpisodeDetailQuery.NodeGuest>? = null
        while (true) {
            // The loop ends at the first lookup result other than 0 or 1.
            when (reader.n1(RESPONSE_NAMES)) {
                0 -> typename = d_2.a.b(reader, ca)
                1 -> {
                    val guestAdapter = A_2(NodeGuestAdapter, true)
                    reader.w()
                    guests = ArrayList()
                    while (reader.hasNext()) {
                        guests.add(guestAdapter.b(reader, ca))
                    }
                    reader.t()
                }
                else -> break
            }
        }
        // Rewind so the fragment fields are read from the same object.
        reader.s()
        val episodeFields = EpisodeFieldsAdapter.read(reader, ca)
        // A missing typename or guests throws here. An empty guests array is accepted as an empty
        // list.
        return EpisodeDetailQuery.EpisodeNode(
            typename!!, guests!!, episodeFields
        )
    }
}
