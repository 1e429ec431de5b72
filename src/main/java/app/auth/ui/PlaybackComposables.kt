/*
 * Compose pieces build a row of up to four preview cards, each backed by one entry of a digest's
 * data list. Live entries show a muted video surface, and free entries show an avatar image. Each
 * card overlays a top caption and a bottom badge on the media. VideoSurface keeps one remembered
 * VideoPlayerController per composition and releases it when the composable leaves.
 * configurePlayer is the single place that restarts playback, mutes it and caps the bitrate, and
 * both the prepared state and the view's update path call it.
 */
package app.auth.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import app.compat.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.analytics2.ReflectionUtils
import app.live.LiveContent2.Digest
import app.live.LiveContent2.Digest.DigestType
import app.program.ui.ProfileAvatarComposables as ProfileAvatar
import app.theme.BadgeBackground
import app.theme.LiveBadgeBackground
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import java.util.Locale
import player.VideoPlayerController

@Composable
fun VideoSurface(url: String, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    var playerView: StyledPlayerView? = null
    // The controller is remembered without a key, so a new url reuses the same controller instead
    // of building a new one.
    val controller = remember { VideoPlayerController(context) }
    // Observing prepared makes this composable recompose whenever the controller's prepared value
    // changes.
    val prepared by controller.prepared.observeAsState()
    // Only an explicit true passes, so a null value before the first emission skips
    // reconfiguration.
    if (prepared == true) {
        playerView?.let { configurePlayer(controller, it, url) }
    }
    // The factory builds the view once, while update runs on later recompositions and reconfigures
    // playback only when the url differs from the one last configured on the view.
    AndroidView(
        factory = { ctx ->
            val v = StyledPlayerView(context, null)
            playerView = v
            v.player = controller.player
            v.setShowBuffering(StyledPlayerView.SHOW_BUFFERING_NEVER)
            v.useController = false
            v.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT
            v
        },
        modifier = modifier,
        update = { view ->
            if (view.tag != url) {
                // Storing the url in the view tag before configuring means a later update with the
                // same url leaves playback alone.
                view.tag = url
                configurePlayer(controller, view, url)
            }
        }
    )

    // The Unit key runs this effect once, so the controller is released only when VideoSurface
    // leaves the composition, not on each recomposition.
    DisposableEffect(Unit) {
        onDispose { controller.release() }
    }
}

fun configurePlayer(
    controller: VideoPlayerController,
    view: StyledPlayerView,
    url: String
) {
    // Releasing first stops whatever the controller was playing before, so each call starts from a
    // clean player.
    controller.release()
    controller.play(view, url)
    // Preview playback is muted
    controller.player?.volume = 0f
    // The first entry of the library's 3G initial bitrate estimates is the base for the cap.
    val firstEstimate = DefaultBandwidthMeter.DEFAULT_INITIAL_BITRATE_ESTIMATES_3G.first()
    // Dividing by 0.7 raises the base and truncates to a Long, so an estimate of 700000 would give
    // a limit of 1000000.
    val s = (firstEstimate / 0.7f).toLong()
    controller.mediaSourceFactory.bitrateLimit = s
}

@Composable
fun StatusBadge(text: String, editable: Boolean, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon resource loads only when the flag is true. MediaItemRow passes the
        // isSpecialLive flag here, so the icon appears only on special live cards.
        val icon = if (editable) painterResource(2131231046) else null
        if (icon != null) {
            // With no icon the row holds only the text, which stays centred by the row's
            // arrangement.
            Image(
                painter = icon,
                contentDescription = null,
                modifier = Modifier
                    .size(16.dp, 12.dp)
                    .padding(horizontal = 2.dp)
            )
        }
        Text(
            text,
            color = Color.White,
            fontSize = 10.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Start
        )
    }
}

