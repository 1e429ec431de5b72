package app.auth.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.live.LiveContent2

/**
 * The top tab's pickup row (TopTabLazyListBuilder calls it), the
 * digest's cards as [MediaItemRow] lays them out. A tap reports the card's episode id, type and lock.
 */
@Composable
fun DigestSection(
    digest: LiveContent2.Digest,
    modifier: Modifier = Modifier,
    onLiveClick: ((String, LiveContent2.Digest.DigestType, Boolean) -> Unit)? = null,
) {
    MediaItemRow(item = digest, modifier = modifier, onClick = onLiveClick)
}
