/*
 * Builds the app's screen ViewModels on demand from dependencies held by a singleton component.
 * The constructor creates one SwitchingProvider per ViewModel, each with a fixed integer id.
 * viewModelProviderMap registers every provider under its ViewModel's class-name string. Calling
 * get() on a provider runs the matching switch branch, which pulls repositories, loggers, the
 * application context or this component's SavedStateHandle and constructs the ViewModel.
 * Constructor ids, switch cases and map entries must stay in step, and the size 60 given to the
 * builder must match the entry count.
 */
package di;

import O5.w_2;

import T5.N_2;

import W5.o0_2;

import app.live2.r_2;

import analytics.PlayLogger;
import analytics.PurchaseLogger;
import analytics.ScreenLogger;
import analytics.ViewLogger;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import api.ApiClient;

import billing.BillingClientWrapper;

import collections.SizeChecks;

import concurrency.AppDispatchers;

import config.RemoteConfig;

import app.cart.orders.B_2;

import app.preferences.AppPreferences;
import local.PlaybackStore;

import player.PlayerManager;

import preconditions.ProvisionChecks;

import provision.ClassNameKeyedMap;
import provision.InstanceProvider;

import app.episodedetail.u_2;

import app.repository.CampaignRepository;
import app.repository.CategoryRepository;
import repository.ChannelRepository;
import repository.EpisodeRepository;
import repository.FavoriteRepository;
import repository.HistoryRepository;
import repository.HomeRepository;
import repository.MembershipRepository;
import repository.NewsRepository;
import repository.PointRepository;
import app.repository.ProgramRepository;
import repository.PurchaseRepository;
import repository.QuestionRepository;
import repository.RankingRepository;
import repository.RecipeRepository;
import repository.ReminderRepository;
import repository.ScheduleRepository;
import repository.SearchRepository;
import repository.SessionRepository;
import repository.SettingsRepository;
import app.repository.ShopRepository;
import repository.SupportRepository;
import repository.UserRepository;

import usecase.GetGoldPlansUseCase;
import usecase.RegisterGoldUseCase;
import usecase.RestoreGoldUseCase;
import usecase.VerifyPurchaseUseCase;

import app.archive2.z_2;

/**
 * One instance is made per SavedStateHandle, so every ViewModel it builds shares that handle,
 * while all repositories and loggers come from the single singleton component passed in.
 */
public final class ViewModelComponentImpl extends ViewModelComponent {
    /**
     * Passed to every SwitchingProvider and also read back through this field in the branches for
     * ids 36 and 44; both routes reach the same instance because the constructor hands the same
     * argument to both.
     */
    public final SingletonComponentImpl singletonComponent;
    /**
     * Read only by the branch for id 57, which passes it to the V5.d_2 constructor; no other
     * branch uses per-instance state from this component.
     */
    public final SavedStateHandle savedStateHandle;
    /**
     * Each provider field below is final and assigned once in the constructor with the id that
     * selects its switch branch; the field name only echoes the class-name key it is registered
     * under, and nothing reads the name at runtime.
     */
    public final SwitchingProvider k5gViewModelProvider;
    public final SwitchingProvider o6cViewModelProvider;
    public final SwitchingProvider r6bViewModelProvider;
    public final SwitchingProvider q5uViewModelProvider;
    public final SwitchingProvider p6hViewModelProvider;
    public final SwitchingProvider r6uViewModelProvider;
    public final SwitchingProvider s6gViewModelProvider;
    public final SwitchingProvider e6bViewModelProvider;
    public final SwitchingProvider w6zViewModelProvider;
    public final SwitchingProvider p5hViewModelProvider;
    public final SwitchingProvider w5mViewModelProvider;
    public final SwitchingProvider v6gViewModelProvider;
    public final SwitchingProvider v6jViewModelProvider;
    public final SwitchingProvider v6nViewModelProvider;
    public final SwitchingProvider v6qViewModelProvider;
    public final SwitchingProvider v6uViewModelProvider;
    public final SwitchingProvider k5lViewModelProvider;
    public final SwitchingProvider w6cViewModelProvider;
    public final SwitchingProvider h6pViewModelProvider;
    public final SwitchingProvider i6nViewModelProvider;
    public final SwitchingProvider t5iViewModelProvider;
    public final SwitchingProvider t5lViewModelProvider;
    public final SwitchingProvider k6mViewModelProvider;
    public final SwitchingProvider z5gViewModelProvider;
    public final SwitchingProvider m6mViewModelProvider;
    public final SwitchingProvider c7eViewModelProvider;
    /**
     * Registered under the lowercase key "t5.l", while t5lViewModelProvider above is registered
     * under "T5.l"; the two keys differ only in case and lead to different ViewModels, so renaming
     * either must keep that case difference.
     */
    public final SwitchingProvider lowerT5lViewModelProvider;
    public final SwitchingProvider a6dViewModelProvider;
    public final SwitchingProvider o5fViewModelProvider;
    public final SwitchingProvider x6jViewModelProvider;
    public final SwitchingProvider z6fViewModelProvider;
    public final SwitchingProvider t5zViewModelProvider;
    public final SwitchingProvider t5NViewModelProvider;
    public final SwitchingProvider y6kViewModelProvider;
    public final SwitchingProvider a7rViewModelProvider;
    public final SwitchingProvider z4zViewModelProvider;
    public final SwitchingProvider j7lViewModelProvider;
    public final SwitchingProvider o5wViewModelProvider;
    public final SwitchingProvider q5gViewModelProvider;
    public final SwitchingProvider r5lViewModelProvider;
    public final SwitchingProvider o6mViewModelProvider;
    public final SwitchingProvider q6qViewModelProvider;
    public final SwitchingProvider s5fViewModelProvider;
    public final SwitchingProvider w5o0ViewModelProvider;
    /**
     * Registered under the fully qualified register_gold.a key and built by id 44, the only branch
     * that assembles three use cases before constructing its ViewModel.
     */
    public final SwitchingProvider lanvaTiaViewModelProvider;
    public final SwitchingProvider searchProgramsViewModelProvider;
    public final SwitchingProvider d5oViewModelProvider;
    public final SwitchingProvider n7dViewModelProvider;
    public final SwitchingProvider shopViewModelProvider;
    public final SwitchingProvider r6kViewModelProvider;
    public final SwitchingProvider splashViewModelProvider;
    public final SwitchingProvider h7mViewModelProvider;
    public final SwitchingProvider v6bViewModelProvider;
    public final SwitchingProvider p7gViewModelProvider;
    public final SwitchingProvider q7nViewModelProvider;
    public final SwitchingProvider z4FViewModelProvider;
    public final SwitchingProvider v6eViewModelProvider;
    public final SwitchingProvider v5dViewModelProvider;
    public final SwitchingProvider supportViewModelProvider;
    public final SwitchingProvider i5nViewModelProvider;

