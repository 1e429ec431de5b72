package app.episode.rx

import A3.A_2
import A3.B_2
import A3.H_2
import A3.d_2
import A3.o_2
import E3.f_2
import api.episode.OnPutStampsAdapter

data class NewStampsSubscription(val episodeId: Int) : H_2<NewStampsSubscription.Data> {
    companion object {
        private val OPERATION_ID: String = "a37e4d5fcfcbf4718dfded8dc6c8637645549ed32357fd322911945984a44059"
        /**
         * Ten fields are selected under stamps, one for each Stamp property; keep the two in step.
         */
        private val QUERY_DOCUMENT: String =
            "subscription NewStamps(\$episodeId: Int!) { onPutStamps(episodeId: \$episodeId) { episodeId stamps { episodeId stampKey postedAt stampId stampImageUrl userId point ticket userName userIconImageUrl } } }"

        private val OPERATION_NAME: String = "NewStamps"
    }

    override fun c(): String {
        return OPERATION_ID
    }

    override fun d(): String {
        return QUERY_DOCUMENT
    }

    override fun name(): String {
        return OPERATION_NAME
    }

    // Writes the episodeId variable.
    override fun a(writer: f_2, customScalarAdapters: o_2) {
        // Key must match $episodeId declared in QUERY_DOCUMENT; episodeId is non-null to satisfy
        // Int!.
        writer.v("episodeId")
        d_2.b.a(writer, customScalarAdapters, episodeId)
    }

    // Adapter that reads the response data.
    override fun b(): A_2<Data> {
        return A_2(OnPutStampsAdapter, false)
    }


    /**
     * New stamps subscription data.
     *
     * @param `onPutStamps` New stamps
     */
    data class Data(
        val onPutStamps: OnPutStamps?
    ) : B_2.a_2

    /**
     * Every Stamp field is non-null; only the stamps list and its entries may be missing.
     */
    data class Stamp(
        val episodeId: Int,
        val stampKey: String,
        val postedAt: String,
        val stampId: Int,
        val stampImageUrl: String,
        val userId: Int,
        val point: Int,
        val ticket: Int,
        val userName: String,
        val userIconImageUrl: String
        )

    /**
     * @param episodeId Episode ID
     * @param stamps Stamps
     */
    data class OnPutStamps(
        val episodeId: Int,
        val stamps: List<Stamp?>?
    )
}
