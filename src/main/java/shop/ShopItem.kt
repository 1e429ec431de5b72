/*
 * Describes a shop product linked to an optional program and episode. It carries the episode's
 * start and end times, an optional teacher name and image, lists of open and close times, and
 * product image URLs. All fields are immutable, and the nullable ones allow items that have no
 * episode or teacher. The companion builds four samples whose times are all measured from the
 * moment it is first initialized.
 */
package shop

import java.time.OffsetDateTime

/**
 * productOpenedAt and productClosedAt are separate lists. This class does not pair them or check
 * their sizes or order, so any code that reads both must decide how they line up.
 */
data class ShopItem(
    val productId: String,
    val programId: String?,
    val episodeId: String?,
    val episodeStartsAt: OffsetDateTime?,
    val episodeEndsAt: OffsetDateTime?,
    val teacherImageUrl: String?,
    val teacherName: String?,
    val productOpenedAt: List<OffsetDateTime>,
    val productClosedAt: List<OffsetDateTime>,
    val productImageUrls: List<String>
) {
    /**
     * Each now() call runs once, when the companion initializes, so the sample times stay fixed
     * after that. Measured from that moment, the first three samples close 3 days 1 hour, 10 hours
     * and 50 minutes ahead, while the fourth closed 30 minutes earlier. Every episode ends at that
     * same moment. The first sample has four image URLs and the others have one each.
     */
    companion object {
        // Sample items for previews.
        private val samples = listOf(
            ShopItem(
                productId = "1",
                programId = "1",
                episodeId = "1",
                episodeStartsAt = OffsetDateTime.now().minusDays(5),
                episodeEndsAt = OffsetDateTime.now(),
                teacherImageUrl = "https://example.com",
                teacherName = "Teacher",
                productOpenedAt = listOf(OffsetDateTime.now().minusDays(5)),
                productClosedAt = listOf(OffsetDateTime.now().plusDays(3).plusHours(1)),
                productImageUrls = listOf(
                    "https://example.com",
                    "https://example.com",
                    "https://example.com",
                    "https://example.com"
                )
            ),
            ShopItem(
                productId = "2",
                programId = "2",
                episodeId = "2",
                episodeStartsAt = OffsetDateTime.now().minusDays(4),
                episodeEndsAt = OffsetDateTime.now(),
                teacherImageUrl = "https://example.com",
                teacherName = "Teacher",
                productOpenedAt = listOf(OffsetDateTime.now().minusDays(4)),
                productClosedAt = listOf(OffsetDateTime.now().plusHours(10)),

                productImageUrls = listOf(
                    "https://example.com"
                )
            ),
            ShopItem(
                productId = "3",
                programId = "3",
                episodeId = "3",
                episodeStartsAt = OffsetDateTime.now().minusDays(3),
                episodeEndsAt = OffsetDateTime.now(),
                teacherImageUrl = "https://example.com",
                teacherName = "Teacher",
                productOpenedAt = listOf(OffsetDateTime.now().minusDays(3)),
                productClosedAt = listOf(OffsetDateTime.now().plusMinutes(50)),
                productImageUrls = listOf(
                    "https://example.com"
                )
            ),
            ShopItem(
                productId = "4",
                programId = "4",
                episodeId = "4",
                episodeStartsAt = OffsetDateTime.now().minusDays(2),
                episodeEndsAt = OffsetDateTime.now(),
                teacherImageUrl = "https://example.com",
                teacherName = "Teacher",
                productOpenedAt = listOf(OffsetDateTime.now().minusDays(5)),
                productClosedAt = listOf(OffsetDateTime.now().minusMinutes(30)),
                productImageUrls = listOf(
                    "https://example.com"
                )
            ),
        )
    }
}
