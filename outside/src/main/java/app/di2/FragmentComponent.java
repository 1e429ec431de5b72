/*
 * Supplies fragment-level field injection. Each inject method takes one fragment (or view model)
 * type and pulls shared objects, mostly the destination factory and endpoint resolver, from the
 * app component. It either assigns them straight to fields or wraps them, together with this
 * component's own fragment, in a router or navigator. The constructor fixes the fragment, app
 * component and child builder for the component's lifetime and builds the single memoized provider
 * of the DortaZa assisted factory. View-model factory lookups are forwarded to the child builder.
 */
package app.di2;

import app.airlist.TopPanelsFragment;
import app.analytics2.ContextValidator;
import app.archive.ArchivePanelsFragment;
import app.archive2.ArchiveFragment;
import app.archive2.ArchiveRouter;
import app.auth.login.EmailLoginFragment;
import app.auth.login.EmailLoginRouter;
import app.cart.orders.CartNavigatorImpl;
import app.cart.ui3.CartNavigator;
import app.deeplink.Destination;
import app.deeplink.DestinationFactory;
import app.deeplink2.DeepLinkFragment;
import app.deeplink2.EpisodeRouteFragment;
import app.deeplink2.LoginRedirectFragment;
import app.deeplink2.RedirectFragment;
import app.di.fragment.SelectLoginRouter;
import app.dropuser.AboutAppFragment;
import app.dropuser.DropUserWebPageFragment;
import app.endpoint.EndpointResolver;
import app.episode.EpisodeNavigator;
import app.episode2.EpisodeDetailFragment;
import app.episode2.SubscriptionFragment;
import app.episode2.SubscriptionNavigator;
import app.episodes.ui.EpisodeListFragment;
import app.episodes.ui.EpisodeListRouter;
import app.episodeview.EpisodeViewModel;
import app.hilt.fragment.HiltDestinationFragment;
import app.hilt.fragment.HiltDestinationRouter;
import app.hilt.fragment2.PostOpinionFragment;
import app.hilt.fragment3.PaymentMethodFragment;
import app.hilt.fragment3.PaymentMethodNavigator;
import app.ixrorix.IxroRixFragment;
import app.ixrorix.NavigatingRouter;
import app.login.SplashNavigator;
import app.orderdetail.OrderDetailFragment;
import app.orderdetail.OrderDetailNavigator;
import app.popupwebview.PopupWebViewFragment;
import app.productcart.ProductCartFragment;
import app.productcart.ProductNavigator;
import app.recipe.ui.RecipeFragment;
import app.repository.ProgramRepository;
import app.shop.pelreren.PelreRenFragment;
import app.shop.pelreren.PelreRenRouter;
import app.ui.ecproduct.EcProductCartFragment;
import app.ui.ecproduct.EcProductCartRouter;
import app.ui.fragment.NoticeListFragment;
import app.webview.WebViewFragment;
import android.content.Context;
import androidx.fragment.app.Fragment;
import archive.FreeArchivedEpisodesFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;
import kotlin.jvm.internal.Intrinsics;
import program.list.FragmentRouter;
import program.list.ProgramListFragment;
import dortaza.DortaZaFragment;
import dortaza.DortaZaViewModel;
import purchasehistory.EcPurchaseHistoryFragment;
import purchasehistory.PurchaseHistoryRouter;
import ui.gold_programs.GoldProgramsFragment;
import ui.live.episoderecipe.EpisodeRecipesFragment;
import ui.welcome.WelcomeFragment;
import ui.welcome.WelcomeRouter;

import com.torvera.android.torvera_tv.feature.menu.menu.MenuFragment;
import com.torvera.android.torvera_tv.feature.search_programs.FragmentProgramRouter;
import com.torvera.android.torvera_tv.feature.search_programs.SearchProgramsFragment;
import com.torvera.android.torvera_tv.feature.shop.ShopFragment;
import com.torvera.android.torvera_tv.feature.shop.ShopNavigator;
import com.torvera.android.torvera_tv.feature.top_panels.top_tab.TopTabFragment;
import com.torvera.android.torvera_tv.feature.top_panels.top_tab.TopTabNavigator;

public final class FragmentComponent extends FragmentInjectorBase {

    /**
     * The host fragment given at construction. Every router and navigator built here receives this
     * fragment, not the instance being injected, so routing acts on the component's own fragment.
     */
    public final Fragment fragment;
    /**
     * Source of every application-wide dependency. Inject methods call get() on its providers at
     * each injection, so whether two injections share an object depends on how those providers are
     * scoped.
     */
    public final AppComponent appComponent;
    /**
     * Answers view-model factory requests in getHiltInternalFactoryFactory; this component does
     * not build that factory itself.
     */
    public final ChildBuilder childBuilder;
    /**
     * Memoized after the first get(), so every DortaZaFragment injected through this
     * component receives the same assisted factory object.
     */
    public final Provider<DortaZaViewModel.ViewModelAssistedFactory> factoryProvider;

