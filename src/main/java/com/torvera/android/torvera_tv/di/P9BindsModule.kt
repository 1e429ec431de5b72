package com.torvera.android.torvera_tv.di

import androidx.fragment.app.Fragment
import app.deeplink.DestinationResolver
import app.hilt.fragment3.DependencyInjector
import app.hilt.fragment3.PaymentMethodNavigator
import app.hilt.fragment3.PaymentMethodScreen
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

/** P9 (shop, cart, orders): the routers the shop fragments have injected, made for the fragment they serve. */
@Module
@InstallIn(FragmentComponent::class)
object P9BindsModule {

    @Provides
    fun paymentMethodRouter(fragment: Fragment, dependency: DependencyInjector, navigator: DestinationResolver): PaymentMethodScreen.PaymentMethodRouter =
        PaymentMethodNavigator(fragment.requireContext(), dependency, fragment, navigator)
}
