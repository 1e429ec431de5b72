/*
 * Provides the two sign-in routers in the fragment component. Both are unscoped, so each injection
 * builds a new router on the current fragment and the DestinationResolver.
 */
package com.torvera.android.torvera_tv.di

import androidx.fragment.app.Fragment
import app.auth.login.EmailLoginRouter
import app.auth.login.EmailLoginScreen
import app.common.ConfigContainer
import app.di.fragment.SelectLoginRouter
import app.di.fragment.SelectLoginScreen
import app.deeplink.DestinationResolver
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

/** Start and sign-in: the routers the sign-in fragments have injected, made for the fragment they serve. */
@Module
@InstallIn(FragmentComponent::class)
object LoginRoutersModule {

    /**
     * Only the email router needs the ConfigContainer, and its constructor takes the resolver
     * before the fragment.
     */
    @Provides
    fun emailLoginRouter(navigator: DestinationResolver, fragment: Fragment, config: ConfigContainer): EmailLoginScreen.Router =
        EmailLoginRouter(navigator, fragment, config)

    /**
     * SelectLoginRouter takes the fragment before the resolver, the reverse of EmailLoginRouter.
     */
    @Provides
    fun selectLoginRouter(fragment: Fragment, navigator: DestinationResolver): SelectLoginScreen.Router =
        SelectLoginRouter(fragment, navigator)
}
