/*
 * Hosts the episode product rules screen in a fragment whose view is a Compose view, and hands a
 * card binding inflated alongside it into the composition. The episode id comes from the arguments
 * bundle and drives both the screen and a rules fetch on every resume. Events from the view model
 * feed back into the fragment: one opens an alert dialog, the other plays a decaying horizontal
 * shake on the binding's image.
 */
package app.productcart

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import app.binding2.CardItemBinding
import app.common.ConfigContainer
import app.common.showAlertDialogForFragment
import app.deeplink.NavigationParams
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import app.screen.AppTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class CartFragment : Hilt_CartFragment() {
    /**
     * Resolved on first read, and throws IllegalStateException at that point if the arguments
     * bundle or its parcelable entry is absent.
     */
    val navigationArguments by lazy {
        arguments
            ?.getParcelable<NavigationParams>("KEY_ARGUMENTS")
            ?: error("Fragment must have extra.")
    }

    val viewModel: EpisodeEcProductRulesViewModel by viewModels()

    /**
     * Assigned in onCreateView before composition starts, because both the composed screen and the
     * shake animation read it.
     */
    lateinit var v3EcProductCartButtonBinding: CardItemBinding

    @Inject
    lateinit var router: EpisodeEcProductRulesScreen.Router

    var analyticsTracker: ConfigContainer? = null

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = CardItemBinding.inflate(inflater)
        v3EcProductCartButtonBinding = binding
        val composeView = ComposeView(requireContext())
        // Disposes the composition when the view tree's lifecycle owner is destroyed, rather than
        // when the view detaches from its window.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        val b: @Composable () -> Unit = {
                // Wraps the screen content in the app theme
                AppTheme.AppTheme { CartScreenContent(this) }
        }
        composeView.setContent(b)

        return composeView
    }

    override fun onResume() {
        super.onResume()

        // Refetches on every resume, so the rules reload whenever the user returns to this screen.
        viewModel.fetchEcProductRules((navigationArguments as NavigationParams.EpisodeEcProductRuleDetailParams).episodeId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.selectedIndexEvent.observe(viewLifecycleOwner) {
            // Each event carries a string resource id, which is used as the dialog message.
            showAlertDialogForFragment(
                title = getString(2132017295),
                message = getString(it)
            )

        }
        viewModel.loadingEvent.observe(viewLifecycleOwner) {
            // Six chained steps swing the icon through 0, -30, 20, -15, 10, -5 and back to 0 px.
            // Each swing is smaller and slower than the last, and the whole shake takes 560 ms.
            val duration1 = ObjectAnimator
                .ofFloat(v3EcProductCartButtonBinding.cartIcon, "translationX", 0f, -30f)
                .setDuration(10)
            val duration2 = ObjectAnimator
                .ofFloat(v3EcProductCartButtonBinding.cartIcon, "translationX", -30f, 20f)
                .setDuration(30)
            val duration3 = ObjectAnimator
                .ofFloat(v3EcProductCartButtonBinding.cartIcon, "translationX", 20f, -15f)
                .setDuration(60)
            val duration4 = ObjectAnimator
                .ofFloat(v3EcProductCartButtonBinding.cartIcon, "translationX", -15f, 10f)
                .setDuration(100)
            val duration5 = ObjectAnimator
                .ofFloat(v3EcProductCartButtonBinding.cartIcon, "translationX", 10f, -5f)
                .setDuration(150)
            val duration6 = ObjectAnimator
                .ofFloat(v3EcProductCartButtonBinding.cartIcon, "translationX", -5f, 0f)
                .setDuration(210)
            AnimatorSet()
                .run {
                    playSequentially(
                        duration1,
                        duration2,
                        duration3,
                        duration4,
                        duration5,
                        duration6
                    )
                    // Returns the set itself, so start() runs on it after playSequentially has
                    // wired the chain.
                    this
                }
                .start()
        }

    }
}

/** The cart button's icon, as the shake animation names it (the binding's imageView). */
private val CardItemBinding.cartIcon get() = imageView
