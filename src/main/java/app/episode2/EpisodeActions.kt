/*
 * Builds the episode detail action area as a vertical stack of full-width play buttons.
 * showActions picks the main button from the episode's program status and the first saved playback
 * state, then adds an optional special video button. Each tap goes to a nullable callback with the
 * episode or special video id, so a missing callback makes the button do nothing. actionButton
 * draws every button as a rounded colored box with a play icon, a main label and an optional
 * smaller sub-label.
 */
package app.episode2

import com.torvera.android.torvera_tv.R
import app.live.ProgramStatus
import app.playback.EpisodePlaybackState
import app.theme.ActionButtonColor
import app.theme.LiveButtonColor
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.clickable
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.Text
import kotlinx.collections.immutable.ImmutableList

/**
 * アクション表示部分
 *
 * 引数で受け取った状態に基づき、アクション表示準備をする
 */
@Composable
fun showActions(
    episodeId: String,
    specialVideoId: String,
    episodeStatus: ProgramStatus,
    isSpecialVideoVisible: Boolean,
    playbackState: ImmutableList<EpisodePlaybackState>,
    modifier: Modifier = Modifier,
    onLiveClick: ((String) -> Unit)? = null,
    onArchiveClick: ((String) -> Unit)? = null,
    onContinueClick: ((String, Int, Long) -> Unit)? = null,
    onSpecialVideoClick: ((String) -> Unit)? = null, ) {
    Column(
        modifier = modifier
    ) {
        Spacer(Modifier.height(16.dp))
        // Statuses other than the three handled here show no main button, only the spacers and the
        // optional special video button.
        when (episodeStatus) {
            ProgramStatus.ON_AIR -> actionButton(
                text = "ライブ配信中",
                backgroundColor = LiveButtonColor,
                onClick = { onLiveClick?.invoke(episodeId) }
            )
            // The let block returns Unit, which is non-null, so the elvis branch runs only when
            // the playback list is empty. In that case the archive button is shown instead of the
            // resume button.
            ProgramStatus.ARCHIVED, ProgramStatus.ENDED -> playbackState.firstOrNull()?.let { state ->
                val remainingSeconds = if (state.totalDuration > 0) {
                    (state.totalDuration - state.absolutePosition) / 1000f
                } else {
                    // A zero or negative total duration yields 0 seconds, so the label reads
                    // "残り0:0".
                    0f
                }
                // Minutes and seconds come from the remaining seconds and are not zero-padded. For
                // example, a total of 1,530,000 ms at position 600,000 gives 930 s, shown as
                // "残り15:30". A remainder of 605 s is shown as "残り10:5".
                val remainingTimeText = "残り${(remainingSeconds / 60).toInt()}:${
                    (remainingSeconds % 60).toInt()
                }"
                // Resuming passes the window index and window position, not the absolute position
                // used for the remaining time.
                actionButton(
                    text = "続きから見る",
                    subText = remainingTimeText,
                    backgroundColor = ActionButtonColor,
                    onClick = {
                        onContinueClick?.invoke(
                            episodeId,
                            state.windowIndex,
                            state.windowPosition
                        )
                    },
                )
            } ?: actionButton(
                text = "アーカイブを見る",
                backgroundColor = ActionButtonColor,
                onClick = { onArchiveClick?.invoke(episodeId) }
            )
            else -> {}
        }

        if (isSpecialVideoVisible) {
            Spacer(Modifier.height(8.dp))
            actionButton(
                text = "スペシャルVIDEO",
                backgroundColor = ActionButtonColor,
                onClick = { onSpecialVideoClick?.invoke(specialVideoId) }
            )
        }
        
        Spacer(Modifier.height(16.dp))
    }
}

/**
 * アクション表示部分
 */
@Composable
fun actionButton(
    text: String,
    backgroundColor: Color,
    subText: String? = null,
    onClick: () -> Unit,
) {
    // Background comes before clickable and padding, so the color and the touch area both cover
    // the full width, including the 12dp inner padding.
    val actionModifier = Modifier
        .fillMaxWidth()
        .background(color = backgroundColor, shape = RoundedCornerShape(4.dp))
        .clickable { onClick() }
        .padding(12.dp)

    Box(modifier = actionModifier, contentAlignment = Alignment.Center) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The icon has no content description; only the label text describes the action.
            Image(
                painter = painterResource(R.drawable.ic_episode_play),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                contentScale = ContentScale.FillWidth
            )
            // Bottom alignment sets the smaller sub-label on the main label's lower edge, and its
            // 2dp bottom padding raises it slightly.
            Row(verticalAlignment = Alignment.Bottom) {
                Text(
                    text = text,
                    modifier = Modifier.padding(start = 12.dp),
                    color = Color.White,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.SemiBold
                )
                // A null or empty subText leaves out the second Text entirely. Only the resume
                // button passes a subText.
                if (!subText.isNullOrEmpty()) {
                    Text(
                        text = subText,
                        modifier = Modifier.padding(start = 8.dp, bottom = 2.dp),
                        color = Color.White,
                        fontSize = 12.sp,
                    )
                }
            }
        }
    }
}
