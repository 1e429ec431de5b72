package app.graphql.adapter

import app.fragments.EpisodeFieldsAdapter
import app.graphql.operations.ProgramDetailQuery.ConvertingEpisodeNode
import app.graphql.operations.ProgramDetailQuery.ConvertingGuest

/**
 * Reads __typename and guests, then EpisodeFieldsAdapter fields. Both inline fields are required
 * by the `!!` checks in the constructor call.
 */
object GuestListAdapter : A3.b_2<ConvertingEpisodeNode> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "guests")

    override fun b(reader: E3.e_2, customScalarAdapters: A3.o_2): ConvertingEpisodeNode {
        var typename: String? = null
        var guests: List<ConvertingGuest>? = null
        while (true) {
            when (reader.n1(RESPONSE_NAMES)) {
                0 -> typename = A3.d_2.a.b(
                    reader,
                    customScalarAdapters
                )

                1 -> {
                    val objectAdapter = A3.A_2(GuestAdapter, true)
                    reader.w()
                    val list = ArrayList<ConvertingGuest>()
                    // Storing the list before the loop makes an empty guests array an empty list
                    // rather than null.
                    guests = list
                    while (reader.hasNext()) {
                        list.add(objectAdapter.b(reader, customScalarAdapters))
                    }
                    reader.t()
                }
                else -> break
            }
        }
        // Rewind so the fragment fields are read from the start of the object
        reader.s()
        val episodeFields = EpisodeFieldsAdapter.fromReader(reader, customScalarAdapters)
        return ConvertingEpisodeNode(typename!!, guests!!, episodeFields)
    }

    override fun a(writer: E3.f_2, customScalarAdapters: A3.o_2, value: ConvertingEpisodeNode) {
        writer.v("__typename")
        A3.d_2.a.a(writer, customScalarAdapters, value.typename)
        writer.v("guests")
        writer.w()
        // Each guest is either buffered through a fresh E3.h_2 or written directly, depending on
        // the writer type. The output order matches value.guests.
        for (guest in value.guests) {
            // Objects are buffered through a map writer unless the target already is one
            if (writer !is E3.h_2) {
                val bufferWriter = E3.h_2()
                bufferWriter.c()
                GuestAdapter.a(bufferWriter, customScalarAdapters, guest)
                bufferWriter.b()
                df.J_2.r(writer, bufferWriter.e()!!)
            } else {
                writer.c()
                GuestAdapter.a(writer, customScalarAdapters, guest)
                writer.b()
            }
        }
        // Closes the guests array before the fragment fields, so those fields land on the episode
        // object.
        writer.t()
        val fieldNames = EpisodeFieldsAdapter.RESPONSE_NAMES
        EpisodeFieldsAdapter.toWriter(writer, customScalarAdapters, value.episodeFields)
    }
}