    /**
     * Stores the three collaborators it keeps, then builds the DortaZa factory provider, which
     * captures only appComponent.
     */
    public FragmentComponent(AppComponent appComponent, FragmentModule fragmentModule, ChildBuilder childBuilder, Fragment fragment) {
        this.appComponent = appComponent;
        this.childBuilder = childBuilder;
        this.fragment = fragment;
        // Declared with a raw type so the later reassignment to a SingleCheck and the final store
        // into the typed field compile without casts. ComponentProvider does no caching of its
        // own: each of its get() calls makes a new factory.
        Provider provider = new ComponentProvider<>(appComponent);
        // Wrap the provider in a SingleCheck unless it already caches its instance.
        if (!(provider instanceof SingleCheck) && !(provider instanceof DoubleCheck)) {
            SingleCheck singleCheck = new SingleCheck<>();
            // The UNINITIALIZED sentinel makes the first get() call the wrapped provider and keep
            // its result. SingleCheck takes no lock, so concurrent first calls may each run the
            // wrapped provider.
            singleCheck.instance = SingleCheck.UNINITIALIZED;
            singleCheck.provider = provider;
            provider = singleCheck;
        }
        factoryProvider = provider;
    }

    @Override
    public final void injectTopPanelsFragment(TopPanelsFragment topPanelsFragment) {
        // Plain field injection with no null checks; whatever the provider returns is stored as
        // is.
        topPanelsFragment.destinationFactory = appComponent.destinationFactory.get();
    }

    @Override
    public final void injectPostOpinionFragment(PostOpinionFragment postOpinionFragment) {
        postOpinionFragment.appConfig = appComponent.appConfig.get();
        postOpinionFragment.destinationFactory = appComponent.destinationFactory.get();
    }

    @Override
    public final void injectWelcomeFragment(WelcomeFragment welcomeFragment) {
        // Fetched into a local so it can be null-checked before the router constructor sees it. A
        // null here, or a null host fragment, makes checkNotNullParameter throw and leaves router
        // unset.
        DestinationFactory destinationFactory = appComponent.destinationFactory.get();
        // The string only labels the error. The check runs on the component's fragment, so it
        // fails in the same way for every inject method that builds a router from it.
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(destinationFactory, "destinationFactory");
        welcomeFragment.router = new WelcomeRouter(fragment, destinationFactory);
    }

    @Override
    public final void injectEpisodeRouteFragment(EpisodeRouteFragment episodeRouteFragment) {
        episodeRouteFragment.destinationFactory = appComponent.destinationFactory.get();
    }

    @Override
    public final void injectProductCartFragment(ProductCartFragment productCartFragment) {
        // This resolver feeds the navigator. The later assignment to the endpointResolver field
        // does a separate get(), so the two are the same object only if the provider returns a
        // cached instance.
        EndpointResolver endpointResolver = appComponent.endpointResolver.get();
        DestinationFactory destinationFactory = appComponent.destinationFactory.get();
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // Checks run in order. If both fragment and endpointResolver are null, the error names
        // fragment because it is checked first.
        Intrinsics.checkNotNullParameter(endpointResolver, "endpointResolver");
        Intrinsics.checkNotNullParameter(destinationFactory, "destinationFactory");
        // ProductNavigator takes destinationFactory first and fragment second, unlike the
        // (fragment, destinationFactory) routers, so argument order here must follow each
        // constructor.
        productCartFragment.router = new ProductNavigator(destinationFactory, fragment, endpointResolver);
        productCartFragment.endpointResolver = appComponent.endpointResolver.get();
    }

    @Override
    public final void injectNoticeListFragment(NoticeListFragment noticeListFragment) {
        // No router is built here; the fragment receives the raw resolver and factory.
        noticeListFragment.endpointResolver = appComponent.endpointResolver.get();
        noticeListFragment.destinationFactory = appComponent.destinationFactory.get();
    }

    @Override
    public final void injectShopFragment(ShopFragment shopFragment) {
        DestinationFactory destinationFactory = appComponent.destinationFactory.get();
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(destinationFactory, "destinationFactory");
        // Assigned to navigation rather than router. The field name differs per fragment type and
        // must match the target class.
        shopFragment.navigation = new ShopNavigator(fragment, destinationFactory);
    }

