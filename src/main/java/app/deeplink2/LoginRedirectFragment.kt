/*
 * Handles a campaign deep link by reading its parcelable arguments, checking isLoggedIn on both
 * repositories exposed by the view model, and navigating from the result. When both checks pass, a
 * refresh command and a campaign command carrying the link's campaign and serial codes are
 * resolved together and navigated in one call. Otherwise a single stop command is resolved and
 * navigated. The hosting activity is finished after either branch, so the fragment only passes
 * through, showing a loading layout meanwhile.
 */
package app.deeplink2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import app.binding3.LoadingBaseBinding
import app.deeplink.DestinationResolver
import app.deeplink.NavigationParams
import app.deeplink.NoOpNavOptionsBuilder
import app.deeplink.NoOpPopUpToBuilder
import app.navigation.destinationNavigator
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint(Fragment::class)
class LoginRedirectFragment : Hilt_LoginRedirectFragment() {
    /**
     * Read lazily on first access; a missing bundle or entry throws, so the fragment cannot run
     * without it.
     */
    private val args by lazy {
        arguments?.getParcelable<NavigationParams.DeepLinkCampaignParams>("KEY_ARGUMENTS")
            ?: error("Fragment must have extra.")
    }

    private val viewModel by viewModels<LoginRedirectViewModel>()

    @Inject
    lateinit var destinationFactory: DestinationResolver

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return LoadingBaseBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("Args: $args")

        val isFirebaseUserLoggedIn = viewModel.firebaseUserRepository.isLoggedIn
        val isUserLoggedIn = viewModel.userRepository.isLoggedIn()

        if (isFirebaseUserLoggedIn && isUserLoggedIn) {
            val commands: List<NavigationParams> = listOf(
                NavigationParams.RefreshParams,
                NavigationParams.CampaignParams(
                    campaignCode = args.campaignCode,
                    serialCode = args.serialCode
                ),
            )

            val navDirs = destinationFactory.resolveAll(commands, NoOpPopUpToBuilder)
            destinationNavigator.navigate(*navDirs.toTypedArray())
        } else {
            destinationFactory
                .resolve(NavigationParams.StopParams, NoOpNavOptionsBuilder)
                .also { destinationNavigator.navigate(it) }
        }

        requireActivity().finish()
    }
}
