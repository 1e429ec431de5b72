/*
 * Supplies the router for an episode's product-rules screen in the fragment component, built on
 * each request from the fragment, the destination resolver and the config container.
 */
package com.torvera.android.torvera_tv.di

import androidx.fragment.app.Fragment
import app.common.ConfigContainer
import app.deeplink.DestinationResolver
import app.productcart.EpisodeEcProductRulesScreen
import app.productcart.ProductNavigator
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

/** The router of an episode's product list, made for the fragment it serves. */
@Module
@InstallIn(FragmentComponent::class)
object EpisodeProductRulesModule {

    /**
     * The ConfigContainer, named tracker here, is ProductNavigator's last argument, after the
     * resolver and the fragment.
     */
    @Provides
    fun episodeEcProductRulesRouter(fragment: Fragment, navigator: DestinationResolver, tracker: ConfigContainer): EpisodeEcProductRulesScreen.Router =
        ProductNavigator(navigator, fragment, tracker)
}
