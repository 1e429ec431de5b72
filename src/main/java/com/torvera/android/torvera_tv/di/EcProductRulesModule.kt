package com.torvera.android.torvera_tv.di

import androidx.fragment.app.Fragment
import app.deeplink.DestinationResolver
import app.ui.ecproduct.EcProductCartRouter
import app.ui.ecproduct.EcProductRulesScreen
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

/** The router of the older product-rules screen, made for the fragment it serves (as the older injector made it). */
@Module
@InstallIn(FragmentComponent::class)
object EcProductRulesModule {

    @Provides
    fun ecProductRulesRouter(fragment: Fragment, navigator: DestinationResolver): EcProductRulesScreen.EcProductRulesRouter =
        EcProductCartRouter(fragment, navigator)
}
