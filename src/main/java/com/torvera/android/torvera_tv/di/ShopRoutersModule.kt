/*
 * Provides four unscoped routers for the payment-method, order-detail, shop and product-rule
 * detail screens. Each is built from the injecting fragment and the DestinationResolver. Two of
 * them also need another binding, DependencyInjector or ConfigContainer, that Hilt must be able to
 * reach from the fragment component.
 */
package com.torvera.android.torvera_tv.di

import androidx.fragment.app.Fragment
import app.deeplink.DestinationResolver
import app.hilt.fragment3.DependencyInjector
import app.hilt.fragment3.PaymentMethodNavigator
import app.hilt.fragment3.PaymentMethodScreen
import app.cart.ui3.CartNavigator
import app.cart.ui3.EcProductRuleDetailScreen
import app.common.ConfigContainer
import app.orderdetail.OrderDetailNavigator
import com.torvera.android.torvera_tv.feature.shop.ShopNavigator
import com.torvera.android.torvera_tv.feature.shop.ShopPage
import app.orderdetail.OrderDetailScreen
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

/** Shop, cart, orders: the routers the shop fragments have injected, made for the fragment they serve. */
@Module
@InstallIn(FragmentComponent::class)
object ShopRoutersModule {

    /**
     * requireContext() throws while the fragment is detached, so this router can only be made once
     * the fragment is attached, as it is during Hilt's field injection.
     */
    @Provides
    fun paymentMethodRouter(fragment: Fragment, dependency: DependencyInjector, navigator: DestinationResolver): PaymentMethodScreen.PaymentMethodRouter =
        PaymentMethodNavigator(fragment.requireContext(), dependency, fragment, navigator)

    @Provides
    fun orderDetailRouter(fragment: Fragment, navigator: DestinationResolver): OrderDetailScreen.Router =
        OrderDetailNavigator(fragment, navigator)

    /**
     * ShopPage here is this package's object, whose ShopRouter declares navigateToProduct and
     * navigateToCart.
     */
    @Provides
    fun shopRouter(fragment: Fragment, navigator: DestinationResolver): ShopPage.ShopRouter =
        ShopNavigator(fragment, navigator)

    /**
     * The config, named tracker, goes last to CartNavigator, after the resolver and the fragment.
     */
    @Provides
    fun ecProductRuleDetailRouter(fragment: Fragment, navigator: DestinationResolver, tracker: ConfigContainer): EcProductRuleDetailScreen.EcProductRuleDetailRouter =
        CartNavigator(navigator, fragment, tracker)
}