    /**
     * Only stores references and creates the 60 providers; no ViewModel or repository is touched
     * until some provider's get() is called. Passing this lets branches read savedStateHandle and
     * singletonComponent back from the owning component.
     */
    public ViewModelComponentImpl(SingletonComponentImpl singletonComponent, ActivityRetainedComponentImpl activityRetainedComponent, SavedStateHandle savedStateHandle) {
        this.singletonComponent = singletonComponent;
        this.savedStateHandle = savedStateHandle;
        // Ids run from 0 to 59 in declaration order and each equals a case label in
        // SwitchingProvider.get(); giving a field the wrong id makes it silently build a different
        // ViewModel, and an id with no case throws AssertionError on the first get().
        k5gViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 0);
        o6cViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 1);
        r6bViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 2);
        q5uViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 3);
        p6hViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 4);
        r6uViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 5);
        s6gViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 6);
        e6bViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 7);
        w6zViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 8);
        p5hViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 9);
        w5mViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 10);
        v6gViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 11);
        v6jViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 12);
        v6nViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 13);
        v6qViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 14);
        v6uViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 15);
        k5lViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 16);
        w6cViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 17);
        h6pViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 18);
        i6nViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 19);
        t5iViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 20);
        t5lViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 21);
        k6mViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 22);
        z5gViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 23);
        m6mViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 24);
        c7eViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 25);
        // Id 26 builds the lowercase t5.l from episode, user and playback dependencies, unlike id
        // 21, which builds the uppercase T5.l from the context and the program repository.
        lowerT5lViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 26);
        a6dViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 27);
        o5fViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 28);
        x6jViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 29);
        z6fViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 30);
        t5zViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 31);
        t5NViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 32);
        y6kViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 33);
        a7rViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 34);
        z4zViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 35);
        j7lViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 36);
        o5wViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 37);
        q5gViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 38);
        r5lViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 39);
        o6mViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 40);
        q6qViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 41);
        s5fViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 42);
        w5o0ViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 43);
        lanvaTiaViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 44);
        searchProgramsViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 45);
        d5oViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 46);
        n7dViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 47);
        shopViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 48);
        r6kViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 49);
        splashViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 50);
        h7mViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 51);
        v6bViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 52);
        p7gViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 53);
        q7nViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 54);
        z4FViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 55);
        v6eViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 56);
        v5dViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 57);
        supportViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 58);
        // 59 is the highest id, giving 60 providers, the same figure checked and passed to the
        // builder in viewModelProviderMap.
        i5nViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 59);
    }

    // Keys are the ViewModel class names; they are resolved by name at runtime.
    @Override
    public final ClassNameKeyedMap viewModelProviderMap() {
        // The literal 60 equals the number of builder.c calls below and is also the builder's size
        // argument; adding or removing a ViewModel means changing both literals along with the
        // entries.
        SizeChecks.checkNonNegative(60, "expectedSize");
        // A new builder is created on every call, so each call returns a freshly built map rather
        // than a cached one.
        com.google.common.collect.f_2.a_2 builder = new com.google.common.collect.f_2.a_2<>(60);
        // Each key pairs with the provider whose id builds the matching class; for example "K5.g"
        // goes to k5gViewModelProvider, id 0, whose branch returns a new K5.g_2 from the home
        // repository. Because keys are only strings, a mistyped key still compiles.
        builder.c("K5.g", k5gViewModelProvider);
        builder.c("O6.c", o6cViewModelProvider);
        builder.c("R6.b", r6bViewModelProvider);
        builder.c("q5.u", q5uViewModelProvider);
        builder.c("P6.h", p6hViewModelProvider);
        builder.c("R6.u", r6uViewModelProvider);
        builder.c("S6.g", s6gViewModelProvider);
        builder.c("e6.B", e6bViewModelProvider);
        builder.c("w6.z", w6zViewModelProvider);
        builder.c("p5.h", p5hViewModelProvider);
        builder.c("w5.m", w5mViewModelProvider);
        builder.c("V6.g", v6gViewModelProvider);
        builder.c("V6.j", v6jViewModelProvider);
        builder.c("V6.n", v6nViewModelProvider);
        builder.c("V6.q", v6qViewModelProvider);
        builder.c("V6.u", v6uViewModelProvider);
        builder.c("K5.l", k5lViewModelProvider);
        builder.c("W6.c", w6cViewModelProvider);
        builder.c("h6.p", h6pViewModelProvider);
        builder.c("i6.n", i6nViewModelProvider);
        builder.c("T5.i", t5iViewModelProvider);
        builder.c("T5.l", t5lViewModelProvider);
        builder.c("k6.m", k6mViewModelProvider);
        builder.c("z5.g", z5gViewModelProvider);
        builder.c("m6.m", m6mViewModelProvider);
        builder.c("c7.e", c7eViewModelProvider);
        // Lowercase "t5.l" here and uppercase "T5.l" a few lines above are separate keys pointing
        // at ids 26 and 21.
        builder.c("t5.l", lowerT5lViewModelProvider);
        builder.c("A6.d", a6dViewModelProvider);
        builder.c("o5.f", o5fViewModelProvider);
        builder.c("x6.j", x6jViewModelProvider);
        builder.c("Z6.f", z6fViewModelProvider);
        builder.c("T5.z", t5zViewModelProvider);
        builder.c("T5.N", t5NViewModelProvider);
        builder.c("y6.k", y6kViewModelProvider);
        builder.c("a7.r", a7rViewModelProvider);
        builder.c("Z4.z", z4zViewModelProvider);
        builder.c("j7.l", j7lViewModelProvider);
        builder.c("O5.w", o5wViewModelProvider);
        builder.c("Q5.g", q5gViewModelProvider);
        builder.c("R5.l", r5lViewModelProvider);
        builder.c("o6.m", o6mViewModelProvider);
        builder.c("q6.q", q6qViewModelProvider);
        builder.c("S5.f", s5fViewModelProvider);
        builder.c("W5.o0", w5o0ViewModelProvider);
        // Five ViewModels are registered under fully qualified names in the app's own package
        // (register_gold.a, search_programs.e, shop.h, login.splash.c and menu.support.g), while
        // the rest use short two-part names; both forms are matched only as exact strings.
        builder.c("com.torvera.android.torvera_tv.ui.register_gold.a", lanvaTiaViewModelProvider);
        builder.c("com.torvera.android.torvera_tv.feature.search_programs.e", searchProgramsViewModelProvider);
        builder.c("D5.o", d5oViewModelProvider);
        builder.c("n7.d", n7dViewModelProvider);
        builder.c("com.torvera.android.torvera_tv.feature.shop.h", shopViewModelProvider);
        builder.c("r6.k", r6kViewModelProvider);
        builder.c("com.torvera.android.torvera_tv.feature.login.splash.c", splashViewModelProvider);
        builder.c("h7.m", h7mViewModelProvider);
        builder.c("v6.b", v6bViewModelProvider);
        builder.c("p7.g", p7gViewModelProvider);
        builder.c("q7.n", q7nViewModelProvider);
        builder.c("Z4.F", z4FViewModelProvider);
        builder.c("v6.e", v6eViewModelProvider);
        builder.c("V5.d", v5dViewModelProvider);
        builder.c("com.torvera.android.torvera_tv.feature.menu.support.g", supportViewModelProvider);
        builder.c("I5.n", i5nViewModelProvider);
        // The finished map holds all 60 entries and is then wrapped, so callers receive the
        // class-name-keyed view rather than the raw map.
        com.google.common.collect.m_2 map = builder.a(true);
        return new ClassNameKeyedMap<>(map);
    }

    /**
     * Returns a shared static map instance of the same map type instead of building one, so this
     * component adds no assisted factories of its own.
     */
    @Override
    public final com.google.common.collect.m_2 assistedFactoryMap() {
        return com.google.common.collect.m_2.u;
    }

    /**
     * One class serves all 60 ViewModels: the int id picks the branch in get(), so no separate
     * provider class per ViewModel is needed. Instances do not change after construction, and
     * get() keeps no state between calls.
     */
    public static final class SwitchingProvider<T> implements InstanceProvider<T> {
        public final SingletonComponentImpl singletonComponent;
        public final ViewModelComponentImpl viewModelComponent;
        /**
         * Fixed at construction; it must lie in 0..59, or get() falls to the default branch and
         * throws an AssertionError carrying the id.
         */
        public final int id;

        /**
         * Stores both components and the id without checking the id; an out-of-range value fails
         * only when get() runs.
         */
        public SwitchingProvider(SingletonComponentImpl singletonComponent, ViewModelComponentImpl viewModelComponent, int id) {
            this.singletonComponent = singletonComponent;
            this.viewModelComponent = viewModelComponent;
            this.id = id;
        }

        // Builds the ViewModel registered under this provider's id.
        @Override
        public final T get() {
            // Fields are copied into locals once so every branch reads the same references;
            // singleton is the same object as viewModelComponent.singletonComponent, since both
            // come from one constructor argument.
            ViewModelComponentImpl viewModelComponent = this.viewModelComponent;
            SingletonComponentImpl singleton = singletonComponent;
            int providerId = id;
            // Each call constructs a new ViewModel and asks the singleton component's providers
            // for its dependencies again; this code caches nothing, so any reuse of a dependency
            // is decided by those providers. The (T) casts are unchecked under erasure, so a
            // caller expecting the wrong type gets a ClassCastException where it uses the result,
            // not inside this method.
            switch (providerId) {
                case 0:
                    {
                        // Single-dependency branches like this one fetch their repository and
                        // construct immediately; branches with several dependencies fetch them all
                        // first, so a provider that throws aborts the build before any ViewModel
                        // constructor runs.
                        HomeRepository homeRepository = singleton.homeRepositoryProvider.get();
                        return (T) new K5.g_2(homeRepository);
                    }
                case 1:
                    {
                        RecipeRepository recipeRepository = singleton.recipeRepositoryProvider.get();
                        return (T) new O6.c_2(recipeRepository);
                    }
                case 2:
                    {
                        ChannelRepository channelRepository = singleton.channelRepositoryProvider.get();
                        AppPreferences appPreferences = singleton.appPreferencesProvider.get();
                        return (T) new R6.b_2(channelRepository, appPreferences);
                    }
                case 3:
                    {
                        // Id 3 is keyed "q5.u" in the map but builds u_2 imported from
                        // app.episodedetail; the key and the built class are linked only through
                        // this id.
                        ChannelRepository channelRepository = singleton.channelRepositoryProvider.get();
                        EpisodeRepository episodeRepository = singleton.episodeRepositoryProvider.get();
                        return (T) new u_2(channelRepository, episodeRepository);
                    }
                case 4:
                    {
                        // The application context is read straight from the module field rather
                        // than from a provider, so it goes through ProvisionChecks.checkNotNull
                        // before use; ids 21, 28, 30, 49 and 51 repeat the same two steps.
                        Context context = singleton.applicationContextModule.applicationContext;
                        ProvisionChecks.checkNotNull(context);
                        SettingsRepository settingsRepository = singleton.settingsRepositoryProvider.get();
                        return (T) new P6.h_2(context, settingsRepository);
                    }
                case 5:
                    {
                        EpisodeRepository episodeRepository = singleton.episodeRepositoryProvider.get();
                        PlaybackStore playbackStore = singleton.playbackStoreProvider.get();
                        AppPreferences appPreferences = singleton.appPreferencesProvider.get();
                        ViewLogger viewLogger = singleton.viewLoggerProvider.get();
                        // Id 5 combines four dependencies in fetch order: episode repository,
                        // playback store, preferences and view logger. The episode and playback
                        // pairing recurs at ids 26 and 34.
                        return (T) new R6.u_2(episodeRepository, playbackStore, appPreferences, viewLogger);
                    }
                case 6:
                    {
                        FavoriteRepository favoriteRepository = singleton.favoriteRepositoryProvider.get();
                        return (T) new S6.g_2(favoriteRepository);
                    }
                case 7:
                    {
                        ProgramRepository programRepository = singleton.programRepositoryProvider.get();
                        AppDispatchers appDispatchers = singleton.appDispatchersProvider.get();
                        // Id 7 is keyed "e6.B" but constructs B_2 from app.cart.orders; ids 19 and
                        // 41 take the same two dependencies, program repository and dispatchers,
                        // for different classes.
                        return (T) new B_2(programRepository, appDispatchers);
                    }
                case 8:
                    {
                        CategoryRepository categoryRepository = singleton.categoryRepositoryProvider.get();
                        // Keyed "w6.z"; builds z_2 imported from app.archive2, so the map key and
                        // the imported package do not match by name.
                        return (T) new z_2(categoryRepository);
                    }
                case 9:
                    {
                        EpisodeRepository episodeRepository = singleton.episodeRepositoryProvider.get();
                        PlayLogger playLogger = singleton.playLoggerProvider.get();
                        ProgramRepository programRepository = singleton.programRepositoryProvider.get();
                        return (T) new p5.h_2(episodeRepository, playLogger, programRepository);
                    }
                case 10:
                    {
                        SessionRepository sessionRepository = singleton.sessionRepositoryProvider.get();
                        UserRepository userRepository = singleton.userRepositoryProvider.get();
                        return (T) new w5.m_2(sessionRepository, userRepository);
                    }
                case 11:
                    {
                        UserRepository userRepository = singleton.userRepositoryProvider.get();
                        SessionRepository sessionRepository = singleton.sessionRepositoryProvider.get();
                        // The user repository is fetched first but the constructor takes the
                        // session repository first; ids 14 to 17, 46 and 47 do the same, while ids
                        // 10, 23 and 59 fetch in argument order. Swapping the arguments would not
                        // compile because the types differ, but reordering the fetches changes the
                        // order in which providers are invoked.
                        return (T) new V6.g_2(sessionRepository, userRepository);
                    }
                case 12:
                    {
                        RemoteConfig remoteConfig = singleton.remoteConfigProvider.get();
                        SessionRepository sessionRepository = singleton.sessionRepositoryProvider.get();
                        // Id 12 is the only V6 branch that takes remote config instead of the user
                        // repository.
                        return (T) new V6.j_2(remoteConfig, sessionRepository);
                    }
                case 13:
                    {
                        UserRepository userRepository = singleton.userRepositoryProvider.get();
                        ProgramRepository programRepository = singleton.programRepositoryProvider.get();
                        SessionRepository sessionRepository = singleton.sessionRepositoryProvider.get();
                        return (T) new V6.n_2(userRepository, programRepository, sessionRepository);
                    }
                case 14:
                    {
                        UserRepository userRepository = singleton.userRepositoryProvider.get();
                        SessionRepository sessionRepository = singleton.sessionRepositoryProvider.get();
                        return (T) new V6.q_2(sessionRepository, userRepository);
                    }
                case 15:
                    {
                        UserRepository userRepository = singleton.userRepositoryProvider.get();
                        SessionRepository sessionRepository = singleton.sessionRepositoryProvider.get();
                        return (T) new V6.u_2(sessionRepository, userRepository);
                    }
                case 16:
                    {
                        UserRepository userRepository = singleton.userRepositoryProvider.get();
                        SessionRepository sessionRepository = singleton.sessionRepositoryProvider.get();
                        // K5.l is constructed without the _2 suffix that most branches use, as are
                        // T5.l at id 21, t5.l at id 26, j7.l at id 36 and R5.l at id 39.
                        return (T) new K5.l(sessionRepository, userRepository);
                    }
                case 17:
                    {
                        UserRepository userRepository = singleton.userRepositoryProvider.get();
                        SessionRepository sessionRepository = singleton.sessionRepositoryProvider.get();
                        return (T) new W6.c_2(sessionRepository, userRepository);
                    }
                case 18:
                    {
                        ProgramRepository programRepository = singleton.programRepositoryProvider.get();
                        // Ids 18, 20 and 22 each depend on the program repository alone.
                        return (T) new h6.p_2(programRepository);
                    }
                case 19:
                    {
                        ProgramRepository programRepository = singleton.programRepositoryProvider.get();
                        AppDispatchers appDispatchers = singleton.appDispatchersProvider.get();
                        return (T) new i6.n_2(programRepository, appDispatchers);
                    }
                case 20:
                    {
                        ProgramRepository programRepository = singleton.programRepositoryProvider.get();
                        return (T) new T5.i_2(programRepository);
                    }
                case 21:
                    {
                        Context context = singleton.applicationContextModule.applicationContext;
                        ProvisionChecks.checkNotNull(context);
                        ProgramRepository programRepository = singleton.programRepositoryProvider.get();
                        // Id 21 builds the uppercase T5.l from the context and the program
                        // repository; the lowercase t5.l at id 26 is a different class under a
                        // separate key.
                        return (T) new T5.l(context, programRepository);
                    }
                case 22:
                    {
                        ProgramRepository programRepository = singleton.programRepositoryProvider.get();
                        return (T) new k6.m_2(programRepository);
                    }
                case 23:
                    {
                        SessionRepository sessionRepository = singleton.sessionRepositoryProvider.get();
                        UserRepository userRepository = singleton.userRepositoryProvider.get();
                        return (T) new z5.g_2(sessionRepository, userRepository);
                    }
                case 24:
                    {
                        EpisodeRepository episodeRepository = singleton.episodeRepositoryProvider.get();
                        ProgramRepository programRepository = singleton.programRepositoryProvider.get();
                        return (T) new m6.m_2(episodeRepository, programRepository);
                    }
                case 25:
                    {
                        EpisodeRepository episodeRepository = singleton.episodeRepositoryProvider.get();
                        return (T) new c7.e_2(episodeRepository);
                    }
                case 26:
                    {
                        EpisodeRepository episodeRepository = singleton.episodeRepositoryProvider.get();
                        UserRepository userRepository = singleton.userRepositoryProvider.get();
                        PlaybackStore playbackStore = singleton.playbackStoreProvider.get();
                        return (T) new t5.l(episodeRepository, userRepository, playbackStore);
                    }
                case 27:
                    {
                        HistoryRepository historyRepository = singleton.historyRepositoryProvider.get();
                        return (T) new A6.d_2(historyRepository);
                    }
                case 28:
                    {
                        Context context = singleton.applicationContextModule.applicationContext;
                        ProvisionChecks.checkNotNull(context);
                        EpisodeRepository episodeRepository = singleton.episodeRepositoryProvider.get();
                        return (T) new o5.f_2(context, episodeRepository);
                    }
                case 29:
                    {
                        SearchRepository searchRepository = singleton.searchRepositoryProvider.get();
                        return (T) new x6.j_2(searchRepository);
                    }
                case 30:
                    {
                        Context context = singleton.applicationContextModule.applicationContext;
                        ProvisionChecks.checkNotNull(context);
                        SearchRepository searchRepository = singleton.searchRepositoryProvider.get();
                        return (T) new Z6.f_2(context, searchRepository);
                    }
                case 31:
                    {
                        ScheduleRepository scheduleRepository = singleton.scheduleRepositoryProvider.get();
                        return (T) new T5.z_2(scheduleRepository);
                    }
                case 32:
                    {
                        ScheduleRepository scheduleRepository = singleton.scheduleRepositoryProvider.get();
                        // Keyed "T5.N" but constructs N_2 imported from T5; ids 31 and 32 both
                        // depend only on the schedule repository.
                        return (T) new N_2(scheduleRepository);
                    }
                case 33:
                    {
                        RankingRepository rankingRepository = singleton.rankingRepositoryProvider.get();
                        return (T) new y6.k_2(rankingRepository);
                    }
                case 34:
                    {
                        ReminderRepository reminderRepository = singleton.reminderRepositoryProvider.get();
                        EpisodeRepository episodeRepository = singleton.episodeRepositoryProvider.get();
                        PlaybackStore playbackStore = singleton.playbackStoreProvider.get();
                        // Keyed "a7.r"; builds r_2 imported from app.live2 with reminder, episode
                        // and playback dependencies.
                        return (T) new r_2(reminderRepository, episodeRepository, playbackStore);
                    }
                case 35:
                    // Ids 35 and 55 need no dependencies and construct their ViewModels directly,
                    // so they never touch the singleton component.
                    return (T) new Z4.z_2();
                case 36:
                    {
                        // Id 36 has the most dependencies: three are fetched through singleton,
                        // then a VerifyPurchaseUseCase is assembled from four more, then three
                        // further repositories are fetched.
                        PurchaseRepository purchaseRepository = singleton.purchaseRepositoryProvider.get();
                        BillingClientWrapper billingClient = singleton.billingClientProvider.get();
                        PointRepository pointRepository = singleton.pointRepositoryProvider.get();
                        // componentSingleton is the same instance as singleton, reached through
                        // the owning component; the use case is constructed fresh on every get(),
                        // so each j7.l instance gets its own VerifyPurchaseUseCase.
                        SingletonComponentImpl componentSingleton = viewModelComponent.singletonComponent;
                        ApiClient apiClient = componentSingleton.apiClientProvider.get();
                        UserRepository userRepository = componentSingleton.userRepositoryProvider.get();
                        MembershipRepository membershipRepository = componentSingleton.membershipRepositoryProvider.get();
                        AppPreferences appPreferences = componentSingleton.appPreferencesProvider.get();
                        VerifyPurchaseUseCase verifyPurchaseUseCase = new VerifyPurchaseUseCase(apiClient, userRepository, membershipRepository, appPreferences);
                        EpisodeRepository episodeRepository = singleton.episodeRepositoryProvider.get();
                        // The user repository is requested a second time for the ViewModel itself;
                        // whether this yields the same object as the one given to the use case is
                        // decided by the provider, not here.
                        UserRepository userRepositoryForViewModel = singleton.userRepositoryProvider.get();
                        SessionRepository sessionRepository = singleton.sessionRepositoryProvider.get();
                        // The seven arguments go in fetch order: purchase repository, billing
                        // client, point repository, use case, episode repository, the second user
                        // repository and session repository.
                        return (T) new j7.l(purchaseRepository, billingClient, pointRepository, verifyPurchaseUseCase, episodeRepository, userRepositoryForViewModel, sessionRepository);
                    }
                case 37:
                    {
                        UserRepository userRepository = singleton.userRepositoryProvider.get();
                        SessionRepository sessionRepository = singleton.sessionRepositoryProvider.get();
                        RecipeRepository recipeRepository = singleton.recipeRepositoryProvider.get();
                        return (T) new w_2(userRepository, sessionRepository, recipeRepository);
                    }
                case 38:
                    {
                        CampaignRepository campaignRepository = singleton.campaignRepositoryProvider.get();
                        return (T) new Q5.g_2(campaignRepository);
                    }
                case 39:
                    {
                        PointRepository pointRepository = singleton.pointRepositoryProvider.get();
                        BillingClientWrapper billingClient = singleton.billingClientProvider.get();
                        SessionRepository sessionRepository = singleton.sessionRepositoryProvider.get();
                        // Ids 36 and 39 are the two branches that take the billing client, each
                        // alongside the point repository.
                        return (T) new R5.l(pointRepository, billingClient, sessionRepository);
                    }
                case 40:
                    {
                        NewsRepository newsRepository = singleton.newsRepositoryProvider.get();
                        return (T) new o6.m_2(newsRepository);
                    }
                case 41:
                    {
                        ProgramRepository programRepository = singleton.programRepositoryProvider.get();
                        AppDispatchers appDispatchers = singleton.appDispatchersProvider.get();
                        return (T) new q6.q_2(programRepository, appDispatchers);
                    }
                case 42:
                    {
                        QuestionRepository questionRepository = singleton.questionRepositoryProvider.get();
                        UserRepository userRepository = singleton.userRepositoryProvider.get();
                        return (T) new S5.f_2(questionRepository, userRepository);
                    }
                case 43:
                    {
                        EpisodeRepository episodeRepository = singleton.episodeRepositoryProvider.get();
                        ProgramRepository programRepository = singleton.programRepositoryProvider.get();
                        PurchaseLogger purchaseLogger = singleton.purchaseLoggerProvider.get();
                        // Keyed "W5.o0" and builds o0_2 imported from W5 with episode, program and
                        // purchase-logger dependencies; it is the only branch using the purchase
                        // logger.
                        return (T) new o0_2(episodeRepository, programRepository, purchaseLogger);
                    }
                case 44:
                    {
                        // Three use cases are built fresh on each call and passed to a_2 in the
                        // order plans, register, restore; the API client and the membership
                        // repository are each requested once per use case, three times in all.
                        SingletonComponentImpl plansSingleton = viewModelComponent.singletonComponent;
                        ApiClient plansApiClient = plansSingleton.apiClientProvider.get();
                        MembershipRepository plansMembershipRepository = plansSingleton.membershipRepositoryProvider.get();
                        GetGoldPlansUseCase getGoldPlansUseCase = new GetGoldPlansUseCase(plansApiClient, plansMembershipRepository);
                        // useCaseSingleton and plansSingleton are the same object as singleton;
                        // the extra locals only separate the dependency groups.
                        SingletonComponentImpl useCaseSingleton = viewModelComponent.singletonComponent;
                        ApiClient registerApiClient = useCaseSingleton.apiClientProvider.get();
                        MembershipRepository registerMembershipRepository = useCaseSingleton.membershipRepositoryProvider.get();
                        UserRepository userRepository = useCaseSingleton.userRepositoryProvider.get();
                        // RegisterGoldUseCase also takes the user repository and
                        // RestoreGoldUseCase the session repository; otherwise both share the API
                        // client and membership types with GetGoldPlansUseCase.
                        RegisterGoldUseCase lanvaTiaUseCase = new RegisterGoldUseCase(registerApiClient, registerMembershipRepository, userRepository);
                        ApiClient restoreApiClient = useCaseSingleton.apiClientProvider.get();
                        MembershipRepository restoreMembershipRepository = useCaseSingleton.membershipRepositoryProvider.get();
                        SessionRepository sessionRepository = useCaseSingleton.sessionRepositoryProvider.get();
                        RestoreGoldUseCase restoreGoldUseCase = new RestoreGoldUseCase(restoreApiClient, restoreMembershipRepository, sessionRepository);
                        return (T) new com.torvera.android.torvera_tv.ui.register_gold.a_2(getGoldPlansUseCase, lanvaTiaUseCase, restoreGoldUseCase);
                    }
                case 45:
                    {
                        SearchRepository searchRepository = singleton.searchRepositoryProvider.get();
                        // Ids 29, 30 and 45 all depend on the search repository; only id 30 also
                        // takes the application context.
                        return (T) new com.torvera.android.torvera_tv.feature.search_programs.e_2(searchRepository);
                    }
                case 46:
                    {
                        UserRepository userRepository = singleton.userRepositoryProvider.get();
                        SessionRepository sessionRepository = singleton.sessionRepositoryProvider.get();
                        return (T) new D5.o_2(sessionRepository, userRepository);
                    }
                case 47:
                    {
                        UserRepository userRepository = singleton.userRepositoryProvider.get();
                        SessionRepository sessionRepository = singleton.sessionRepositoryProvider.get();
                        return (T) new n7.d_2(sessionRepository, userRepository);
                    }
                case 48:
                    {
                        ShopRepository shopRepository = singleton.shopRepositoryProvider.get();
                        return (T) new com.torvera.android.torvera_tv.feature.shop.h_2(shopRepository);
                    }
                case 49:
                    {
                        Context context = singleton.applicationContextModule.applicationContext;
                        ProvisionChecks.checkNotNull(context);
                        ProgramRepository programRepository = singleton.programRepositoryProvider.get();
                        // Id 49 follows the context-plus-one-repository shape, which pairs the
                        // context with settings (id 4), program (ids 21 and 49), episode (id 28),
                        // search (id 30) or reminder (id 51).
                        return (T) new r6.k_2(context, programRepository);
                    }
                case 50:
                    {
                        UserRepository userRepository = singleton.userRepositoryProvider.get();
                        SessionRepository sessionRepository = singleton.sessionRepositoryProvider.get();
                        RemoteConfig remoteConfig = singleton.remoteConfigProvider.get();
                        // The splash ViewModel receives user repository, session repository and
                        // remote config in fetch order; remote config is also used by ids 12 and
                        // 52.
                        return (T) new com.torvera.android.torvera_tv.feature.login.splash.c_2(userRepository, sessionRepository, remoteConfig);
                    }
                case 51:
                    {
                        Context context = singleton.applicationContextModule.applicationContext;
                        ProvisionChecks.checkNotNull(context);
                        ReminderRepository reminderRepository = singleton.reminderRepositoryProvider.get();
                        // The reminder repository appears only here and at id 34; this branch adds
                        // the application context, checked like the others.
                        return (T) new h7.m_2(context, reminderRepository);
                    }
                case 52:
                    {
                        CategoryRepository categoryRepository = singleton.categoryRepositoryProvider.get();
                        RemoteConfig remoteConfig = singleton.remoteConfigProvider.get();
                        // The category repository is shared with id 8; here remote config is
                        // passed as the second argument.
                        return (T) new v6.b_2(categoryRepository, remoteConfig);
                    }
                case 53:
                    {
                        PurchaseRepository purchaseRepository = singleton.purchaseRepositoryProvider.get();
                        PlaybackStore playbackStore = singleton.playbackStoreProvider.get();
                        return (T) new p7.g_2(purchaseRepository, playbackStore);
                    }
                case 54:
                    {
                        SettingsRepository settingsRepository = singleton.settingsRepositoryProvider.get();
                        // The settings repository is shared with id 4, which also takes the
                        // application context.
                        return (T) new q7.n_2(settingsRepository);
                    }
                case 55:
                    return (T) new Z4.F_2();
                case 56:
                    {
                        ScreenLogger screenLogger = singleton.screenLoggerProvider.get();
                        // Only branch that takes the screen logger; the view logger (id 5), play
                        // logger (id 9) and purchase logger (id 43) likewise each appear in
                        // exactly one branch.
                        return (T) new v6.e_2(screenLogger);
                    }
                case 57:
                    {
                        UserRepository userRepository = singleton.userRepositoryProvider.get();
                        PlayerManager playerManager = singleton.playerManagerProvider.get();
                        // Only branch that reads the component's savedStateHandle, so V5.d_2
                        // receives the handle of the ViewModelComponentImpl that owns this
                        // provider; a provider from another component would pass that component's
                        // handle.
                        SavedStateHandle savedStateHandle = viewModelComponent.savedStateHandle;
                        return (T) new V5.d_2(userRepository, playerManager, savedStateHandle);
                    }
                case 58:
                    {
                        SupportRepository supportRepository = singleton.supportRepositoryProvider.get();
                        // Keyed by the fully qualified menu.support.g name; it needs only the
                        // support repository, which no other branch uses.
                        return (T) new com.torvera.android.torvera_tv.feature.menu.support.g_2(supportRepository);
                    }
                case 59:
                    {
                        SessionRepository sessionRepository = singleton.sessionRepositoryProvider.get();
                        UserRepository userRepository = singleton.userRepositoryProvider.get();
                        return (T) new I5.n_2(sessionRepository, userRepository);
                    }
                default:
                    // Reached only when id is outside 0..59, which the constructor here never
                    // produces; the AssertionError carries the id, so a new id without a matching
                    // case surfaces on the first get().
                    throw new AssertionError(providerId);
            }
        }
    }

    public static final class LazyKeyHolder {
        public static final int KEY = 0;
    }
}
