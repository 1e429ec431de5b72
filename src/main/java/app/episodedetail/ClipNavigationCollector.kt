/*
 * Watches the view model's streamingUrl and, for each non-blank URL, leaves the clip screen for
 * the movie destination. The episode id is parsed from the screen's arguments, and the arguments'
 * window index and position are passed along with the URL. A destination is resolved through the
 * activity's destination factory.
 */
package app.episodedetail

import app.analytics2.ComposeUtils
import app.deeplink.NavigationParams
import app.compat.ContextUtils.navigator
import com.torvera.android.torvera_tv.feature.episode_detail.clip.ArchiveEpisodeMovieClipActivity

class ClipNavigationCollector(private val activity: ArchiveEpisodeMovieClipActivity) {
    suspend fun run() {
        activity.viewModel.streamingUrl.collect { url ->
            if (!url.isNullOrBlank()) {
                val params = NavigationParams.DordeRaMovieParams(
                    episodeId = ComposeUtils.parseGlobalId(activity.serializableArguments.episodeId),
                    windowIndex = activity.serializableArguments.windowIndex,
                    windowPosition = activity.serializableArguments.windowPosition,
                    url = url
                )

                val destination = activity.destinationFactory.resolve(params, CreateDestinationConfigurer)
                // The navigator is asked to navigate before terminate is called on it.
                navigator(activity).navigate(destination)
                navigator(activity).terminate(null)
            }
        }
    }
}
