/*
 * Routes a shop deep link as soon as its view is created. It reads two sign-in sources exposed by
 * DeepLinkViewModel and gets a destination from DestinationResolver. It then passes that
 * destination to destinationNavigator and closes the host activity. The layout is only inflated,
 * and the parcelable argument is only logged.
 */
package app.deeplink2

import android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.navigation.destinationNavigator
import bindings.FragmentDeeplinkShopBinding
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import app.deeplink.DestinationResolver
import app.deeplink.NavigationParams
import app.deeplink.NoOpNavOptionsBuilder
import javax.inject.Inject
import timber.log.Timber

/**
 * Opens the refresh screen on a cleared task when signed in, otherwise the stop screen,
 * then finishes the activity.
 */
@AndroidEntryPoint(Fragment::class)
class DeepLinkFragment : Hilt_DeepLinkFragment() {

    @Inject
    lateinit var destinationFactory: DestinationResolver

    /**
     * Read lazily, on first use by the log call in onViewCreated. A missing bundle entry throws
     * IllegalStateException, and a params object of another subtype fails the cast.
     */
    private val arguments: NavigationParams.DeepLinkShopParams by lazy {
        val params: NavigationParams? = getArguments()?.getParcelable("KEY_ARGUMENTS")
        checkNotNull(params) { "Fragment must have extra." } as NavigationParams.DeepLinkShopParams
    }
    private val viewModel: DeepLinkViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentDeeplinkShopBinding.inflate(inflater, parent, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("Args: $arguments")

        // Both sources must report signed in. If either one is false, the stop screen opens
        // instead.
        val loggedIn = viewModel.firebaseUserRepository.isLoggedIn
        val tokenExists = viewModel.userRepository.isLoggedIn()
        if (loggedIn && tokenExists) {
            // The trailing lambda configures navigation options for the refresh destination only.
            // The stop branch passes NoOpNavOptionsBuilder instead.
            val destination = destinationFactory.resolve(NavigationParams.RefreshParams) {
                // Clear up everything on the stack
                popUpToId = FLAG_ACTIVITY_NEW_TASK or FLAG_ACTIVITY_CLEAR_TASK
            }
            destinationNavigator.navigate(destination)
        } else {
            val destination = destinationFactory.resolve(NavigationParams.StopParams, NoOpNavOptionsBuilder)
            destinationNavigator.navigate(destination)
        }
        // Runs after either branch, so the activity always closes once the new destination has
        // been requested.
        requireActivity().finish()
    }
}
