package app.episodedetail

import app.analytics2.ComposeUtils
import app.deeplink.NavigationParams
import app.navigation.navigator
import com.torvera.android.torvera_tv.feature.episode_detail.clip.ArchiveEpisodeMovieClipActivity

class ClipNavigationCollector(private val activity: ArchiveEpisodeMovieClipActivity) {
    suspend fun run() {
        activity.viewModel.navigateToClip.collect { url ->
            if (!url.isNullOrBlank()) {
                val params = NavigationParams.DordeRaMovieParams(
                    episodeId = ComposeUtils.parseGlobalId(activity.serializableArguments.episodeId),
                    windowIndex = activity.serializableArguments.windowIndex,
                    windowPosition = activity.serializableArguments.windowPosition,
                    url = url
                )

                val destination = activity.destinationFactory.resolve(params, CreateDestinationConfigurer)
                activity.navigator().navigate(destination)
                // This screen finishes only after the new destination has been requested, so the
                // new destination replaces it.
                activity.navigator().finish(null)
            }
        }
    }
}
