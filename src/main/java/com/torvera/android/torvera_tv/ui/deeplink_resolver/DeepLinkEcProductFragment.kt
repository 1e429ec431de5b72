/*
 * Opens a product deep link in EcWebPageActivity when the user is logged in, and otherwise
 * navigates to splash. The fragment observes two ViewModel streams, one carrying the product URL
 * and one signalling completion, and both end the host activity. The URL lookup is launched only
 * after the login check passes. The observers are bound to viewLifecycleOwner, so they stop once
 * the view is destroyed.
 */
package com.torvera.android.torvera_tv.ui.deeplink_resolver

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.appcore.ui.ec.EcWebPageActivity
import com.torvera.android.torvera_tv.appcore.ui.ec.newIntent
import androidx.lifecycle.viewModelScope
import app.deeplink2.DeepLinkEcProductViewModel
import app.deeplink2.getEcProductUrl
import kotlinx.coroutines.launch
import com.torvera.android.torvera_tv.databinding.FragmentDeeplinkEcProductBinding
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint(Fragment::class)
class DeepLinkEcProductFragment : Hilt_DeepLinkEcProductFragment() {

    private val args: DeepLinkEcProductFragmentArgs by navArgs()
    private val viewModel by viewModels<DeepLinkEcProductViewModel>()
    private lateinit var binding: FragmentDeeplinkEcProductBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDeeplinkEcProductBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each delivered URL first starts the web page activity and then closes this host
        // activity.
        viewModel.productUrlLiveData.observe(viewLifecycleOwner) { url ->
            Timber.d("Ec product url = $url")
            startActivity(EcWebPageActivity.newIntent(requireContext(), url))
            requireActivity().finish()
        }

        viewModel.completionLiveData.observe(viewLifecycleOwner) {
            requireActivity().finish()
        }

        // Both login checks must pass; if either one fails, the lookup is skipped.
        if (viewModel.firebaseUserRepository.isLoggedIn && viewModel.userRepository.isLoggedIn()) {
            // The lookup runs in the ViewModel's scope, so it is tied to the ViewModel's lifetime
            // rather than to this view.
            viewModel.viewModelScope.launch { viewModel.getEcProductUrl(args.productId) }
        } else {
            findNavController().navigate(R.id.action_deepLink_ec_product_to_splash)
            requireActivity().finish()
        }
    }

    // Finish the activity when back is pressed.
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Passing this fragment as the lifecycle owner removes the callback when the fragment is
        // destroyed, so back finishes the activity only while this screen exists.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            requireActivity().finish()
        }
    }
}
