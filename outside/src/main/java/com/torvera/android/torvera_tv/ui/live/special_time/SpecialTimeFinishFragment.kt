/*
 * Shows the end-of-live screen, logs a subscription-banner view each time the fragment starts, and
 * hands the user's choice back to the caller as a fragment result. The layout reaches this
 * fragment through data binding and calls one of the three send methods. Each posts an Int under
 * "result" to the request key taken from the navigation arguments.
 */
package com.torvera.android.torvera_tv.ui.live.special_time

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import com.torvera.android.torvera_tv.appcore.util.puree.logs.SubscriptionBannerLog
import com.torvera.android.torvera_tv.databinding.FragmentSpecialTimeFinishBinding
import com.torvera.puree.Puree

class SpecialTimeFinishFragment : Fragment() {

    companion object Factory {
        fun newInstance(requestKey: String, episodeId: Int): SpecialTimeFinishFragment =
            SpecialTimeFinishFragment().apply {
                // Packs both values into the arguments bundle in the form the args delegate below
                // reads, so the fragment works when created outside the navigation graph.
                arguments = SpecialTimeFinishArgs(requestKey, episodeId).toBundle()
            }
    }

    private lateinit var binding: FragmentSpecialTimeFinishBinding
    private val args: SpecialTimeFinishArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSpecialTimeFinishBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, not once per instance, so coming back to this screen logs another
        // view.
        Puree.send(SubscriptionBannerLog(SubscriptionBannerLog.View.LIVE_ENDED_DIALOG, args.episodeId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.fragment = this
    }

    fun sendResultTwo() {
        setFragmentResult(args.requestKey, bundleOf("result" to 2))
    }

    fun sendResultOne() {
        setFragmentResult(args.requestKey, bundleOf("result" to 1))
    }

    fun sendResultThree() {
        setFragmentResult(args.requestKey, bundleOf("result" to 3))
    }
}
