/*
 * Shows a confirmation screen for cancelling a special talk, reading a request key, talk id,
 * target id and comment text from its navigation arguments. The layout is bound to both the
 * fragment and its view model, so the layout's handlers call cancelTalk, confirmCancel and close.
 * cancelTalk logs the tap and asks the view model to delete the talk. A finish event then pops
 * this screen, and an error event shows a snackbar built from a string resource id. confirmCancel
 * pops the screen and posts a result under the caller's request key.
 */
package com.torvera.android.torvera_tv.ui.live.special_talk

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.torvera.android.torvera_tv.appcore.ui.util.message.Snackbar
import com.torvera.android.torvera_tv.appcore.util.puree.logs.PureeLogs2
import com.torvera.android.torvera_tv.databinding.CancelFragmentBinding
import com.torvera.puree.Puree

@AndroidEntryPoint(Fragment::class)
class LiveSpecialTalkCancelFragment : Hilt_LiveSpecialTalkCancelFragment() {
    private lateinit var binding: CancelFragmentBinding
    private val viewModel: LiveSpecialTalkCancelViewModel by viewModels()
    private val args: CancelFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = CancelFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setting the lifecycle owner lets LiveData bound in the layout, such as title and
        // loading, update the views while this view is alive.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.fragment = this
        binding.viewModel = viewModel

        // Each time the view is created, the comment argument is pushed into the view model's
        // title so the layout shows it.
        viewModel.title.value = args.comment

        // Observers are tied to the view lifecycle, so they stop when the view is destroyed even
        // if the fragment remains.
        viewModel.finishEvent.observe(viewLifecycleOwner) {
            parentFragmentManager.popBackStack()
        }

        viewModel.errorEvent.observe(viewLifecycleOwner) {
            Snackbar(this, it)
        }
    }

    fun confirmCancel() {
        parentFragmentManager.popBackStack()
        // The result is keyed by the caller's request key, and the is_show_about_page flag it
        // carries is always true.
        parentFragmentManager.setFragmentResult(args.requestKey, bundleOf("is_show_about_page" to true))
    }

    fun close() {
        parentFragmentManager.popBackStack()
    }

    fun cancelTalk() {
        Puree.send(PureeLogs2.tapSpecialTalkCancel(args.talkId))
        // The delete uses targetId, while talkId is used only for the log event.
        viewModel.cancelSpecialTalk(args.targetId)
    }

    companion object Factory {
        fun newInstance(
            requestKey: String,
            talkId: Int,
            targetId: Int,
            comment: String
        ): LiveSpecialTalkCancelFragment {
            return LiveSpecialTalkCancelFragment().apply {
                // The arguments are packed with the same args class that navArgs reads, so both
                // ways of opening this screen expose the same fields.
                arguments = CancelFragmentArgs(requestKey, talkId, targetId, comment).toBundle()
            }
        }
    }

}