    @Override
    public final void injectEpisodeListFragment(EpisodeListFragment episodeListFragment) {
        DestinationFactory destinationFactory = appComponent.destinationFactory.get();
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(destinationFactory, "destinationFactory");
        episodeListFragment.router = new EpisodeListRouter(fragment, destinationFactory);
    }

    @Override
    public final void injectArchiveFragment(ArchiveFragment archiveFragment) {
        DestinationFactory destinationFactory = appComponent.destinationFactory.get();
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(destinationFactory, "destinationFactory");
        // Same fetch, check and construct sequence as the welcome router; only the router class
        // differs.
        archiveFragment.router = new ArchiveRouter(fragment, destinationFactory);
    }

    @Override
    public final void injectFreeArchivedEpisodesFragment(FreeArchivedEpisodesFragment freeArchivedEpisodesFragment) {
        freeArchivedEpisodesFragment.destinationFactory = appComponent.destinationFactory.get();
    }

    @Override
    public final void injectEcProductCartFragment(EcProductCartFragment ecProductCartFragment) {
        DestinationFactory destinationFactory = appComponent.destinationFactory.get();
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(destinationFactory, "destinationFactory");
        ecProductCartFragment.router = new EcProductCartRouter(fragment, destinationFactory);
    }

    @Override
    public final void injectPelreRenFragment(PelreRenFragment pelreRenFragment) {
        DestinationFactory destinationFactory = appComponent.destinationFactory.get();
        EndpointResolver endpointResolver = appComponent.endpointResolver.get();
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(destinationFactory, "destinationFactory");
        Intrinsics.checkNotNullParameter(endpointResolver, "endpointResolver");
        // PelreRenRouter takes (destinationFactory, fragment, endpointResolver). The resolver
        // assigned to the field afterwards comes from a second get().
        pelreRenFragment.router = new PelreRenRouter(destinationFactory, fragment, endpointResolver);
        pelreRenFragment.endpointResolver = appComponent.endpointResolver.get();
    }

    @Override
    public final void injectEcPurchaseHistoryFragment(EcPurchaseHistoryFragment ecPurchaseHistoryFragment) {
        DestinationFactory destinationFactory = appComponent.destinationFactory.get();
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(destinationFactory, "destinationFactory");
        ecPurchaseHistoryFragment.router = new PurchaseHistoryRouter(fragment, destinationFactory);
    }

    @Override
    public final void injectMenuFragment(MenuFragment menuFragment) {
        menuFragment.endpointResolver = appComponent.endpointResolver.get();
        menuFragment.destinationFactory = appComponent.destinationFactory.get();
        // repositoryCache is read from the app component, and it is also supplied to the orders
        // cart fragment in injectOrdersCartFragment.
        menuFragment.repositoryCache = appComponent.repositoryCache.get();
    }

    @Override
    public final void injectWebViewFragment(WebViewFragment webViewFragment) {
        webViewFragment.destinationFactory = appComponent.destinationFactory.get();
    }

    @Override
    public final void injectOrderDetailFragment(OrderDetailFragment orderDetailFragment) {
        DestinationFactory destinationFactory = appComponent.destinationFactory.get();
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(destinationFactory, "destinationFactory");
        orderDetailFragment.router = new OrderDetailNavigator(fragment, destinationFactory);
    }

    /**
     * Fully qualified because two other CartFragment classes are injected by injectCartFragment
     * and injectOrdersCartFragment.
     */
    @Override
    public final void injectEpisodeCartFragment(app.episode.CartFragment cartFragment) {
        EndpointResolver endpointResolver = appComponent.endpointResolver.get();
        DestinationFactory destinationFactory = appComponent.destinationFactory.get();
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(endpointResolver, "endpointResolver");
        Intrinsics.checkNotNullParameter(destinationFactory, "destinationFactory");
        // The resolver is fetched before the factory; fetch order decides only which provider is
        // called first.
        cartFragment.router = new EpisodeNavigator(destinationFactory, fragment, endpointResolver);
    }

    @Override
    public final void injectDeepLinkFragment(DeepLinkFragment deepLinkFragment) {
        deepLinkFragment.destinationFactory = appComponent.destinationFactory.get();
    }

    @Override
    public final void injectEmailLoginFragment(EmailLoginFragment emailLoginFragment) {
        DestinationFactory destinationFactory = appComponent.destinationFactory.get();
        EndpointResolver endpointResolver = appComponent.endpointResolver.get();
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(destinationFactory, "destinationFactory");
        Intrinsics.checkNotNullParameter(endpointResolver, "endpointResolver");
        emailLoginFragment.router = new EmailLoginRouter(destinationFactory, fragment, endpointResolver);
    }

