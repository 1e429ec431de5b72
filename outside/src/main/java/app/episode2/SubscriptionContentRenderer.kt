/*
 * Adapts a two-argument Composer callback into a call to EpisodeDetailScreen.EpisodeDetailScreen,
 * so the screen can be run again with the arguments it was first given. The constructor captures
 * the router, ids, view model, cart, bindings, holder, every click callback and two Int masks.
 * invoke supplies only the Composer and forwards everything else unchanged.
 */
package app.episode2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.binding2.ScreenBinding
import holder.EpisodeListHolder
import com.torvera.android.torvera_tv.core.data.model.Cart
import com.torvera.android.torvera_tv.core.util.log.RegisterSubscriptionLog.Referrer
import kotlin.jvm.internal.Lambda
import shop.V3Recipe

class SubscriptionContentRenderer(
    private val router: EpisodeDetailScreen,
    private val episodeId: String,
    private val viewModel: ComposeEpisodeDetailViewModel,
    private val cart: Cart,
    private val screenBinding: ScreenBinding,
    private val episodeListHolder: EpisodeListHolder,
    private val onCartClick: () -> Unit,
    private val onTerminateEcClick: () -> Unit,
    private val onLiveClick: (p1: String) -> Unit,
    private val onArchiveClick: (p1: String, p2: Int, p3: Long) -> Unit,
    private val onSpecialVideoClick: (p1: String, p2: String) -> Unit,
    private val onRecipeClick: (p1: V3Recipe) -> Unit,
    private val onSpecialShopProductClick: (p1: Int) -> Unit,
    private val onReferrerClick: (p1: String, p2: Referrer) -> Unit,
    private val content: Int,
    private val outerContext: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // The first mask gets its lowest bit set before updateChangedFlags, so a content of 6
        // becomes 7, while outerContext goes through updateChangedFlags as it is.
        EpisodeDetailScreen.EpisodeDetailScreen(
            router,
            episodeId,
            viewModel,
            cart,
            screenBinding,
            episodeListHolder,
            onCartClick,
            onTerminateEcClick,
            onLiveClick,
            onArchiveClick,
            onSpecialVideoClick,
            onRecipeClick,
            onSpecialShopProductClick,
            onReferrerClick,
            p1,
            updateChangedFlags(content or 1),
            updateChangedFlags(outerContext)
        )
    }
}
