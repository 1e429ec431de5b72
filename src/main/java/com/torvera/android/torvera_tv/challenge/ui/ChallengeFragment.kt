/*
 * Shows the challenge topic list. onCreateView binds the layout to the view model and to the
 * fragment. onViewCreated makes the toolbar the action bar driven by the nav controller, sends a
 * show event, and connects the view model's topic LiveData to the adapter. A load then starts each
 * time the view is created. Tapping a topic calls navigateToTopic, which chooses the destination
 * from the topic's ready flag.
 */
package com.torvera.android.torvera_tv.challenge.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import com.torvera.android.torvera_tv.appcore.util.puree.logs.ChallengeLog
import com.torvera.android.torvera_tv.challenge.R
import com.torvera.android.torvera_tv.challenge.databinding.FragmentChallengeBinding
import com.torvera.puree.Puree
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint(Fragment::class)
class ChallengeFragment : Hilt_ChallengeFragment() {
    private val viewModel: ChallengeViewModel by viewModels()
    /**
     * The adapter is built with the fragment and outlives each view, so a recreated view reuses it
     * and its last submitted list.
     */
    private val topicsAdapter = ChallengeTopicsAdapter(::navigateToTopic)

    /**
     * This is set in onCreateView, and any earlier access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentChallengeBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentChallengeBinding.inflate(inflater, container, false).apply {
            // Using the view's lifecycle stops the layout's LiveData bindings when the view is
            // destroyed, even though the fragment lives on.
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@ChallengeFragment.viewModel
            fragment = this@ChallengeFragment
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This cast throws if the host activity is not an AppCompatActivity.
        val activity = requireActivity() as AppCompatActivity
        activity.setSupportActionBar(binding.toolbar)
        activity.supportActionBar?.title = activity.getString(R.string.challenge_title)
        binding.toolbar.setupWithNavController(findNavController())

        Puree.send(ChallengeLog.showChallenges())
        binding.swipeRefresh.setColorSchemeResources(R.color.swipe_refresh_progress)
        binding.recyclerChallengeTopics.adapter = topicsAdapter
        // Observing with viewLifecycleOwner removes the previous view's observer, so a recreated
        // view does not stack duplicate observers.
        viewModel.getTopics().observe(viewLifecycleOwner, Observer {
            Timber.d("get challenge topics: $it")
            topicsAdapter.submitList(it)
        })

        // Running this on every view creation reloads the list, for example when navigating back
        // here.
        refreshChallenges()
    }

    fun refreshChallenges() {
        viewModel.loadChallenges()
    }

    /**
     * When hasReadyToStart is true the timer route is used, otherwise the plain topic route; both
     * pass the same topicId.
     */
    private fun navigateToTopic(topicId: Int, hasReadyToStart: Boolean) {
        if (hasReadyToStart) {
            findNavController().navigate(
                ChallengeFragmentDirections.actionToTopicWithTimer(topicId)
            )
        } else {
            findNavController().navigate(
                ChallengeFragmentDirections.actionToTopic(topicId)
            )
        }
    }
}
