/*
 * Turns a product deep link into a web page launch for logged-in users. Two LiveData streams from
 * the view model are observed: a product URL, which is wrapped in a web page command, navigated,
 * and then finishes the activity; and a completion signal that simply finishes it. After both
 * observers are registered, login state is checked; when both repositories report logged in,
 * getEcProductUrl runs in the view model's scope with the link's rule id, otherwise the stop
 * destination is navigated and the activity finishes.
 */
package app.deeplink2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import app.binding3.OverlayBaseBinding
import app.deeplink.DestinationResolver
import app.deeplink.NavigationParams
import app.deeplink.NoOpNavOptionsBuilder
import app.navigation.destinationNavigator
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint(Fragment::class)
class RedirectFragment : Hilt_RedirectFragment() {
    /**
     * Throws on first access if the bundle lacks the parcelable, which happens only when the
     * logged-in branch runs.
     */
    private val args by lazy {
        arguments?.getParcelable<NavigationParams.DeepLinkEcProductParams>("KEY_ARGUMENTS")
            ?: error("Fragment must have extra.")
    }

    private val viewModel by viewModels<DeepLinkEcProductViewModel>()

    @Inject
    lateinit var destinationFactory: DestinationResolver

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Back press closes the hosting activity.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            requireActivity().finish()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return OverlayBaseBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.productUrlLiveData.observe(viewLifecycleOwner) { url ->
            Timber.d("Ec product url = $url")
            NavigationParams.EcWebPageActivityParams(url)
                .let { navigationCommand ->
                    destinationFactory.resolve(navigationCommand, NoOpNavOptionsBuilder)
                }
                .also { destinationNavigator.navigate(it) }

            requireActivity().finish()
        }

        viewModel.completionLiveData.observe(viewLifecycleOwner) {
            requireActivity().finish()
        }

        val isFirebaseUserLoggedIn = viewModel.firebaseUserRepository.isLoggedIn
        val isUserLoggedIn = viewModel.userRepository.isLoggedIn()

        if (isFirebaseUserLoggedIn && isUserLoggedIn) {
            viewModel.viewModelScope.launch { viewModel.getEcProductUrl(args.ecProductRuleId) }
        } else {
            destinationFactory
                .resolve(NavigationParams.StopParams, NoOpNavOptionsBuilder)
                .also { destinationNavigator.navigate(it) }

            requireActivity().finish()
        }
    }
}
