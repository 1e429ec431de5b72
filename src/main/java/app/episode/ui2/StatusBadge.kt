/*
 * Turns an Episode2 into a BroadcastStatus and draws that status as a small bordered chip.
 * badgeFor chooses the status, with cancellation taking precedence over liveStatus. BadgeChip then
 * reads the label and colours from the chosen status.
 */
package app.episode.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.RoundedCornerShape
import app.episode.ProgramScreen.BroadcastStatus
import app.episode.ProgramScreen.BroadcastStatus.Archived as ArchivedStatus
import app.episode.ProgramScreen.BroadcastStatus.Cancelled as CancelledStatus
import app.episode.ProgramScreen.BroadcastStatus.Converting as ConvertingStatus
import app.episode.ProgramScreen.BroadcastStatus.Expired as ExpiredStatus
import app.episode.ProgramScreen.BroadcastStatus.OnAir as OnAirStatus
import app.episode.ProgramScreen.BroadcastStatus.Scheduled as ScheduledStatus
import app.episode.ProgramScreen.BroadcastStatus.Unknown as UnknownStatus
import app.live.ProgramStatus
import app.style.appTextStyle
import timber.log.Timber as DebugLog
import theme.AppTypography as AppTextStyles
import shop.Episode2

@Composable
fun BadgeChip(
    badge: BroadcastStatus,
    modifier: Modifier = Modifier
) {
    // The border is applied before the background with the same 2dp shape, and padding comes last,
    // so the text sits inside the filled area.
    Text(
        text = badge.label,
        modifier = modifier
            .border(1.dp, badge.borderColor, RoundedCornerShape(2.dp))
            .background(badge.color, RoundedCornerShape(2.dp))
            .padding(horizontal = 4.dp, vertical = 2.dp),
        color = badge.contentColor,
        style = appTextStyle(AppTextStyles.label)
    )
}

/**
 * For ARCHIVED or ENDED, converting wins over a missing archive, and a null hasArchive falls
 * through to Archived; for example ENDED, not converting, hasArchive null gives ArchivedStatus.
 */
fun Episode2.badgeFor(): BroadcastStatus {
    // Logs at debug level through Timber on every call, which includes every composition of
    // EpisodeRow.
    DebugLog.d(
        "$title status: ${liveStatus.toString()}, isConverting: $isConverting, isCancelled: $isCancelled, hasArchive: $hasArchive",
    )
    return when {
        isCancelled -> CancelledStatus

        else -> when (liveStatus) {
            ProgramStatus.ON_AIR -> OnAirStatus
            ProgramStatus.SCHEDULED, ProgramStatus.PLANNING -> ScheduledStatus
            ProgramStatus.ARCHIVED, ProgramStatus.ENDED -> when {
                isConverting -> ConvertingStatus
                hasArchive == false -> ExpiredStatus
                else -> ArchivedStatus
            }
            ProgramStatus.UNKNOWN -> UnknownStatus
        }
    }
}
