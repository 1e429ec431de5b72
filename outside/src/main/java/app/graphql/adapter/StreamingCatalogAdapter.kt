package app.graphql.adapter

import app.fragments.EpisodeFieldsAdapter
import app.graphql.operations.ProgramDetailQuery.ArchiveStreaming
import app.graphql.operations.ProgramDetailQuery.EndedEpisodeNode
import app.graphql.operations.ProgramDetailQuery.EndedGuest
import app.graphql.operations.ProgramDetailQuery.SpecialVideo2

/**
 * Reads three object lists plus __typename, then the EpisodeFieldsAdapter fields. All four inline
 * fields are required by the `!!` checks.
 */
object StreamingCatalogAdapter : A3.b_2<EndedEpisodeNode> {
    /**
     * The positions must match the branch numbers in b: 1 is archiveStreamings, 2 is guests and 3
     * is specialVideos.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "archiveStreamings", "guests", "specialVideos")

    override fun b(reader: E3.e_2, customScalarAdapters: A3.o_2): EndedEpisodeNode {
        var typename: String? = null
        var archiveStreamings: List<ArchiveStreaming>? = null
        var guests: List<EndedGuest>? = null
        var specialVideos: List<SpecialVideo2>? = null
        while (true) {
            when (reader.n1(RESPONSE_NAMES)) {
                0 -> typename = A3.d_2.a.b(reader, customScalarAdapters)
                1 -> {
                    val objectAdapter = A3.A_2(ArchiveStreamingAdapter, true)
                    reader.w()
                    val list = ArrayList<ArchiveStreaming>()
                    // Each list is stored before it is filled, so an empty array gives an empty
                    // list and passes the `!!` check. The same applies in branches 2 and 3.
                    archiveStreamings = list
                    while (reader.hasNext()) {
                        list.add(objectAdapter.b(reader, customScalarAdapters))
                    }
                    reader.t()
                }

                2 -> {
                    val objectAdapter = A3.A_2(GuestEntryAdapter, true)
                    reader.w()
                    val list = ArrayList<EndedGuest>()
                    guests = list
                    while (reader.hasNext()) {
                        list.add(objectAdapter.b(reader, customScalarAdapters))
                    }
                    reader.t()
                }

                3 -> {
                    val objectAdapter = A3.A_2(SpecialVideoAdapter, true)
                    reader.w()
                    val list = ArrayList<SpecialVideo2>()
                    specialVideos = list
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
        // Named arguments keep the three lists from being swapped, since all are passed as lists
        // in one call.
        return EndedEpisodeNode(
            typename = typename!!,
            archiveStreamings = archiveStreamings!!,
            guests = guests!!,
            specialVideos = specialVideos!!,
            episodeFields = episodeFields
        )
    }

    /**
     * The arrays are written in RESPONSE_NAMES order. Each uses the same buffered-or-direct choice
     * per element and is closed with t() before the next key.
     */
    override fun a(writer: E3.f_2, customScalarAdapters: A3.o_2, value: EndedEpisodeNode) {
        writer.v("__typename")
        A3.d_2.a.a(writer, customScalarAdapters, value.typename)
        writer.v("archiveStreamings")
        writer.w()
        for (archiveStreaming in value.archiveStreamings) {
            // Objects are buffered through a map writer unless the target already is one
            if (writer !is E3.h_2) {
                val bufferWriter = E3.h_2()
                bufferWriter.c()
                ArchiveStreamingAdapter.a(bufferWriter, customScalarAdapters, archiveStreaming)
                bufferWriter.b()
                df.J_2.r(writer, bufferWriter.e()!!)
            } else {
                writer.c()
                ArchiveStreamingAdapter.a(writer, customScalarAdapters, archiveStreaming)
                writer.b()
            }
        }
        writer.t()
        writer.v("guests")
        writer.w()
        // Buffered through a new E3.h_2 when writer is not one, the same as archiveStreamings.
        for (guest in value.guests) {
            if (writer !is E3.h_2) {
                val bufferWriter = E3.h_2()
                bufferWriter.c()
                GuestEntryAdapter.a(bufferWriter, customScalarAdapters, guest)
                bufferWriter.b()
                df.J_2.r(writer, bufferWriter.e()!!)
            } else {
                writer.c()
                GuestEntryAdapter.a(writer, customScalarAdapters, guest)
                writer.b()
            }
        }
        writer.t()
        writer.v("specialVideos")
        writer.w()
        // Buffered through a new E3.h_2 when writer is not one, the same as archiveStreamings.
        for (specialVideo in value.specialVideos) {
            if (writer !is E3.h_2) {
                val bufferWriter = E3.h_2()
                bufferWriter.c()
                SpecialVideoAdapter.a(bufferWriter, customScalarAdapters, specialVideo)
                bufferWriter.b()
                df.J_2.r(writer, bufferWriter.e()!!)
            } else {
                writer.c()
                SpecialVideoAdapter.a(writer, customScalarAdapters, specialVideo)
                writer.b()
            }
        }
        // The last array must be closed before the fragment fields, so those fields land on the
        // episode object.
        writer.t()
        val fieldNames = EpisodeFieldsAdapter.RESPONSE_NAMES
        EpisodeFieldsAdapter.toWriter(writer, customScalarAdapters, value.episodeFields)
    }
}
