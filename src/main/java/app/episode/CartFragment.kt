/*
 * Hosts the program detail cart screen as a ComposeView whose content reads this fragment's
 * binding, view model, params and router. onCreateView seeds the view model's UI state with the
 * episode tab from the arguments and inflates the cart button binding before composition starts,
 * since the composable reads that lateinit field. onResume loads the program by id, and
 * onViewCreated observes error ids to show an alert and processing changes to shake the cart icon.
 * Status bar styling set in onStart is replaced in onResume.
 */
package app.episode

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.deeplink.NavigationParams.ProgramDetailParams
import app.common.showAlertDialogForFragment
import theme.BackgroundColor
import app.screen.AppTheme.AppTheme as CustomTheme
import app.ui.getStatusBarHeight
import app.ui.setDarkSystemBars
import app.ui.setLightSystemBars
import app.ui.setStatusBarColorPrimary
import app.ui.setStatusBarTransparent
import app.binding2.CardItemBinding
import com.torvera.android.torvera_tv.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class CartFragment : Hilt_CartFragment() {
    lateinit var v3EcProductCartButtonBinding: CardItemBinding
    /**
     * Resolved on first read, which is in onCreateView; missing arguments or a missing
     * "KEY_ARGUMENTS" entry throw IllegalStateException there.
     */
    val params: ProgramDetailParams by lazy {
        arguments?.getParcelable<ProgramDetailParams>("KEY_ARGUMENTS")
            ?: error("Fragment must have extra.")
    }
    val viewModel: ProgramDetailViewModel by viewModels()

    @Inject
    lateinit var router: ProgramScreen.Router

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // copy keeps every other field of the current state and only replaces tabToggle.
        viewModel.mutableUiState.value = viewModel.getUiState()
            .copy(tabToggle = params.episodeTab)
        v3EcProductCartButtonBinding = CardItemBinding.inflate(inflater)
        requireActivity().window.statusBarColor =
            ContextCompat.getColor(requireContext(), android.R.color.transparent)
        // The status bar height is what reaches Screen as windowInsetPx, despite the local name.
        val containerWidth = requireActivity().getStatusBarHeight()
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the view's lifecycle, so it is rebuilt with each
            // new fragment view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val backgroundColor = BackgroundColor
                CustomTheme {
                    CartContentHost(backgroundColor, this@CartFragment, containerWidth)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // onResume runs after this and switches to transparent with dark bars, so these settings
        // hold only between start and resume.
        setStatusBarColorPrimary()
        setLightSystemBars()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to the screen reloads the program.
        viewModel.load(params.programId)
        setStatusBarTransparent()
        setDarkSystemBars()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each emitted value is used as a string resource id for the alert message.
        viewModel.errorMessageId.observe(viewLifecycleOwner, { id ->
            showAlertDialogForFragment(
                title = getString(R.string.productOrderError),
                message = getString(id),
            )
        })

        // Shakes the cart icon sideways with growing step durations.
        viewModel.isProcessing.observe(viewLifecycleOwner, {
            // Steps last 10, 30, 60, 100, 150 and 210 ms (560 ms total) while the offset shrinks
            // from 30 px toward 0.
            val durationUnit = 10L
            val buttonAnimator = v3EcProductCartButtonBinding.imageView

            val animator1 = ObjectAnimator
                .ofFloat(buttonAnimator, "translationX", 0.0f, -30.0f)
                .setDuration(durationUnit)

            val animator2 = ObjectAnimator
                .ofFloat(buttonAnimator, "translationX", -30.0f, 20.0f)
                .setDuration(3 * durationUnit)

            val animator3 = ObjectAnimator
                .ofFloat(buttonAnimator, "translationX", 20.0f, -15.0f)
                .setDuration(6 * durationUnit)

            val animator4 = ObjectAnimator
                .ofFloat(buttonAnimator, "translationX", -15.0f, 10.0f)
                .setDuration(10 * durationUnit)

            val animator5 = ObjectAnimator
                .ofFloat(buttonAnimator, "translationX", 10.0f, -5.0f)
                .setDuration(15 * durationUnit)

            val animator6 = ObjectAnimator
                .ofFloat(buttonAnimator, "translationX", -5.0f, 0.0f)
                .setDuration(21 * durationUnit)

            val list = listOf(
                animator1,
                animator2,
                animator3,
                animator4,
                animator5,
                animator6
            )

            // A new set is built and started on every emission, whatever the emitted value is;
            // playSequentially starts each step when the previous one ends.
            AnimatorSet().apply {
                playSequentially(list)
            }.start()
        })
    }
}
