/*
 * Decides where a deep link goes as soon as the view exists. When the view model reports a usable
 * session, it logs a panel tap for the link and navigates to the link's destination. Otherwise it
 * navigates to the splash screen.
 */
package com.torvera.android.torvera_tv.ui.deeplink_resolver

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.appcore.util.puree.logs.PanelTapLogs
import com.torvera.android.torvera_tv.databinding.FragmentDeeplinkResolverBinding
import com.torvera.puree.Puree
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class DeeplinkResolverFragment : Hilt_DeeplinkResolverFragment() {

    /**
     * Assigned in onCreateView. It must not be read before the view is created.
     */
    private lateinit var binding: FragmentDeeplinkResolverBinding
    private val args by navArgs<DeeplinkResolverFragmentArgs>()
    private val viewModel by viewModels<DeeplinkResolverViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDeeplinkResolverBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The check is synchronous, so navigation happens within onViewCreated itself.
        if (viewModel.canResolveDeeplink()) {
            Puree.send(PanelTapLogs.fromDeeplink(args.deeplink))
            val action =
                DeeplinkResolverFragmentDirections.actionDeeplinkResolver(args.deeplink)
            findNavController().navigate(action)
        } else {
            findNavController().navigate(R.id.action_deeplink_resolver_to_splash)
        }
        // Runs after either branch, so the hosting activity is closed once navigation has been
        // requested.
        requireActivity().finish()
    }
}
