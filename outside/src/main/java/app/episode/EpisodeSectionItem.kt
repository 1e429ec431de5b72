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
internal class EpisodeSectionItem(
    private val section: DeeplinkParser.EpisodeSection.DordeRaSection,
    private val onClick: (Episode2) -> Unit,
    private val subscription: User,
    private val onReferred: (String, RegisterSubscriptionLog.Referrer) -> Unit,
    private val onDefault: (String) -> Unit,
) : LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        changed: Int,
    ) {
        // Unlike the other rows, this one handles clicks, logging and routing by membership; focus
        // still goes to the caller's onClick.
        app.episode.EpisodeRow(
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
            onFocus = SectionSelectHandler(onSelect = onClick),
        )
    }
}
