/*
 * Draws one episode as a card with a cover image, the broadcast period beside a status chip, a
 * title line with an optional marker, an optional guest list and a tinted secondary icon. The
 * status from badgeFor picks the chip, and it also decides whether the card body reacts to
 * onClick. Expired, cancelled, converting and unknown episodes get no body click handler. The
 * secondary icon keeps its own handler whatever the status. Both callbacks are optional.
 */
package app.episode.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.episode.ProgramScreen.BroadcastStatus.Cancelled as CancelledStatus
import app.episode.ProgramScreen.BroadcastStatus.Converting as ConvertingStatus
import app.episode.ProgramScreen.BroadcastStatus.Expired as ExpiredStatus
import app.episode.ProgramScreen.BroadcastStatus.Unknown as UnknownStatus
import app.layout.verticalGap
import app.style.appTextStyle
import app.theme.AppColors
import theme.AppTextStyles
import app.widgets.GuestList
import components.BroadcastPeriod as SubtitleText
import coil.compose.AsyncImage
import kotlinx.collections.immutable.toImmutableList
import shop.Episode2

@Composable
fun EpisodeRow(
    episode: Episode2,
    modifier: Modifier = Modifier,
    onClick: ((Episode2) -> Unit)? = null,
    onSecondaryClick: ((Episode2) -> Unit)? = null
) {
    // Computed once per composition and reused for both the click decision and the chip; each call
    // also writes a debug log line.
    val badge = episode.badgeFor()

    Box(modifier = modifier) {
        // Only OnAir, Scheduled and Archived remain tappable; for example an uncancelled episode
        // with liveStatus ENDED and isConverting true maps to Converting, so the body ignores
        // taps.
        val isNonInteractive = badge is ExpiredStatus ||
                badge is CancelledStatus ||
                badge is ConvertingStatus ||
                badge is UnknownStatus

        // IntrinsicSize.Max makes the row as tall as its tallest child, so the white background
        // spans both the 100dp image and a taller text column.
        val rowModifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Max)
            .background(Color.White)

        // With onClick null or a non-interactive badge, no clickable is added, so the row has no
        // ripple and no click semantics.
        val clickableModifier = if (onClick != null && !isNonInteractive) {
            rowModifier.clickable { onClick(episode) }
        } else {
            rowModifier
        }

        // Padding comes after clickable, so the ripple and touch area include the 8dp inset.
        Row(modifier = clickableModifier.padding(8.dp)) {
            AsyncImage(
                model = episode.coverImageUrl,
                contentDescription = null,
                modifier = Modifier
                    .size(100.dp)
                    .clip(RoundedCornerShape(2.dp))
            )
            Spacer(modifier = Modifier.width(8.dp))
            Column(modifier = Modifier.fillMaxWidth()) {
                Row(modifier = Modifier.fillMaxWidth()) {
                    // Weight with fill true gives the period text all remaining width, which keeps
                    // the chip at the right edge at its natural size.
                    SubtitleText(
                        episode.startsAt,
                        episode.endsAt,
                        Modifier.weight(1f, true),
                        textStyle = appTextStyle(AppTextStyles.body)
                    )
                    BadgeChip(badge)
                }
                Spacer(modifier = Modifier.height(4.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column(modifier = Modifier.weight(1f, true)) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // marker icon (drawable resource id)
                            if (episode.isSpecialLive || episode.requiresGoldSubscription == true) {
                                // Shown when either flag holds; a null requiresGoldSubscription
                                // counts as false because of the explicit comparison with true.
                                Image(
                                    painter = painterResource(2131231046),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .size(20.dp, 20.dp)
                                        .padding(end = 2.dp)
                                )
                            }
                            // Part 3 titled Finale renders as "#3 Finale"; the weight gives the
                            // text whatever width the marker leaves.
                            Text(
                                "#${episode.part} ${episode.title}",
                                modifier = Modifier.weight(1f, true),
                                style = appTextStyle(AppTextStyles.body)
                            )
                        }
                        Spacer(modifier = Modifier.verticalGap())
                        // The guest list and its top padding are skipped entirely for an empty
                        // list, so no blank gap appears.
                        if (episode.episodeGuests.isNotEmpty()) {
                            GuestList(
                                episode.episodeGuests.toImmutableList(),
                                Modifier.padding(top = 4.dp),
                                14.sp,
                                12.sp,
                                false
                            )
                        }
                    }
                    // A null viewerHasSubscribed gets the inactive tint. The icon below stays tappable
                    // whatever the badge. clickable sits before padding, so the touch area is the
                    // full 28dp while the background covers only the inner 20dp.
                    val tint = if (episode.viewerHasSubscribed == true) AppColors.activeTint else AppColors.inactiveTint
                    // secondary action icon (drawable resource id)
                    Image(
                        painter = painterResource(2131231058),
                        contentDescription = null,
                        modifier = Modifier
                            .size(28.dp)
                            .clickable { onSecondaryClick?.invoke(episode) }
                            .padding(4.dp)
                            .background(AppColors.iconBackground),
                        contentScale = ContentScale.FillWidth,
                        colorFilter = ColorFilter.tint(tint)
                    )
                }
            }
        }
    }

}
