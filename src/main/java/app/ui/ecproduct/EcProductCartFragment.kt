/*
 * Hosts the product rules screen as Compose content inside a Hilt-injected fragment. It reads
 * NavigationParams from its arguments, treats them as EcProductRuleParams, and passes the episode
 * id, view model, injected router and an inflated button binding to
 * EcProductRulesScreen.EcProductRulesContent. Every resume reloads the rule list for that episode.
 */
package app.ui.ecproduct

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.binding2.EcProductCartButtonBinding
import app.deeplink.NavigationParams
import app.ui.theme.AppTheme
import app.ui.theme.BackgroundColor
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
internal class EcProductCartFragment : Hilt_EcProductCartFragment() {
    lateinit var ecProductCartButtonBinding: EcProductCartButtonBinding
        private set

    /**
     * The params are read on first use. Missing arguments throw IllegalStateException, and any
     * other NavigationParams type fails with ClassCastException at the casts below.
     */
    private val args: NavigationParams by lazy {
        arguments?.getParcelable<NavigationParams>("KEY_ARGUMENTS")
            ?: error("Fragment must have extra.")
    }
    private val viewModel: EcProductRulesViewModel by viewModels()

    @Inject
    lateinit var router: EcProductRulesScreen.EcProductRulesRouter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is inflated with no parent and is not attached here; the Compose content is
        // its only user.
        ecProductCartButtonBinding = EcProductCartButtonBinding.inflate(inflater)
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    Surface(modifier = Modifier, color = BackgroundColor) {
                        EcProductRulesScreen.EcProductRulesContent(
                            viewModel,
                            router,
                            (args as NavigationParams.EcProductRuleParams).episodeId,
                            ecProductCartButtonBinding
                        )
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val episodeId = (args as NavigationParams.EcProductRuleParams).episodeId
        // Launching on viewModelScope ties the load to the view model, so pausing the fragment
        // does not cancel it.
        viewModel.viewModelScope.launch {
            viewModel.getEcProductRuleList(episodeId)
        }
    }
}
