/*
 * Binds two detail-screen router interfaces to implementations built from the injecting fragment
 * and the DestinationResolver. Neither provider is scoped, so every injection gets a new router.
 */
package com.torvera.android.torvera_tv.di

import androidx.fragment.app.Fragment
import app.common.ConfigContainer
import app.deeplink.DestinationResolver
import app.episode.EpisodeNavigator
import app.episode.ProgramScreen
import app.episode2.EpisodeDetailScreen
import app.episode2.SubscriptionNavigator
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

/** Program and episode detail: the routers the detail fragments have injected, made for the fragment they serve. */
@Module
@InstallIn(FragmentComponent::class)
object DetailRoutersModule {

    /**
     * The router keeps the fragment it was given, so its useful life ends with that fragment's
     * component.
     */
    @Provides
    fun episodeDetailRouter(fragment: Fragment, navigator: DestinationResolver): EpisodeDetailScreen.EpisodeDetailRouter =
        SubscriptionNavigator(fragment, navigator)

    /**
     * EpisodeNavigator takes its arguments in a different order from this provider: resolver
     * first, then fragment, then config.
     */
    @Provides
    fun programDetailRouter(fragment: Fragment, navigator: DestinationResolver, config: ConfigContainer): ProgramScreen.Router =
        EpisodeNavigator(navigator, fragment, config)
}
