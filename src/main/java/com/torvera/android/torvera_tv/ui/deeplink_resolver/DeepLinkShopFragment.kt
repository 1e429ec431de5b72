/*
 * Routes a shop deep link. A signed-in user is sent to MainActivity in a fresh task, and anyone
 * else to the splash destination. In both branches the host activity is finished right after.
 */
package com.torvera.android.torvera_tv.ui.deeplink_resolver

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.databinding.FragmentDeeplinkShopBinding
import com.torvera.android.torvera_tv.ui.main.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint(Fragment::class)
class DeepLinkShopFragment : Hilt_DeepLinkShopFragment() {

    private val args: DeepLinkShopFragmentArgs by navArgs()
    private val viewModel by viewModels<DeepLinkShopViewModel>()
    private lateinit var binding: FragmentDeeplinkShopBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDeeplinkShopBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Timber.d("Args: $args")

        if (viewModel.isSignedIn) {
            // NEW_TASK with CLEAR_TASK clears any existing task before MainActivity starts, so it
            // becomes the task's root and back from it leaves the app.
            startActivity(Intent(requireContext(), MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        } else {
            findNavController().navigate(R.id.action_deep_link_shop_to_splash)
        }

        // Finishing here keeps this resolver screen off the back stack whichever way the user was
        // routed.
        requireActivity().finish()
    }
}
