package app.episode.rx

import A3.A_2
import A3.B_2
import A3.H_2
import A3.d_2
import A3.o_2
import E3.f_2
import api.episode.OnPutHeartsAdapter

data class NewHeartsSubscription(val episodeId: Int) : H_2<NewHeartsSubscription.Data> {
    companion object {
        private val OPERATION_ID: String = "83b40497b642a885a82bd27836b99e3b728b35ccc3f7bb263c5a61b16aaedcc2"
        /**
         * The fields selected under hearts match Heart's properties one for one.
         */
        private val QUERY_DOCUMENT: String =
            "subscription NewHearts(\$episodeId: Int!) { onPutHearts(episodeId: \$episodeId) { episodeId hearts { episodeId heartKey count postedAt userId } } }"
        private val OPERATION_NAME: String = "NewHearts"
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
        // Key must match $episodeId declared in QUERY_DOCUMENT.
        writer.v("episodeId")
        d_2.b.a(writer, customScalarAdapters, episodeId)
    }

    // Adapter that reads the response data.
    override fun b(): A_2<Data> = A_2(OnPutHeartsAdapter, false)

    data class Heart(
        val episodeId: Int,
        val heartKey: String,
        val count: Int,
        val postedAt: String,
        val userId: Int
    )

    /**
     * hearts and each of its entries may be null; callers must handle both.
     */
    data class OnPutHearts(
        val episodeId: Int,
        val hearts: List<Heart?>?
    )

    /**
     * onPutHearts is nullable; check it before reading hearts.
     */
    data class Data(
        val onPutHearts: OnPutHearts?
    ) : B_2.a_2
}
