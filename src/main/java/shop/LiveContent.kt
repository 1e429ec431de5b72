/*
 * Models live-related content as a sealed set of variants, each wrapping a list of items, so a
 * `when` over LiveContent can be exhaustive without an else branch. Program and PlanningLive both
 * hold V3Program lists, so only the variant tells them apart.
 */
package shop

import java.time.OffsetDateTime

sealed class LiveContent {
    data class RelatedLiveProduct(
        val dataList: List<Data>,
    ) : LiveContent() {
        /**
         * Apart from type, episodeId, teacher fields and url may be null, so readers must handle
         * their absence.
         */
        data class Data(
            val productId: String,
            val episodeId: String?,
            val title: String,
            val coverImageUrl: String,
            val teacherName: String?,
            val teacherThumbUrl: String?,
            val type: RelatedLiveProductType,
            val url: String?,
        )

        enum class RelatedLiveProductType {
            LIVE,
            RELATED_LIVE,
        }
    }

    data class Program(
        val dataList: List<V3Program>,
    ) : LiveContent()

    data class ScheduledLive(
        val dataList: List<Episode2>,
    ) : LiveContent()

    data class PlanningLive(
        val dataList: List<V3Program>,
    ) : LiveContent()

    data class Digest(
        val dataList: List<Data>,
    ) : LiveContent() {
        /**
         * startAt is an OffsetDateTime, so it keeps its UTC offset, and it may be null.
         */
        data class Data(
            val episodeId: String,
            val specialVideoId: String?,
            val startAt: OffsetDateTime?,
            val teacherName: String?,
            val teacherThumbUrl: String?,
            val programName: String?,
            val type: DigestType,
            val digestAnimationUrl: String?,
            val thumbnailUrl: String?,
        )

        /**
         * Adding a constant makes every exhaustive `when` over DigestType fail to compile until
         * that constant is handled.
         */
        enum class DigestType {
            FREE,
            GOLD,
            SPECIAL_VIDEO,
            SHOP,
        }
    }
}
