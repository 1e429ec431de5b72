/*
 * Defines the closed set of row kinds a home list holds: layout fillers, a banner carousel, and
 * episode cards for on-air, planning and upcoming programs. Because the class is sealed, a `when`
 * over it can be exhaustive, so a new subtype must be handled by every such `when`.
 */
package app.live

import java.time.OffsetDateTime

sealed class HomeItem {
    /**
     * A single shared instance, so every spacer is the same object and carries no state.
     */
    object Spacer : HomeItem()
    /**
     * Not a HomeItem subtype; banners appear in the list only inside a BannerCarousel.
     */
    data class Banner(
        val id: Int,
        val imageUrl: String,
        val url: String,
    )

    data class BannerCarousel(val banners: List<Banner>) : HomeItem()
    /**
     * Comment and viewer counts are held as text, not numbers.
     */
    data class OnAirEpisode(
        val id: Int,
        val title: String,
        val part: Int,
        val programTitle: String, // 番組名
        val programFullTitle: String, // 全編 (正式な番組タイトル)
        val programDescription: String, // 番組詳細 (番組の説明)
        val teacherIconUrl: String, // 先生 アイコンURL
        val teacherName: String, // 先生 名前
        val coverImageUrl: String, // 番組のカバー画像
        val commentCount: String, // コメント数
        val userCount: String, // 視聴者数
        val isBanner: Boolean,
        val contentsPermission: Plan, // 番組プラン
        val promotionalText: String?,
    ) : HomeItem()

    data class PlanningEpisode(
        val id: Int,
        val title: String,
        val programFullTitle: String, // 全編 (正式な番組タイトル)
        val teacherName: String,
        val coverImageUrl: String,
        val planningText: String,
        val visibility: String?,
        val promotionalText: String?,
    ) : HomeItem()

    data class UpcomingEpisode(
        val id: Int,
        val title: String,
        val part: Int,
        val programTitle: String,
        val programFullTitle: String, // 全編 (正式な番組タイトル)
        val programDescription: String,
        val teacherImageUrl: String,
        val teacherName: String,
        val coverImageUrl: String,
        val startsAt: OffsetDateTime,
        val endsAt: OffsetDateTime,
        val status: ProgramStatus,
        val isLate: Boolean,
        val visibility: String?,
        val contentsPermission: Plan,
        val promotionalText: String?,
    ) : HomeItem()

    data class UpcomingDate(val startsAt: OffsetDateTime) : HomeItem()
    /**
     * A plain class rather than an object or data class, so equality is identity: two Divider
     * instances are never equal, unlike Spacer.
     */
    class Divider : HomeItem()
}