@Composable
fun TitleBlock(text: String, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text,
            color = Color.White,
            fontSize = 10.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
fun DescriptionText(text: String) {
    // The top corners are rounded so the text reads as a header strip on top of the card's rounded
    // media.
    Text(
        text,
        modifier = Modifier
            .fillMaxWidth()
            .background(BadgeBackground, RoundedCornerShape(topStart = 4.dp, topEnd = 4.dp))
            .padding(vertical = 4.dp),
        color = Color.White,
        fontSize = 10.sp,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center
    )
}

@Composable
fun CaptionText(text: String) {
    // This has the same shape as DescriptionText but uses the live badge colour, marking live
    // cards at the top edge.
    Text(
        text,
        modifier = Modifier
            .fillMaxWidth()
            .background(LiveBadgeBackground, RoundedCornerShape(topStart = 4.dp, topEnd = 4.dp))
            .padding(vertical = 4.dp),
        color = Color.White,
        fontSize = 10.sp,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center
    )
}

@Composable
fun MediaItemRow(
    item: Digest,
    modifier: Modifier = Modifier,
    onClick: ((String, DigestType, Boolean) -> Unit)? = null
) {
    // Entries past index 3 are never shown, because the loop below stops at maxItems.
    val items = item.dataList
    val maxItems = 4
    Row(modifier = modifier
        .padding(start = 12.dp, top = 16.dp)) {
        // Every pass emits one weighted child, so the row always has four equal slots. With two
        // entries you get two cards and two spacers, each about a quarter of the width.
        for (i in 0 until maxItems) {
            if (i < items.size) {
                val entry = items[i]
                // Clicking does nothing when onClick is null, because the call is made with a safe
                // call.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = 12.dp)
                        .clickable { onClick?.invoke(entry.episodeId, entry.type, entry.isSpecialLive) }
                ) {
                    // Without a start time the label is empty.
                    val label = when (entry.type) {
                        // Live entries get a fixed label whatever their start time.
                        DigestType.LIVE -> "ライブ配信中"
                        // For free entries a non-null startsAt is formatted with pattern MM/dd in
                        // the Japanese locale, and the suffix follows after a space.
                        DigestType.FREE -> if (entry.startsAt == null) "" else "${
                            entry.startsAt?.let {
                                ReflectionUtils.formatDateTime(it, "MM/dd", Locale.JAPANESE)
                            }
                        } 配信"
                    }
                    when (entry.type) {
                        DigestType.LIVE -> {
                            // A missing live url becomes an empty string, so VideoSurface always
                            // receives a non-null url.
                            val streamUrl = entry.liveUrl ?: ""
                            VideoSurface(
                                streamUrl,
                                Modifier
                                    .fillMaxWidth()
                                    .aspectRatio(0.6666667f)
                                    .clip(RoundedCornerShape(4.dp))
                            )
                            // The Box defaults to top-start alignment, and the full-width caption
                            // sits across the top of the video.
                            CaptionText(label)
                            // The badge is aligned to the bottom centre with bottom-rounded
                            // corners, framing the media together with the top caption.
                            StatusBadge(
                                entry.teacherName,
                                entry.isSpecialLive,
                                Modifier
                                    .fillMaxWidth()
                                    .background(
                                        BadgeBackground,
                                        RoundedCornerShape(bottomEnd = 4.dp, bottomStart = 4.dp)
                                    )
                                    .padding(vertical = 4.dp)
                                    .align(Alignment.BottomCenter)
                            )
                        }
                        DigestType.FREE -> {
                            // The avatar gets the thumbnail as its main image and the digest
                            // animation url as its fallback.
                            ProfileAvatar(
                                imageUrl = entry.thumbnailUrl,
                                fallbackImageUrl = entry.digestAnimationUrl,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .aspectRatio(0.6666667f)
                                    .clip(RoundedCornerShape(4.dp))
                            )
                            DescriptionText(label)
                            // Free cards show the entry title at the bottom, where live cards show
                            // the teacher name.
                            TitleBlock(
                                entry.title,
                                Modifier
                                    .fillMaxWidth()
                                    .background(
                                        BadgeBackground,
                                        RoundedCornerShape(bottomEnd = 4.dp, bottomStart = 4.dp)
                                    )
                                    .padding(vertical = 4.dp)
                                    .align(Alignment.BottomCenter)
                            )
                        }
                    }
                }
            } else {
                // The spacer carries the same weight and end padding as a card, so a partly filled
                // row keeps cards at the same width as a full one.
                Spacer(
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 0.dp, end = 12.dp)
                )
            }
        }
    }
}
