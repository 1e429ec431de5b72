/*
 * Hilt's application-wide graph builds the configuration, preferences, one OkHttpClient, Moshi,
 * the Retrofit and Apollo clients, and the Room database with its DAOs. The repositories and use
 * cases are layered on top of these. Repositories reach the servers through QuavoLixApi (Retrofit)
 * or QuavoLixGraphqlClient (Apollo), and both run on the same OkHttpClient, so REST and GraphQL
 * requests pass the same interceptors and authenticator. The local database and the Play Billing
 * wrapper feed the repositories as well.
 */
package com.torvera.android.torvera_tv.di

import android.content.Context
import android.os.Build
import androidx.room.Room
import app.auth.TokenProvider
import app.category.db.CategoryTabDao
import app.common.AppConfig
import app.common.ConfigContainer
import app.common.CoroutineScopeProvider
import app.common.CoroutineScopeProviderImpl
import app.common.Platform
import app.common.SchedulerProvider
import app.common.SchedulerProviderImpl
import app.db.EcBalloonEpisodeDao
import app.db.RecipeBalloonEpisodeDao
import app.db.SpecialClipRepository
import app.digest.DigestSource
import app.fcm.FirebaseTokenProvider
import app.history.UserIdHistoryDao
import app.live.cafe.LiveCafeOrderDao
import app.network.interceptors.AppInfoHeadersInterceptor
import app.network.interceptors.DeviceInfoHeadersInterceptor
import app.network.interceptors.FirebaseTokenInterceptor
import app.network.interceptors.MaintenanceModeInterceptor
import app.network.interceptors.UserAgentInterceptor
import app.playback.EpisodePlaybackListener
import app.preferences.AppPreferences
import app.preferences.AppPreferencesImpl
import app.preferences2.SharedPreferenceStore
import api.EpisodeFeedbackApi
import api.QuavoLixApi
import api.QuavoLixGraphqlClient
import app.graphql.adapter.DateTimeAdapters
import app.graphql.operations.ApolloService
import app.model.OffsetDateTimeTypes
import app.model.UrlTypes
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.network.okHttpClient
import app.endpoint.EndpointResolver
import app.repository.CampaignRepository
import app.repository.FirebaseUserDataRepository
import app.repository.NotificationDataRepository
import app.repository.NotificationRepository
import app.repository.OpinionDataRepository
import app.repository.OpinionRepository
import app.repository.PanelsDataRepository
import app.repository.PanelsRepository
import app.repository.UserDataRepository
import archive.comment.ArchiveCommentRepository
import billing.BillingRepository
import billing.BillingRepositoryImpl
import com.squareup.moshi.Moshi
import com.torvera.android.torvera_tv.core.data.api.adapter.ContentsPermissionAdapter
import com.torvera.android.torvera_tv.core.data.api.adapter.ContentsTypeAdapter
import com.torvera.android.torvera_tv.core.data.api.adapter.EcPaymentMethodAdapter
import com.torvera.android.torvera_tv.core.data.api.adapter.EcProductRuleSaleStatusAdapter
import com.torvera.android.torvera_tv.core.data.api.adapter.EcReceiptOrderStatusAdapter
import com.torvera.android.torvera_tv.core.data.api.adapter.EpisodeOrientationJsonAdapter
import com.torvera.android.torvera_tv.core.data.api.adapter.EpisodeStatusAdapter
import com.torvera.android.torvera_tv.core.data.api.adapter.StampTypeAdapter
import com.torvera.android.torvera_tv.core.data.api.adapter.StreamingNameAdapter
import com.torvera.android.torvera_tv.core.data.api.adapter.VariantStreamNameAdapter
import com.torvera.android.torvera_tv.core.data.repository.CampaignDataRepository
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.core.util.okhttp.authenticator.QuavoLixAuthenticator
import com.torvera.android.torvera_tv.core.util.okhttp.authenticator.ViewerUserProvider
import com.torvera.android.torvera_tv.core.data.api.adapter.APIDateTimeAdapter
import com.torvera.android.torvera_tv.core.data.api.adapter.ThreeTenDateTimeAdapter
import com.torvera.android.torvera_tv.core.data.db.LocalDatabase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Provider
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    // Foundation: settings, preferences, schedulers, the HTTP client with the app's headers

    @Provides
    @Singleton
    fun appConfig(@ApplicationContext context: Context): AppConfig = AppConfig(
        intVersionName = context.resources.getInteger(R.integer.int_version_name),
        platform = Platform.APP,
        cipherRuntimeKey = context.getString(R.string.cipher_runtime_key),
    )

    /**
     * A singleton, so every consumer reads and writes through one store over the private
     * "quavolix_preferences" file. Renaming that file means previously saved values are no longer
     * found.
     */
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

    /**
     * Unscoped, so every consumer receives its own SchedulerProviderImpl.
     */
    @Provides
    fun schedulerProvider(): SchedulerProvider = SchedulerProviderImpl()

    /**
     * Unscoped as well; applicationScope below adds a SupervisorJob to whatever getScope returns
     * on the instance it receives.
     */
    @Provides
    fun coroutineScopeProvider(): CoroutineScopeProvider = CoroutineScopeProviderImpl()

    /**
     * A new FirebaseTokenProvider is created for each injection.
     */
    @Provides
    fun tokenProvider(): TokenProvider = FirebaseTokenProvider()

    /** Injected by several screens, which call nothing on it. */
    @Provides
    fun configContainer(): ConfigContainer = object : ConfigContainer {}

    /** The client the REST and GraphQL services are built on: user agent, app/device headers, auth, maintenance. */
    @Provides
    @Singleton
    fun okHttpClient(
        @ApplicationContext context: Context,
        config: AppConfig,
        userDataRepository: UserDataRepository,
        authenticator: QuavoLixAuthenticator,
    ): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(UserAgentInterceptor())
        .addInterceptor(AppInfoHeadersInterceptor(config.versionCode, Build.VERSION.SDK_INT))
        .addInterceptor(DeviceInfoHeadersInterceptor())
        .addInterceptor(FirebaseTokenInterceptor(userDataRepository))
        .addInterceptor(MaintenanceModeInterceptor(context))
        .authenticator(authenticator)
        .build()

    // auth: a 401 is retried once with a fresh Firebase ID token

    @Provides
    @Singleton
    fun quavoLixAuthenticator(
        graphqlClient: Provider<QuavoLixGraphqlClient>,
        preferences: AppPreferences,
        userDataRepository: UserDataRepository,
    ): QuavoLixAuthenticator = QuavoLixAuthenticator(ViewerUserProvider(graphqlClient), preferences, userDataRepository)

    // API clients and repositories: base URLs from the settings, REST and feedback APIs, repositories

    @Provides
    @Singleton
    fun endpointResolver(@ApplicationContext context: Context): EndpointResolver = EndpointResolver.fromSettings(context)

    // Data: the REST JSON adapters and the local database with its DAOs

    /** The Moshi the REST services parse with: the generated adapters plus the app's value adapters. */
    @Provides
    @Singleton
    fun moshi(): Moshi = Moshi.Builder()
        .add(APIDateTimeAdapter())
        .add(ContentsPermissionAdapter())
        .add(ContentsTypeAdapter())
        .add(EcPaymentMethodAdapter())
        .add(EcProductRuleSaleStatusAdapter())
        .add(EcReceiptOrderStatusAdapter())
        .add(EpisodeOrientationJsonAdapter())
        .add(EpisodeStatusAdapter())
        .add(StampTypeAdapter())
        .add(StreamingNameAdapter())
        .add(ThreeTenDateTimeAdapter())
        .add(VariantStreamNameAdapter())
        .build()

    /**
     * Room picks migrations by each one's start and end version, not by their position in this
     * list. If an installed version has no path to the current one, opening the database throws,
     * because no destructive fallback is configured.
     */
    @Provides
    @Singleton
    fun localDatabase(@ApplicationContext context: Context): LocalDatabase =
        Room.databaseBuilder(context, LocalDatabase::class.java, "local_database")
            .addMigrations(
                LocalDatabase.episodePlaybackStatesMigration,
                LocalDatabase.dropSubscribedEpisodesMigration,
                LocalDatabase.archiveCommentMigration,
                LocalDatabase.specialTalkApplicationMigration,
                LocalDatabase.ecBalloonEpisodeMigration,
                LocalDatabase.recipeBalloonEpisodeMigration,
                LocalDatabase.categoryTabsMigration,
                LocalDatabase.liveCafeOrdersMigration,
                LocalDatabase.dropSpecialTalkApplicationMigration,
                LocalDatabase.specialClipsMigration,
                LocalDatabase.userIdHistoriesMigration,
                LocalDatabase.specialTalkApplicationAgainMigration,
            )
            .build()

    /**
     * The DAO providers are unscoped, but each one asks the single LocalDatabase, so all DAOs work
     * on the same database file. Several are bound under interface types; the archive-comment DAO,
     * for example, is exposed as ArchiveCommentRepository.
     */
    @Provides
    fun archiveCommentDao(db: LocalDatabase): ArchiveCommentRepository = db.archiveCommentDao()

    /**
     * Feeds categoryRepository, which pairs it with the GraphQL client.
     */
    @Provides
    fun categoryTabDao(db: LocalDatabase): CategoryTabDao = db.categoryTabDao()

    /**
     * The EC and recipe balloon DAOs are both handed to the live screen's repository in
     * stampRallyRepository.
     */
    @Provides
    fun ecBalloonEpisodeDao(db: LocalDatabase): EcBalloonEpisodeDao = db.ecBalloonEpisodeDao()

    /**
     * The playback-state DAO is bound as EpisodePlaybackListener, the type that episodeDataSource
     * asks for.
     */
    @Provides
    fun episodePlaybackStateDao(db: LocalDatabase): EpisodePlaybackListener = db.episodePlaybackStateDao()

    @Provides
    fun liveCafeOrderDao(db: LocalDatabase): LiveCafeOrderDao = db.liveCafeOrderDao()

    @Provides
    fun recipeBalloonEpisodeDao(db: LocalDatabase): RecipeBalloonEpisodeDao = db.recipeBalloonEpisodeDao()

    /**
     * Bound under SpecialClipRepository, which episodeDataSource takes as specialClipDao.
     */
    @Provides
    fun specialClipDao(db: LocalDatabase): SpecialClipRepository = db.specialClipDao()

    /**
     * Feeds userIdHistoryDataSource, which wraps it with the coroutine provider.
     */
    @Provides
    fun userIdHistoryDao(db: LocalDatabase): UserIdHistoryDao = db.userIdHistoryDao()

    // Billing: the Play Billing wrapper behind the subscription use cases

    @Provides
    @Singleton
    fun provideBillingRepository(@ApplicationContext context: Context): BillingRepository =
        BillingRepositoryImpl(context)

    // API clients and repositories (continued)

    /** REST and live feedback APIs share the base URL and the app's HTTP client. */
    @Provides
    @Singleton
    fun retrofit(endpointResolver: EndpointResolver, okHttpClient: OkHttpClient, moshi: Moshi): Retrofit = Retrofit.Builder()
        .baseUrl(endpointResolver.baseUrl())
        .client(okHttpClient)
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()

    /**
     * Retrofit.create builds the interface proxy once here, and the singleton scope lets every
     * REST repository share it.
     */
    @Provides
    @Singleton
    fun quavoLixApi(retrofit: Retrofit): QuavoLixApi = retrofit.create(QuavoLixApi::class.java)

    /**
     * Built from the same Retrofit as QuavoLixApi, so feedback calls use the same base URL, Moshi
     * adapters, RxJava2 call adapter and HTTP client.
     */
    @Provides
    @Singleton
    fun episodeFeedbackApi(retrofit: Retrofit): EpisodeFeedbackApi = retrofit.create(EpisodeFeedbackApi::class.java)

    /** GraphQL at baseUrl + "graphql", through the app's HTTP client (its headers and auth), with the two custom scalars. */
    @Provides
    @Singleton
    fun apolloService(endpointResolver: EndpointResolver, okHttpClient: OkHttpClient): ApolloService = ApolloService(
        ApolloClient.Builder()
            .serverUrl(endpointResolver.baseUrl() + "graphql")
            .okHttpClient(okHttpClient)
            .addCustomScalarAdapter(UrlTypes.url, StringAdapter)
            .addCustomScalarAdapter(OffsetDateTimeTypes.offsetDateTime, DateTimeAdapters.offsetDateTimeAdapter)
            .build()
    )

    /**
     * The authenticator reaches this client through a Provider. That breaks the dependency cycle
     * from the OkHttpClient to the authenticator, to this client, to ApolloService and back to the
     * OkHttpClient, which Dagger would otherwise reject.
     */
    @Provides
    @Singleton
    fun quavoLixGraphqlClient(service: ApolloService): QuavoLixGraphqlClient = QuavoLixGraphqlClient(service)

    /**
     * One Firebase-backed repository shared by the token interceptor, the authenticator, the
     * purchase and restore use cases, and userDataSource.
     */
    @Provides
    @Singleton
    fun userDataRepository(appDispatchers: CoroutineScopeProvider): UserDataRepository = FirebaseUserDataRepository(appDispatchers)

    /**
     * Besides the API, this repository takes the preferences; it is unscoped, so each injection
     * builds a fresh repository.
     */
    @Provides
    fun notificationRepository(api: QuavoLixApi, preferences: AppPreferences, appDispatchers: CoroutineScopeProvider): NotificationRepository =
        NotificationDataRepository(api, preferences, appDispatchers)

    @Provides
    fun opinionRepository(api: QuavoLixApi, appDispatchers: CoroutineScopeProvider): OpinionRepository = OpinionDataRepository(api, appDispatchers)

    @Provides
    fun panelsRepository(api: QuavoLixApi, appDispatchers: CoroutineScopeProvider): PanelsRepository = PanelsDataRepository(api, appDispatchers)

    /**
     * Unlike the notification, opinion and panels repositories, this one also receives Moshi
     * directly, along with the preferences.
     */
    @Provides
    fun campaignRepository(api: QuavoLixApi, preferences: AppPreferences, moshi: Moshi, appDispatchers: CoroutineScopeProvider): CampaignRepository =
        CampaignDataRepository(api, preferences, moshi, appDispatchers)

    // ---- shop (EC) ----
    @Provides
    @Singleton
    fun ecService(api: QuavoLixApi, graphqlClient: QuavoLixGraphqlClient): app.repository.EcService =
        app.repository.EcDataRepository(api, graphqlClient)

    // ---- account and web site logins ----
    @Provides
    fun torveraLoginRepository(api: QuavoLixApi, appDispatchers: CoroutineScopeProvider): app.repository.TorveraLoginRepository =
        app.repository.TorveraLoginDataRepository(api, appDispatchers)

    /**
     * Same inputs as the Torvera login repository, but bound to a separate AppLoginDataRepository.
     */
    @Provides
    fun appLoginRepository(api: QuavoLixApi, appDispatchers: CoroutineScopeProvider): app.repository.AppLoginRepository =
        app.repository.AppLoginDataRepository(api, appDispatchers)

    // ---- subscriptions ----

    @Provides
    fun subscriptionRepository(api: QuavoLixApi, moshi: Moshi, graphqlClient: QuavoLixGraphqlClient, appDispatchers: CoroutineScopeProvider): app.repository.SubscriptionRepository =
        app.repository.SubscriptionDataRepository(api, moshi, graphqlClient, appDispatchers)

    /**
     * The three subscription use cases combine the Play Billing wrapper with the server-side
     * SubscriptionRepository. Purchase and restore also take the Firebase UserDataRepository.
     */
    @Provides
    fun subscriptionProductUseCase(billing: BillingRepository, subscriptions: app.repository.SubscriptionRepository): app.purchase.SubscriptionProductUseCase =
        app.purchase.SubscriptionProductUseCase(billing, subscriptions)

    @Provides
    fun purchaseSubscriptionUseCase(billing: BillingRepository, subscriptions: app.repository.SubscriptionRepository, users: UserDataRepository): app.purchase.PurchaseSubscriptionUseCase =
        app.purchase.PurchaseSubscriptionUseCase(billing, subscriptions, users)

    @Provides
    fun restoreSubscriptionUseCase(billing: BillingRepository, subscriptions: app.repository.SubscriptionRepository, users: UserDataRepository): app.purchase.RestoreSubscriptionUseCase =
        app.purchase.RestoreSubscriptionUseCase(billing, subscriptions, users)

    // ---- shop page, user id history ----

    @Provides
    fun shopRepository(graphqlClient: QuavoLixGraphqlClient): app.repository.ShopRepository =
        app.repository.ShopDataRepository(graphqlClient)

    /**
     * Bound as UserIdHistoryDataSource and injected into userDataSource below, where it is passed
     * to UserDataRepository2.
     */
    @Provides
    fun userIdHistoryDataSource(dao: UserIdHistoryDao, appDispatchers: CoroutineScopeProvider): app.repository.UserIdHistoryDataSource =
        app.repository.UserIdHistoryRepository(dao, appDispatchers)
    // ---- clips and the live screen ----
    @Provides
    @Singleton
    fun archiveEpisodeMovieClipRepository(graphqlClient: QuavoLixGraphqlClient, appDispatchers: CoroutineScopeProvider): app.repository.ArchiveEpisodeMovieClipRepository =
        app.repository.ArchiveEpisodeMovieClipDataRepository(graphqlClient, appDispatchers)

    /** The realtime client of the live screen (AppSync; a stand-in here). */
    @Provides
    @Singleton
    fun appSyncClient(endpoints: EndpointResolver): com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient =
        com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient(endpoints.baseUrl() + "graphql/realtime")

    /** The live screen's repository: live episode, comments, hearts, stamps, survey, realtime streams. */
    @Provides
    @Singleton
    fun stampRallyRepository(
        appSyncClient: com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient,
        feedbackApi: api.EpisodeFeedbackApi,
        api: QuavoLixApi,
        preferences: AppPreferences,
        ecBalloonEpisodeDao: EcBalloonEpisodeDao,
        recipeBalloonEpisodeDao: RecipeBalloonEpisodeDao,
        appConfig: AppConfig,
        appDispatchers: CoroutineScopeProvider,
    ): app.repository.StampRallyRepository = app.repository.LiveDataRepository(
        app.locator.ServiceLocator(app.episode.rx.EpisodeRx(appSyncClient)), feedbackApi, api, preferences, ecBalloonEpisodeDao, recipeBalloonEpisodeDao, appConfig, appDispatchers)
    // ---- session, router, programs, top page ----

    /** The app's session with its servers, over the Firebase sign-in. */
    @Provides
    @Singleton
    fun userDataSource(
        api: QuavoLixApi,
        graphqlClient: QuavoLixGraphqlClient,
        preferences: AppPreferences,
        userDataRepository: UserDataRepository,
        userIdHistory: app.repository.UserIdHistoryDataSource,
    ): app.repository.UserDataSource = app.repository.UserDataRepository2(api, graphqlClient, preferences, userIdHistory, userDataRepository)

    /** Every screen's destination (the router). */
    @Provides
    fun destinationResolver(@ApplicationContext context: Context): app.deeplink.DestinationResolver =
        app.di2.ActivityRouter(context)

    /**
     * Uses both REST and GraphQL. Neither this provider nor programDetailUseCase is scoped, so
     * each use case gets its own ProgramDataRepository.
     */
    @Provides
    fun programRepository(api: QuavoLixApi, graphqlClient: QuavoLixGraphqlClient): app.repository.ProgramRepository =
        app.repository.ProgramDataRepository(api, graphqlClient)

    /**
     * Combines the GraphQL client with the local category-tab table.
     */
    @Provides
    fun categoryRepository(graphqlClient: QuavoLixGraphqlClient, categoryTabDao: CategoryTabDao): app.repository.CategoryRepository =
        app.repository.CategoryTabDataRepository(graphqlClient, categoryTabDao)

    /**
     * Bound under ResultHandler, which is the type getTopPageUseCase asks for.
     */
    @Provides
    fun topPageSource(graphqlClient: QuavoLixGraphqlClient): app.repository.ResultHandler = app.repository.TopPageDataRepository(graphqlClient)

    /**
     * The top-page use case is exposed as StateSource, and its implementation wraps the
     * ResultHandler provided above.
     */
    @Provides
    fun getTopPageUseCase(topRepository: app.repository.ResultHandler): app.usecase.StateSource = app.usecase.GetTopPageUseCaseImpl(topRepository)

    @Provides
    fun programDetailUseCase(programRepository: app.repository.ProgramRepository): app.usecase.ProgramDetailUseCase =
        app.usecase.ProgramSnapshotLoader(programRepository)

    /** MainActivity's subscription sync at start. */
    @Provides
    fun sendSnapshotsUseCase(
        billing: BillingRepository,
        users: app.repository.UserDataSource,
        subscriptions: app.repository.SubscriptionRepository,
        appDispatchers: CoroutineScopeProvider,
    ): app.purchase.SendSnapshotsUseCase = app.purchase.SendSnapshotsUseCase(billing, users, subscriptions, appDispatchers)

    /** The Twitter sign-in screen's result contract, for the screens that start it. */
    @Provides
    fun twitterLoginRoute(): app.deeplink.TwitterLoginRoute = object : app.deeplink.TwitterLoginRoute {
        // A new ResultContract object is created on every call.
        override fun getTwitterLoginRoute() =
            com.torvera.android.torvera_tv.feature.login.twitter_login.TwitterLoginActivity.ResultContract()
    }

    // ---- episodes ----
    @Provides
    @Singleton
    fun episodeDataSource(
        api: QuavoLixApi,
        graphqlClient: QuavoLixGraphqlClient,
        episodePlaybackStateDao: EpisodePlaybackListener,
        specialClipDao: SpecialClipRepository,
        archiveCommentDao: ArchiveCommentRepository,
    ): app.repository.EpisodeDataSource =
        app.repository.EpisodeDataRepository(api, graphqlClient, episodePlaybackStateDao, specialClipDao, archiveCommentDao)
    // ---- episode and archive detail ----
    @Provides
    fun episodeDetailUseCase(episodeRepository: app.repository.EpisodeDataSource): app.usecase.EpisodeDetailUseCase =
        app.usecase.EpisodeDetailUseCaseImpl(episodeRepository)

    /**
     * Both detail use cases read through the one singleton EpisodeDataRepository, so they share it
     * with every other consumer of EpisodeDataSource.
     */
    @Provides
    fun archiveDetailUseCase(episodeRepository: app.repository.EpisodeDataSource): app.usecase.ArchiveDetailUseCase =
        app.usecase.ArchiveDetailUseCaseImpl(episodeRepository)

    // ---- application scope ----

    /** The application's own scope: work that outlives a screen or a service (the push token upload). */
    @Provides
    @Singleton
    fun applicationScope(appDispatchers: CoroutineScopeProvider): kotlinx.coroutines.CoroutineScope =
        kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.SupervisorJob() + appDispatchers.getScope())

    // ---- special talk ----
    /** The REST service of the Rx-era repositories (special talk). */
    @Provides
    @Singleton
    fun quavoLixService(retrofit: Retrofit): com.torvera.android.torvera_tv.core.data.api.QuavoLixService =
        retrofit.create(com.torvera.android.torvera_tv.core.data.api.QuavoLixService::class.java)

    /**
     * Unscoped accessor; the returned DAO is still backed by the single LocalDatabase.
     */
    @Provides
    fun specialTalkApplicationDao(db: LocalDatabase): com.torvera.android.torvera_tv.core.data.db.specialtalk.SpecialTalkApplicationDao =
        db.specialTalkApplicationDao()

    /**
     * Combines the AppSync client, the REST service from the Rx-era repositories, the local
     * application table and Moshi. As a singleton, it is shared by every screen that injects
     * SpecialTalkRepository.
     */
    @Provides
    @Singleton
    fun specialTalkRepository(
        client: com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient,
        service: com.torvera.android.torvera_tv.core.data.api.QuavoLixService,
        dao: com.torvera.android.torvera_tv.core.data.db.specialtalk.SpecialTalkApplicationDao,
        moshi: Moshi,
    ): com.torvera.android.torvera_tv.core.data.repository.SpecialTalkRepository =
        com.torvera.android.torvera_tv.core.data.repository.SpecialTalkDataRepository(client, service, dao, moshi)

    // ---- challenge ----
    @Provides
    fun challengeRepository(repository: com.torvera.android.torvera_tv.core.data.repository.ChallengeDataRepository): com.torvera.android.torvera_tv.core.data.repository.ChallengeRepository =
        repository
}
