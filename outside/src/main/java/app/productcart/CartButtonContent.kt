package app.productcart

import app.deeplink.NavigationParams
import kotlin.jvm.internal.Lambda

class CartButtonContent(private val cartFragment: CartFragment) : Lambda<Unit>(2), Function2<W.h_2, Int, Unit> {
    override fun invoke(p1: W.h_2, p2: Int) {
        if (p2.and(0xb) == 0x2 && p1.t()) {
            p1.w()
        } else {
            // Navigation arguments of any type other than EpisodeEcProductRuleDetailParams throw
            // ClassCastException here, during composition.
            val episodeId = (cartFragment.navigationArguments as NavigationParams.EpisodeEcProductRuleDetailParams).episodeId
            EpisodeEcProductRulesScreen.Content(
                episodeId,
                cartFragment.viewModel,
                cartFragment.router,
                cartFragment.v3EcProductCartButtonBinding,
                androidx.compose.foundation.layout.g_2.c,
                p1,
                0x37040,
                0
            )
        }
    }
}
