package com.torvera.android.torvera_tv.di

import app.endpoint.EndpointResolver
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

/** The older account-merge screen's baseUrl (its registration page hangs under it): the servers' base URL, ending with '/'. */
@Module
@InstallIn(ActivityComponent::class)
object AccountMergeModule {
    @Provides
    fun baseUrl(endpoints: EndpointResolver): String = endpoints.baseUrl()
}
