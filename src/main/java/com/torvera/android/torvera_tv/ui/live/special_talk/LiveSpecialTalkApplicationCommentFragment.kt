/*
 * Lets the user write a comment and apply for a special talk slot after confirming in a dialog.
 * The fragment puts itself and its view model into the layout binding. showConfirmDialog opens a
 * dialog tagged CONFIRM_DIALOG, and the result observer set up in onViewCreated logs the choice; a
 * positive answer asks the view model to apply with the slot id. When the view model publishes an
 * applied talk, the fragment clears the back stack and sends a true result under the caller's
 * request key. Errors arrive as string resource ids, which are shown in a toast.
 */
package com.torvera.android.torvera_tv.ui.live.special_talk

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import dagger.hilt.android.AndroidEntryPoint
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.appcore.ui.main.ToolbarHost
import com.torvera.android.torvera_tv.appcore.ui.util.DialogHelpers
import com.torvera.android.torvera_tv.appcore.ui.util.DialogUtils
import com.torvera.android.torvera_tv.appcore.util.puree.logs.PureeLogs2
import com.torvera.android.torvera_tv.databinding.FragmentLiveSpecialTalkApplicationCommentBinding
import com.torvera.puree.Puree

/**
 * スペシャルトーク申込コメント画面
 */
@AndroidEntryPoint(Fragment::class)
class LiveSpecialTalkApplicationCommentFragment : Hilt_LiveSpecialTalkApplicationCommentFragment() {
    companion object {
        /**
         * The dialog tag used by both showConfirmDialog and the result observer; the two must
         * match for the dialog's answer to reach this screen.
         */
        private const val CONFIRM_DIALOG = "confirm_dialog"

        /**
         * Packs the three values into the arguments bundle, which navArgs later reads back as
         * args.
         */
        fun newInstance(requestKey: String, talkId: Int, slotId: Int): LiveSpecialTalkApplicationCommentFragment {
            return LiveSpecialTalkApplicationCommentFragment().apply {
                arguments = LiveSpecialTalkApplicationCommentArgs(requestKey, talkId, slotId).toBundle()
            }
        }
    }

    /**
     * Assigned in onCreateView, so reading it before that point throws.
     */
    private lateinit var binding: FragmentLiveSpecialTalkApplicationCommentBinding

    private val viewModel by viewModels<LiveSpecialTalkApplicationCommentViewModel>()
    /**
     * requestKey, talkId and slotId all come from this bundle, whether it was set by newInstance
     * or by navigation.
     */
    private val args: LiveSpecialTalkApplicationCommentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLiveSpecialTalkApplicationCommentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            lifecycleOwner = viewLifecycleOwner
            fragment = this@LiveSpecialTalkApplicationCommentFragment
            viewModel = this@LiveSpecialTalkApplicationCommentFragment.viewModel
        }

        (requireActivity() as? ToolbarHost)?.setupToolbar(
            binding.toolbar,
            getString(R.string.common_live_special_talk_how_to_apply),
        )
        binding.commentEditText.setRawInputType(InputType.TYPE_CLASS_TEXT)

        // Runs when the view model stores a successful apply result.
        viewModel.appliedTalk.observe(viewLifecycleOwner) {
            // 申込完了したのでバックスタックをすべて戻す
            parentFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            // The caller listens on its own requestKey; the bundle always carries true because
            // this path is reached only on success.
            setFragmentResult(args.requestKey, bundleOf("result" to true))
        }

        viewModel.errorEvent.observe(viewLifecycleOwner) {
            // it is a string resource id, which Toast.makeText resolves to text.
            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
        }

        // 確認ダイアログの結果を監視
        DialogHelpers.observeResult(
            viewLifecycleOwner,
            parentFragmentManager,
            CONFIRM_DIALOG,
        ) { result ->
            when (result) {
                // 申込する
                DialogHelpers.DialogResult.POSITIVE -> {
                    Puree.send(PureeLogs2.specialTalkApplyConfirmApplied(args.talkId))
                    // The slot id is passed in, and the view model forwards it as the first
                    // argument of applySpecialTalk.
                    viewModel.applyComment(args.slotId)
                }

                // 申込しない
                else -> {
                    // Every result other than POSITIVE counts as a cancel, including results that
                    // are not the negative button.
                    Puree.send(PureeLogs2.specialTalkApplyConfirmCanceled(args.talkId))
                }
            }
        }
    }

    fun showConfirmDialog() {
        // The shown event is logged before the dialog opens, so it is logged once for each tap.
        Puree.send(PureeLogs2.specialTalkApplyConfirmShown(args.talkId))
        DialogUtils.showDialog(
            fragment = this,
            tag = CONFIRM_DIALOG,
            title = getString(R.string.live_special_talk_apply_confirm_title),
            message = getString(R.string.live_special_talk_apply_confirm_message),
            positive = getString(R.string.live_special_talk_apply_confirm_apply),
            negative = getString(R.string.common_cancel),
        )
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        // appliedTalk being non-null means the exit follows a successful apply, so the screen
        // slides down; any other transition uses the default from super.
        return if (!enter && viewModel.appliedTalk.value != null) {
            val anim = AnimationUtils.loadAnimation(requireContext(), R.anim.slide_out_to_bottom)
            anim
        } else {
            super.onCreateAnimation(transit, enter, nextAnim)
        }
    }
}