    @Override
    public final void injectPaymentMethodFragment(PaymentMethodFragment paymentMethodFragment) {
        // Read straight from the application module field rather than through a provider, then
        // passed to ContextValidator.validate. If validation throws, no provider has been called
        // yet.
        Context context = appComponent.applicationModule.context;
        ContextValidator.validate(context);
        EndpointResolver endpointResolver = appComponent.endpointResolver.get();
        DestinationFactory destinationFactory = appComponent.destinationFactory.get();
        Intrinsics.checkNotNullParameter(endpointResolver, "endpointResolver");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(destinationFactory, "destinationFactory");
        // PaymentMethodNavigator is the only router built in this class that also takes a Context.
        paymentMethodFragment.router = new PaymentMethodNavigator(context, endpointResolver, fragment, destinationFactory);
    }

    @Override
    public final void injectEpisodeViewModel(EpisodeViewModel episodeViewModel) {
        // A view model is injected through this fragment component like the fragments, receiving
        // only the destination factory.
        episodeViewModel.destinationFactory = appComponent.destinationFactory.get();
    }

    @Override
    public final void injectRedirectFragment(RedirectFragment redirectFragment) {
        redirectFragment.destinationFactory = appComponent.destinationFactory.get();
    }

    @Override
    public final void injectLoginRedirectFragment(LoginRedirectFragment loginRedirectFragment) {
        loginRedirectFragment.destinationFactory = appComponent.destinationFactory.get();
    }

    @Override
    public final void injectRecipeFragment(RecipeFragment recipeFragment) {
        recipeFragment.destinationFactory = appComponent.destinationFactory.get();
    }

    @Override
    public final void injectCartFragment(app.cart.ui3.CartFragment cartFragment) {
        EndpointResolver endpointResolver = appComponent.endpointResolver.get();
        DestinationFactory destinationFactory = appComponent.destinationFactory.get();
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(endpointResolver, "endpointResolver");
        Intrinsics.checkNotNullParameter(destinationFactory, "destinationFactory");
        // Assigned to navigator. The resolver is fetched again below for the fragment's own field.
        cartFragment.navigator = new CartNavigator(destinationFactory, fragment, endpointResolver);
        cartFragment.endpointResolver = appComponent.endpointResolver.get();
    }

    @Override
    public final void injectEpisodeDetailFragment(EpisodeDetailFragment episodeDetailFragment) {
        episodeDetailFragment.destinationFactory = appComponent.destinationFactory.get();
    }

    @Override
    public final void injectSubscriptionFragment(SubscriptionFragment subscriptionFragment) {
        DestinationFactory destinationFactory = appComponent.destinationFactory.get();
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(destinationFactory, "destinationFactory");
        subscriptionFragment.navigator = new SubscriptionNavigator(fragment, destinationFactory);
    }

    @Override
    public final void injectIxroRixFragment(IxroRixFragment ixroRixFragment) {
        DestinationFactory destinationFactory = appComponent.destinationFactory.get();
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(destinationFactory, "destinationFactory");
        ixroRixFragment.router = new NavigatingRouter(fragment, destinationFactory);
    }

    @Override
    public final void injectGoldProgramsFragment(GoldProgramsFragment goldProgramsFragment) {
        goldProgramsFragment.destinationFactory = appComponent.destinationFactory.get();
    }

    @Override
    public final void injectOrdersCartFragment(app.cart.orders.CartFragment cartFragment) {
        DestinationFactory destinationFactory = appComponent.destinationFactory.get();
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(destinationFactory, "destinationFactory");
        // CartNavigatorImpl takes only fragment and factory; repositoryCache is assigned
        // separately afterwards.
        cartFragment.navigator = new CartNavigatorImpl(fragment, destinationFactory);
        cartFragment.repositoryCache = appComponent.repositoryCache.get();
    }

    @Override
    public final void injectDropUserWebPageFragment(DropUserWebPageFragment dropUserWebPageFragment) {
        dropUserWebPageFragment.destinationFactory = appComponent.destinationFactory.get();
    }

    @Override
    public final void injectAboutAppFragment(AboutAppFragment aboutAppFragment) {
        aboutAppFragment.endpointResolver = appComponent.endpointResolver.get();
        aboutAppFragment.destinationFactory = appComponent.destinationFactory.get();
    }

    @Override
    public final void injectEpisodeRecipesFragment(EpisodeRecipesFragment episodeRecipesFragment) {
        episodeRecipesFragment.destinationFactory = appComponent.destinationFactory.get();
        episodeRecipesFragment.endpointResolver = appComponent.endpointResolver.get();
    }

