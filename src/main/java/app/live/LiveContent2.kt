/*
 * Models the content blocks of a top tab as a sealed hierarchy: a digest pickup list, a program
 * schedule of Episode2 entries with a next-page flag that defaults to true, and a platinum live
 * list. Each block wraps its own list of items.
 */
package app.live

import java.time.OffsetDateTime
import shop.Episode2

/** 様々な種類のコンテンツ */
sealed class LiveContent2 {
    /** ピックアップリスト */
    data class Digest(val dataList: List<DigestItem>) : LiveContent2() {

        /**
         * liveUrl, digestAnimationUrl, thumbnailUrl and programName default to null between required fields, so callers that
         * omit them must name the later arguments.
         */
        data class DigestItem(
            val programId: String,
            val episodeId: String,
            val title: String,
            val type: DigestType,
            val teacherName: String,
            val liveUrl: String? = null,
            val digestAnimationUrl: String? = null,
            val thumbnailUrl: String? = null,
            val startsAt: OffsetDateTime?,
            val isSpecialLive: Boolean,
            val programName: String? = null,
        )

        enum class DigestType {
            LIVE,
            FREE,
        }
    }

    /** 番組表 */
    data class IxroRix(val dataList: List<Episode2>, val hasNextPage: Boolean = true) : LiveContent2()

    /** プラチナ生放送 */
    data class PlatinumLive(val dataList: List<PlatinumLiveItem>) : LiveContent2() {

        /**
         * The episode id and all three times are nullable, so an item can exist without a linked
         * episode or a scheduled window; only the display strings and url are required.
         */
        data class PlatinumLiveItem(
            val episodeId: String?,
            val episodeStartsAt: OffsetDateTime?,
            val title: String,
            val coverImageUrl: String,
            val teacherName: String,
            val teacherThumbUrl: String,
            val url: String,
            val startsAt: OffsetDateTime?,
            val endsAt: OffsetDateTime?,
        )
    }
}
