package com.torvera.android.torvera_tv.di

import android.content.Context
import billing.BillingRepository
import billing.BillingRepositoryImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    // P4 (billing): the Play Billing wrapper behind the subscription use cases

    @Provides
    @Singleton
    fun provideBillingRepository(@ApplicationContext context: Context): BillingRepository =
        BillingRepositoryImpl(context)
}