    @Override
    public final void injectDortaZaFragment(DortaZaFragment dortaZaFragment) {
        // Uses the memoized provider. The first DortaZa injection runs ComponentProvider.get() to
        // create the factory, and later injections through this component get that same object.
        dortaZaFragment.assistedFactory = factoryProvider.get();
        dortaZaFragment.destinationFactory = appComponent.destinationFactory.get();
    }

    @Override
    public final void injectPopupWebViewFragment(PopupWebViewFragment popupWebViewFragment) {
        popupWebViewFragment.destinationFactory = appComponent.destinationFactory.get();
    }

    @Override
    public final void injectLoginFragment(app.di.fragment.LoginFragment loginFragment) {
        DestinationFactory destinationFactory = appComponent.destinationFactory.get();
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(destinationFactory, "destinationFactory");
        // The router and the destinationFactory field come from two separate get() calls.
        loginFragment.router = new SelectLoginRouter(fragment, destinationFactory);
        loginFragment.destinationFactory = appComponent.destinationFactory.get();
    }

    @Override
    public final void injectProgramListFragment(ProgramListFragment programListFragment) {
        DestinationFactory destinationFactory = appComponent.destinationFactory.get();
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(destinationFactory, "destinationFactory");
        programListFragment.router = new FragmentRouter(fragment, destinationFactory);
    }

    @Override
    public final void injectSearchProgramsFragment(SearchProgramsFragment searchProgramsFragment) {
        DestinationFactory destinationFactory = appComponent.destinationFactory.get();
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(destinationFactory, "destinationFactory");
        // A field named searchState receives a FragmentProgramRouter; the assignment only needs
        // that field to accept this type.
        searchProgramsFragment.searchState = new FragmentProgramRouter(fragment, destinationFactory);
    }

    @Override
    public final void injectTopTabFragment(TopTabFragment topTabFragment) {
        DestinationFactory destinationFactory = appComponent.destinationFactory.get();
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(destinationFactory, "destinationFactory");
        topTabFragment.navigator = new TopTabNavigator(fragment, destinationFactory);
    }

    @Override
    public final void injectAppLoginFragment(app.login.LoginFragment loginFragment) {
        // Only the host fragment is needed, so no provider is called. A null fragment still throws
        // before the navigator is made.
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        loginFragment.navigator = new SplashNavigator(fragment);
    }

    @Override
    public final void injectHiltDestinationFragment(HiltDestinationFragment hiltDestinationFragment) {
        // The factory is fetched twice, once for the field and once for the router. Unlike the
        // other router builders, no checkNotNullParameter call precedes this constructor.
        hiltDestinationFragment.destinationFactory = appComponent.destinationFactory.get();
        DestinationFactory destinationFactory = appComponent.destinationFactory.get();
        hiltDestinationFragment.router = new HiltDestinationRouter(fragment, destinationFactory);
    }

    @Override
    public final void injectArchivePanelsFragment(ArchivePanelsFragment archivePanelsFragment) {
        archivePanelsFragment.destinationFactory = appComponent.destinationFactory.get();
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Delegates entirely to the child builder stored at construction.
        return childBuilder.getHiltInternalFactoryFactory();
    }

    /**
     * Provider of the DortaZa assisted factory. It keeps only the app component, so the
     * context and repository are looked up when create() runs, not when the factory is made.
     */
    public static final class ComponentProvider<T> implements Provider<T> {
        /**
         * Holding the component rather than its providers means every create() reads the
         * application module context and calls appRepository.get() at that moment.
         */
        public final AppComponent component;

        public ComponentProvider(AppComponent component) {
            this.component = component;
        }

        /**
         * T is not checked at runtime. The cast holds because the constructor stores this provider
         * as a DortaZaViewModel.ViewModelAssistedFactory provider.
         */
        @SuppressWarnings("unchecked")
        @Override
        public final T get() {
            // Each get() returns a new anonymous factory. Sharing one factory object comes only
            // from the SingleCheck wrapper in the FragmentComponent constructor.
            return (T) new DortaZaViewModel.ViewModelAssistedFactory() {
                @Override
                public final DortaZaViewModel create(Destination.DortaZaParams params) {
                    Context context = component.applicationModule.context;
                    // Validation runs on every create(), before the repository is fetched.
                    ContextValidator.validate(context);
                    ProgramRepository appRepository = component.appRepository.get();
                    // Every call builds a new view model from params plus these two dependencies;
                    // no instance is reused between calls.
                    return new DortaZaViewModel(params, context, appRepository);
                }
            };
        }
    }
}
