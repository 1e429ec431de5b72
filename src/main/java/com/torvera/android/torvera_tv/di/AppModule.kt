package com.torvera.android.torvera_tv.di

import android.content.Context
import android.os.Build
import app.auth.TokenProvider
import app.common.AppConfig
import app.common.CoroutineScopeProvider
import app.common.CoroutineScopeProviderImpl
import app.common.Platform
import app.common.SchedulerProvider
import app.common.SchedulerProviderImpl
import app.digest.DigestSource
import app.fcm.FirebaseTokenProvider
import app.network.interceptors.AppInfoHeadersInterceptor
import app.network.interceptors.DeviceInfoHeadersInterceptor
import app.network.interceptors.FirebaseTokenInterceptor
import app.network.interceptors.MaintenanceModeInterceptor
import app.network.interceptors.UserAgentInterceptor
import app.preferences.AppPreferences
import app.preferences.AppPreferencesImpl
import app.preferences2.SharedPreferenceStore
import app.repository.UserDataRepository
import com.torvera.android.torvera_tv.R
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import okhttp3.OkHttpClient

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    // P1 (foundation): settings, preferences, schedulers, the HTTP client with the app's headers

    @Provides
    @Singleton
    fun appConfig(@ApplicationContext context: Context): AppConfig = AppConfig(
        intVersionName = context.resources.getInteger(R.integer.int_version_name),
        platform = Platform.APP,
        cipherRuntimeKey = context.getString(R.string.cipher_runtime_key),
    )

    @Provides
    @Singleton
    fun appPreferences(@ApplicationContext context: Context, config: AppConfig): AppPreferences =
        AppPreferencesImpl(
            SharedPreferenceStore(
                context.getSharedPreferences("quavolix_preferences", Context.MODE_PRIVATE),
                DigestSource,
                config.cipherRuntimeKey,
            )
        )

    @Provides
    fun schedulerProvider(): SchedulerProvider = SchedulerProviderImpl()

    @Provides
    fun coroutineScopeProvider(): CoroutineScopeProvider = CoroutineScopeProviderImpl()

    @Provides
    fun tokenProvider(): TokenProvider = FirebaseTokenProvider()

    /** The client the REST and GraphQL services are built on: user agent, app/device headers, auth, maintenance. */
    @Provides
    @Singleton
    fun okHttpClient(
        @ApplicationContext context: Context,
        config: AppConfig,
        userDataRepository: UserDataRepository,
    ): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(UserAgentInterceptor())
        .addInterceptor(AppInfoHeadersInterceptor(config.versionCode, Build.VERSION.SDK_INT))
        .addInterceptor(DeviceInfoHeadersInterceptor())
        .addInterceptor(FirebaseTokenInterceptor(userDataRepository))
        .addInterceptor(MaintenanceModeInterceptor(context))
        .build()
}
