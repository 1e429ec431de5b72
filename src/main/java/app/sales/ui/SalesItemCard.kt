/*
 * Draws one tappable card for a ShopItem: a teacher thumbnail on the left, and on the right the
 * episode date, a countdown badge, the teacher name, up to three product thumbnails and a count of
 * any others. The card first reduces the item's product close times to the soonest one, putting a
 * fixed epoch in place of missing values. It then measures the duration from the current Tokyo
 * time to that close time. This one duration sets the background colour, the badge colour and the
 * badge text, while the epoch sentinel turns off both the closed styling and the badge. The clock
 * is read during composition, so the countdown only changes when the card recomposes.
 */
package app.sales.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import java.util.Locale
import java.time.Duration
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.border as bordered
import shop.ShopItem
import textstyle.TextStyles
import theme.AppColors
import theme.AppTypography
import app.util.formatDateTime as formatter
import app.compat.withShape

/**
 * The lambda is given the same item that was passed in, and by default it does nothing.
 */
@Composable
fun SalesItemCard(
    item: ShopItem,
    modifier: Modifier = Modifier,
    onClick: (ShopItem) -> Unit = {},
) {
    val now = OffsetDateTime.now(ZoneId.of("Asia/Tokyo"))
    // Sentinel for an absent close time. It is later checked with != (OffsetDateTime equality,
    // which also compares the offset), so it must be the same value used in the null substitution.
    val epoch = OffsetDateTime.of(2018, 1, 1, 0, 0, 0, 0, ZoneOffset.of("+9"))
    // Nulls become the early epoch and minOrNull picks the earliest, so one missing entry hides
    // every real close time: [null, tomorrow] gives the epoch, and the card is neither blocked nor
    // badged. An empty list also gives the epoch.
    val productClosedAtList = item.productClosedAt
    // Missing close dates count as the epoch
    val soonestClosedDateTime = productClosedAtList.map { it ?: epoch }.minOrNull() ?: epoch
    // Positive while the soonest close is still ahead, negative once it has passed.
    val interval = Duration.between(now, soonestClosedDateTime)
    // The card turns to the closed background only for a real close time that has already passed.
    val isBlocked = soonestClosedDateTime != epoch && interval.isNegative

    val bg = if (isBlocked) AppColors.cardBackgroundClosed else AppColors.cardBackground
    // Only checks the sign; when the result is the epoch no badge is drawn, so the colour goes
    // unused.
    val badgeColor = if (interval.isNegative) AppColors.secondaryText else AppColors.accent

    // clickable comes before padding, so the 12dp padded margin also responds to taps. The rounded
    // background covers the whole card.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(bg, RoundedCornerShape(4.dp))
            .clickable { onClick(item) }
            .padding(12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // A fixed 84dp square, cropped to fill and clipped to 2dp corners; the column beside it
        // uses the same height.
        AsyncImage(
            model = item.teacherImageUrl,
            contentDescription = null,
            modifier = Modifier
                .size(84.dp)
                .withShape(RoundedCornerShape(2.dp)),
            contentScale = ContentScale.Crop,
        )

        Spacer(modifier = Modifier.width(8.dp))

        // The fixed 84dp height lets the thumbnail box below take exactly the space left after the
        // date row and the name.
        Column(
            modifier = Modifier
                .height(84.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // When there is no episode start time, the label shows only the suffix with no
                // date.
                val dateStr = item.episodeStartsAt
                    ?.formatter("yyyy/MM/dd(E) HH:mm", Locale.JAPANESE)
                // Weight 1f gives the date all the free width and pushes the badge to the right
                // edge.
                Text(
                    text = if (dateStr != null) "$dateStr 配信分" else "配信分",
                    color = AppColors.primaryText,
                    style = AppTypography.bodySmall,
                    modifier = Modifier.weight(1f),
                )

                // The epoch check covers both an empty list and a list with a missing entry.
                if (productClosedAtList.isNotEmpty() && soonestClosedDateTime != epoch) {
                    Box(
                        modifier = Modifier
                            .bordered(1.dp, badgeColor, RoundedCornerShape(2.dp))
                            .padding(horizontal = 4.dp, vertical = 2.dp),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        val label = when {
                            // Duration.toDays truncates toward zero, so any negative interval
                            // lands in this branch. Examples: 40 minutes shows the closing-soon
                            // text, 5h30m shows 5 hours left, 30 hours shows 1 day left, and any
                            // negative value shows the ended text.
                            interval.toDays() < 1L -> {
                                when {
                                    interval.isNegative -> "販売終了"
                                    interval.toHours() < 1L -> "まもなく終了"
                                    else -> "残り${interval.toHours()}時間"
                                }
                            }
                            else -> "残り${interval.toDays()}日"
                        }
                        Text(
                            text = label,
                            color = badgeColor,
                            style = TextStyles.bold(AppTypography.labelSmall),
                            modifier = Modifier.align(Alignment.Center),
                        )
                    }
                }
            }

            Spacer(modifier = Modifier.size(2.dp))

            Text(
                text = item.teacherName.orEmpty(),
                color = AppColors.primaryText,
                style = TextStyles.bold(AppTypography.bodyLarge),
                modifier = Modifier.fillMaxWidth(),
            )

            // fillMaxHeight takes up the rest of the 84dp column, and the row is aligned to its
            // bottom so the thumbnails sit on the card's lower edge.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .padding(top = 4.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Bottom,
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.BottomStart),
                ) {
                    // Always three slots. A missing URL becomes a Spacer with the same weight and
                    // 16:9 ratio, so the thumbnails keep the same width whether one, two or three
                    // exist. Each slot is followed by a 4dp gap, including the last.
                    repeat(3) { idx ->
                        val url = item.productImageUrls.getOrNull(idx)
                        if (url == null) {
                            Spacer(
                                modifier = Modifier
                                    .weight(1f)
                                    .aspectRatio(16f / 9f),
                            )
                        } else {
                            // The placeholder colour shows behind the image until it loads, or
                            // when it fails to load.
                            Surface(
                                modifier = Modifier
                                    .weight(1f)
                                    .aspectRatio(16f / 9f)
                                    .background(AppColors.imagePlaceholder, RoundedCornerShape(2.dp)),
                            ) {
                                AsyncImage(
                                    model = url,
                                    contentDescription = null,
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .withShape(RoundedCornerShape(2.dp)),
                                    contentScale = ContentScale.Crop,
                                )
                            }
                        }
                        Spacer(modifier = Modifier.width(4.dp))
                    }

                    // Five URLs give a label for 2 more; three or fewer give empty text, while the
                    // box still keeps its space.
                    val overflowLabel = if (item.productImageUrls.size > 3) {
                        "他${item.productImageUrls.size - 3}件"
                    } else ""

                    // Weight 2 against the three slots of weight 1 gives this label box about two
                    // fifths of the width left after the gaps.
                    Box(
                        modifier = Modifier
                            .weight(2f)
                            .fillMaxHeight()
                            .padding(start = 4.dp),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        Text(
                            text = overflowLabel,
                            color = AppColors.secondaryText,
                            style = TextStyles.bold(AppTypography.bodySmall),
                            modifier = Modifier.align(Alignment.BottomStart),
                        )
                    }
                }
            }
        }
    }
}
