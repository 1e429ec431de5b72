/*
 * Hosts the Compose product-rule detail screen inside a fragment. onCreateView inflates the
 * cart-button binding and passes it into EcProductRuleDetailScreen.Content, along with the
 * ViewModel, the injected router and the rule id from the arguments. Each onResume records whether
 * this fragment sits at the bottom of the parent back stack, sets the screen to loading and
 * fetches the rule detail again. onViewCreated subscribes to the ViewModel's error and
 * cart-updated streams, either showing an alert or shaking the cart icon in the binding.
 */
package app.cart.ui3

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.binding2.CardItemBinding
import app.cart.ui3.EcProductRuleDetailScreen.EcProductRuleDetailRouter
import app.common.ConfigContainer
import app.common.showAlertDialogForFragment
import app.screen.AppTheme
import app.screen.ScreenState
import app.deeplink.NavigationParams
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * EcProductRuleDetailScreen用Fragment
 */
@AndroidEntryPoint(Fragment::class)
class CartFragment : Hilt_CartFragment() {
    /**
     * Read on first access; throws if the fragment has no arguments or no parcelable under this
     * key. Later code casts the value to EcProductRuleDetailParams, so any other subtype fails
     * with a ClassCastException.
     */
    private val args: NavigationParams by lazy {
        arguments?.getParcelable<NavigationParams>("KEY_ARGUMENTS") ?: throw IllegalStateException("Fragment must have extra.")
    }
    private val viewModel: EcProductRuleDetailViewModel by viewModels()
    /**
     * Set in onCreateView and shared by the Compose content and the cart animation in
     * onViewCreated; reading it before onCreateView throws because it is lateinit.
     */
    private lateinit var v3EcProductCartButtonBinding: CardItemBinding
    @Inject lateinit var router: EcProductRuleDetailRouter
    @Inject lateinit var tracker: ConfigContainer

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        v3EcProductCartButtonBinding = CardItemBinding.inflate(inflater)
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, so the Compose
            // content lives exactly as long as this fragment's view.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                AppTheme.AppTheme {
                    Surface(
                        modifier = Modifier.fillMaxSize(),
                        color = MaterialTheme.colors.background
                    ) {
                        EcProductRuleDetailScreen.Content(
                            viewModel = viewModel,
                            router = router,
                            ecProductRuleId = (args as NavigationParams.EcProductRuleDetailParams).ecProductRuleId,
                            v3EcProductCartButtonBinding = v3EcProductCartButtonBinding,
                            modifier = Modifier.fillMaxSize()
                        )
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Zero entries means nothing lies beneath this fragment in the parent manager, for example
        // when the screen is the first one opened in that stack.
        val isFirstOne = parentFragmentManager.backStackEntryCount == 0
        viewModel.uiState = viewModel.uiState.copy(isFirstFragmentInCurrentStack = isFirstOne)

        val ecProductRuleId = (args as NavigationParams.EcProductRuleDetailParams).ecProductRuleId
        // Loading is set before the fetch is launched, so the screen shows loading while the
        // request runs; because this happens on every resume, returning to the screen reloads the
        // detail.
        viewModel.setScreenState(ScreenState.Loading)
        // Runs in the ViewModel's scope, so the fetch is not cancelled when the view is destroyed
        // and stops only when the ViewModel is cleared.
        viewModel.viewModelScope.launch {
            viewModel.getEcProductRuleDetail(ecProductRuleId)
        }
    }

    /**
     * Both observers are bound to viewLifecycleOwner, so they are removed when the view is
     * destroyed and are not duplicated on rebuild. The error value is a string resource id
     * resolved through getString.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // エラーメッセージ監視
        viewModel.errorMessage.observe(viewLifecycleOwner) { errorMessage ->
            showAlertDialogForFragment(title = getString(2132017295), message = getString(errorMessage))
        }

        // カート更新イベント監視（カートボタンアニメーション）
        viewModel.cartUpdated.observe(viewLifecycleOwner) {
            // The six steps run one after another, with each swing smaller and slower than the
            // last: offsets of -30, 20, -15, 10, -5 and 0 pixels over 10+30+60+100+150+210 = 560
            // ms, ending at rest.
            val cartIcon = v3EcProductCartButtonBinding.imageView

            // 左右に小さく揺れる
            val animator1 = ObjectAnimator.ofFloat(cartIcon, "translationX", 0f, -30f).setDuration(10L)
            val animator2 = ObjectAnimator.ofFloat(cartIcon, "translationX", -30f, 20f).setDuration(30L)
            val animator3 = ObjectAnimator.ofFloat(cartIcon, "translationX", 20f, -15f).setDuration(60L)
            val animator4 = ObjectAnimator.ofFloat(cartIcon, "translationX", -15f, 10f).setDuration(100L)
            val animator5 = ObjectAnimator.ofFloat(cartIcon, "translationX", 10f, -5f).setDuration(150L)
            val animator6 = ObjectAnimator.ofFloat(cartIcon, "translationX", -5f, 0f).setDuration(210L)

            val animatorSet = AnimatorSet().apply {
                playSequentially(animator1, animator2, animator3, animator4, animator5, animator6)
            }
            animatorSet.start()
        }
    }
}
