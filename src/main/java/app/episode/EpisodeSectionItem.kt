package app.episode

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.torvera.android.torvera_tv.core.util.log.RegisterSubscriptionLog
import shop.Episode2
import shop.User

/**
 * section is typed as DordeRaSection, so the cast inside EpisodeDetailClickHandler always
 * succeeds here.
 */
@Composable
internal fun LazyItemScope.EpisodeSectionItem(
    section: ProgramScreen.EpisodeViewItem.OnAir,
    onClick: (Episode2) -> Unit,
    subscription: User,
    onReferred: (String, RegisterSubscriptionLog.Referrer) -> Unit,
    onDefault: (String) -> Unit,
) {
        // Unlike the other rows, this one handles clicks, logging and routing by membership; the
        // bell icon still goes to the caller's onClick.
        app.episode.ui2.EpisodeRow(
            episode = section.episode,
            modifier =
                Modifier.padding(
                    top = 2.dp,
                ),
            onClick = EpisodeDetailClickHandler(
                subscription = subscription,
                section = section,
                onSubscriptionReferred = onReferred,
                onClick = onDefault,
            ),
            onSecondaryClick = SectionSelectHandler(onSelect = onClick),
        )
    }
