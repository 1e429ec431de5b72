/*
 * Hosts the Compose email login screen inside a Hilt fragment, passing it the injected router, the
 * fragment-scoped view model and a merge flag from the navigation arguments. The arguments are
 * read lazily on first use while content is being set. Resume and stop switch the system bar
 * styling while the screen is shown.
 */
package app.auth.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.deeplink.NavigationParams
import app.screen.AppTheme
import theme.AppColors
import app.ui.setDarkSystemBars
import app.ui.setLightSystemBars
import app.ui.setStatusBarColorPrimary
import app.ui.setStatusBarTransparent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class EmailLoginFragment : Hilt_EmailLoginFragment() {

	@Inject
	lateinit var router: EmailLoginScreen.Router

	private val viewModel: EmailLoginViewModel by viewModels()

	/**
	 * The arguments are resolved only on first access, so a missing parcelable under
	 * "KEY_ARGUMENTS" throws as the content is composed.
	 */
	private val args: NavigationParams by lazy {
		arguments?.getParcelable<NavigationParams>("KEY_ARGUMENTS")
			?: error("Fragment must have extra.")
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View = ComposeView(requireContext()).apply {
		// This ties the composition to the fragment's view lifecycle, so a recreated view gets a
		// fresh composition.
		setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
		setContent {
			val backgroundColor = AppColors.background
			AppTheme.AppTheme {
				// The cast throws for any other NavigationParams subtype. A missing "merge" falls
				// back to "false". toBoolean is true only for "true" in any case, so "1" gives
				// false.
				EmailLoginScreen.Body(
					viewModel = viewModel,
					router = router,
					merge = (args as NavigationParams.EmailLoginParams).queryParameters.getOrDefault("merge", "false").toBoolean(),
					modifier = Modifier.background(backgroundColor)
				)
			}
		}
	}

	override fun onResume() {
		super.onResume()
		// Primary status bar with light system bars applies while resumed; onStop switches back to
		// transparent with dark bars.
		setStatusBarColorPrimary()
		setLightSystemBars()
	}

	override fun onStop() {
		super.onStop()
		setStatusBarTransparent()
		setDarkSystemBars()
	}
}
