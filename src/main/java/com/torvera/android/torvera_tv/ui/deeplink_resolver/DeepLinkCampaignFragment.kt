/*
 * Routes a campaign deep link. A signed-in user gets MainActivity with CampaignActivity stacked on
 * top, built from the campaignId and source nav arguments; anyone else is sent to the splash
 * destination. The decision runs once in onViewCreated, and the host activity is finished in both
 * branches, so this screen only hands off and never stays in use.
 */
package com.torvera.android.torvera_tv.ui.deeplink_resolver

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.TaskStackBuilder
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.databinding.FragmentDeeplinkCampaignBinding
import com.torvera.android.torvera_tv.ui.campaign.CampaignActivity
import com.torvera.android.torvera_tv.ui.campaign.newIntent
import com.torvera.android.torvera_tv.ui.main.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint(Fragment::class)
class DeepLinkCampaignFragment : Hilt_DeepLinkCampaignFragment() {

    private val args: DeepLinkCampaignFragmentArgs by navArgs()
    private val viewModel by viewModels<DeepLinkCampaignViewModel>()
    private lateinit var binding: FragmentDeeplinkCampaignBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDeeplinkCampaignBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Timber.d("Args: $args")

        if (viewModel.isSignedIn) {
            // TaskStackBuilder starts both intents as one stack, so pressing back from
            // CampaignActivity returns to MainActivity instead of leaving the app.
            TaskStackBuilder.create(requireContext())
                .addNextIntent(Intent(requireContext(), MainActivity::class.java))
                .addNextIntent(
                    // start CampaignActivity in a stack
                    CampaignActivity.newIntent(requireContext(), args.campaignId, args.source)
                )
                .startActivities()
        } else {
            findNavController().navigate(R.id.action_deep_link_campaign_to_splash)
        }

        // This runs after either branch; the navigation or startActivities request is issued
        // first, so the hand-off is requested before the host closes.
        requireActivity().finish()
    }
}
