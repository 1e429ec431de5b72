/*
 * Renders one special-video episode as a white, full-width list row: the cover image on the left,
 * and on the right the broadcast period beside a status badge, a title line with an optional crown
 * icon, and the episode's guests. The badge computed from the episode decides both which chip is
 * shown and whether the row reacts to taps. Taps report the episode together with the
 * caller-supplied specialVideoid, which the row uses for nothing else.
 */
package app.episode.ui2

import kotlinx.collections.immutable.toImmutableList as p
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import components.BroadcastPeriod
import app.widgets.GuestList as GuestChips
import com.torvera.android.torvera_tv.R
import shop.Episode2
import app.layout.verticalGap as gap
import app.episode.ProgramScreen.BroadcastStatus
import theme.AppTypography
import typography.StyleMapper

@Composable
fun drawEpisodeItem(episode: Episode2,
                    specialVideoid: String,
                    modifier: Modifier = Modifier,
                    onSpecialVideoClick: ((Episode2, String) -> Unit)? = null) {
    // Computed once per composition and reused for both the click rule below and BadgeChip, so the
    // two always agree on the episode's status.
    val badge = episode.badgeFor()
    Box(modifier = modifier, contentAlignment = Alignment.TopStart
    ) {
        // Built as a var so the clickable modifier can be appended conditionally.
        // IntrinsicSize.Max makes the row as tall as its tallest child's intrinsic height. Padding
        // is added later on the Row, so the white background and the tap area also cover the
        // padded edges.
        var itemModifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Max)
            .background(Color.White, RectangleShape)
        // Items in these states cannot be opened
        val isEnabledForClick = !(badge == BroadcastStatus.Expired ||
                badge == BroadcastStatus.Cancelled ||
                badge == BroadcastStatus.Converting ||
                badge == BroadcastStatus.Unknown)
        // Both conditions must hold. With no callback, or with an Expired, Cancelled, Converting
        // or Unknown badge, no clickable is attached at all, so the row has no click ripple or
        // click semantics rather than a handler that does nothing.
        if (onSpecialVideoClick != null && isEnabledForClick) {
            itemModifier = itemModifier.clickable {
                onSpecialVideoClick.invoke(episode, specialVideoid)
            }
        }
        Row(modifier = itemModifier.padding(8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top) {
            // Only the width is fixed at 100dp, and no height is set, so the image's height
            // follows its own sizing within the row.
            AsyncImage(episode.coverImageUrl, null,
                Modifier
                    .width(100.dp)
                    .clip(RoundedCornerShape(2.dp)))
            Spacer(Modifier.size(8.dp))

            Column(modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start) {
                Row(modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top) {
                    // Weight with fill set to true gives the period text all the width left after
                    // BadgeChip is measured at its natural size, which keeps the badge at the
                    // right edge.
                    BroadcastPeriod(episode.startsAt, episode.endsAt,
                        Modifier
                            .weight(1f, true),
                        textStyle = StyleMapper.toTextStyle(AppTypography.body))
                    BadgeChip(badge)
                }

                Spacer(Modifier.height(4.dp))

                Row(modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically) {
                    Column(modifier = Modifier.weight(1f, true),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start) {
                        Row(horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically) {
                            // Special-live episodes always get the crown. Otherwise it appears
                            // only when requiresGoldSubscription is exactly true, so a null value
                            // shows no icon. Both branches draw the same 20dp icon with 2dp end
                            // padding.
                            if (episode.isSpecialLive) {
                                Image(painter = painterResource(R.drawable.crown_icon),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .size(20.dp, 20.dp)
                                        .padding(end = 2.dp))
                            } else {
                                if (episode.requiresGoldSubscription == true) {
                                    Image(painter = painterResource(R.drawable.crown_icon),
                                        contentDescription = null,
                                        modifier = Modifier
                                            .size(20.dp, 20.dp)
                                            .padding(end = 2.dp))
                                }
                            }
                            // Weighted so the title takes the width left beside the optional crown
                            // instead of pushing past the row.
                            Text(text = "#${episode.part} スペシャルVIDEO",
                                modifier = Modifier
                                    .weight(1f, true),
                                style = StyleMapper.toTextStyle(AppTypography.body))
                        }

                        Spacer(Modifier.gap())
                        // For an empty guest list the guest row, including its 4dp top padding, is
                        // left out entirely. A non-empty list is passed on as an immutable list.
                        if (episode.episodeGuests.isNotEmpty()) {
                            GuestChips(episode.episodeGuests.p(),
                                Modifier.padding(top = 4.dp),
                                textSize = 14.sp,
                                iconSize = 12.sp,
                                false
                            )
                        }
                    }
                }
            }
        }
    }
}
