package app.graphql.adapter

import app.graphql.operations.TopPageQuery.LiveCafeLotteryNode
import app.graphql.operations.TopPageQuery.LotteryEpisode
import app.model.OffsetDateTimeTypes
import app.model.UrlTypes
import java.time.OffsetDateTime

/**
 * Reads and writes a LiveCafeLotteryNode. All six fields are required: any field still unset when
 * the loop ends makes its `!!` throw NullPointerException.
 */
object EpisodeSlotAdapter : A3.b_2<LiveCafeLotteryNode> {
    /**
     * The position of each name must match its branch in b: 0 is id and 5 is episode. Reordering
     * this list without the branches stores values in the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "url", "viewerHasEntry", "startsAt", "endsAt", "episode")

    /**
     * The loop only exits through the else branch, which builds the result from whatever was read
     * up to that point.
     */
    override fun b(reader: E3.e_2, customScalarAdapters: A3.o_2): LiveCafeLotteryNode {
        var id: String? = null
        var url: String? = null
        var viewerHasEntry: Boolean? = null
        var startsAt: OffsetDateTime? = null
        var endsAt: OffsetDateTime? = null
        var episode: LotteryEpisode? = null
        while (true) {
            when (reader.n1(RESPONSE_NAMES)) {
                0 -> id = A3.d_2.a.b(reader, customScalarAdapters)
                // The url and both timestamps are decoded by adapters fetched from
                // customScalarAdapters. The result is then cast, so a value of another type throws
                // ClassCastException.
                1 -> url = customScalarAdapters.e(UrlTypes.url).b(reader, customScalarAdapters) as String?
                2 -> viewerHasEntry = A3.d_2.f.b(reader, customScalarAdapters)
                3 -> startsAt = customScalarAdapters.e(OffsetDateTimeTypes.offsetDateTime).b(reader, customScalarAdapters) as OffsetDateTime?
                4 -> endsAt = customScalarAdapters.e(OffsetDateTimeTypes.offsetDateTime).b(reader, customScalarAdapters) as OffsetDateTime?
                5 -> episode = A3.A_2(EpisodeSlotListAdapter, true).b(reader, customScalarAdapters)
                else -> return LiveCafeLotteryNode(id!!, url!!, viewerHasEntry!!, startsAt!!, endsAt!!, episode!!)
            }
        }
    }

    /**
     * Fields are written in the same order as RESPONSE_NAMES.
     */
    override fun a(writer: E3.f_2, customScalarAdapters: A3.o_2, value: LiveCafeLotteryNode) {
        writer.v("id")
        A3.d_2.a.a(writer, customScalarAdapters, value.id)
        writer.v("url")
        customScalarAdapters.e(UrlTypes.url).a(writer, customScalarAdapters, value.url as Any)
        writer.v("viewerHasEntry")
        A3.d_2.f.a(writer, customScalarAdapters, value.viewerHasEntry)
        writer.v("startsAt")
        customScalarAdapters.e(OffsetDateTimeTypes.offsetDateTime).a(writer, customScalarAdapters, value.startsAt as Any)
        writer.v("endsAt")
        customScalarAdapters.e(OffsetDateTimeTypes.offsetDateTime).a(writer, customScalarAdapters, value.endsAt as Any)
        writer.v("episode")
        // Objects are buffered through a map writer unless the target already is one
        if (writer !is E3.h_2) {
            val bufferWriter = E3.h_2()
            bufferWriter.c()
            EpisodeSlotListAdapter.a(bufferWriter, customScalarAdapters, value.episode)
            bufferWriter.b()
            // The `!!` throws if the buffer writer yields null after the episode object is closed.
            df.J_2.r(writer, bufferWriter.e()!!)
        } else {
            writer.c()
            EpisodeSlotListAdapter.a(writer, customScalarAdapters, value.episode)
            writer.b()
        }
    }
}
