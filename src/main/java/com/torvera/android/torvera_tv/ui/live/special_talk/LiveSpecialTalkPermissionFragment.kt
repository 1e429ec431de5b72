/*
 * Explains how to apply for a special talk, asks for the microphone and audio settings
 * permissions, and reports the outcome to the screen that opened it. The layout calls
 * requestPermissions, which logs the request and opens the system dialog for PERMISSIONS. The
 * callback logs granted or denied and picks a numeric code. sendResult then pops this fragment and
 * posts the code under the caller's request key. The launcher is registered in a property
 * initializer, so it exists before the fragment reaches the started state, as the activity result
 * API requires.
 */
package com.torvera.android.torvera_tv.ui.live.special_talk

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.appcore.permission.PermissionChecker
import com.torvera.android.torvera_tv.appcore.ui.main.ToolbarHost
import com.torvera.android.torvera_tv.appcore.util.puree.logs.PureeLogs2
import com.torvera.android.torvera_tv.databinding.PermissionFragmentBinding
import com.torvera.puree.Puree

class LiveSpecialTalkPermissionFragment : Fragment() {

    private lateinit var binding: PermissionFragmentBinding
    private val args: PermissionFragmentArgs by navArgs()

    // Result codes: 1 if all permissions were granted, otherwise 2 or 3 depending on the permission check
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { results: Map<String, Boolean> ->
            if (results.isNotEmpty() && results.values.all { it }) {
                // Every requested permission must be granted to send 1.
                Puree.send(PureeLogs2.specialTalkPermissionGranted(args.talkId))
                sendResult(1)
            } else {
                Puree.send(PureeLogs2.specialTalkPermissionDenied(args.talkId))
                val deniedPermissionResult =
                    if (!PermissionChecker.arePermissionGranted(this, *PERMISSIONS)) {
                        3
                    } else {
                        2
                    }
                sendResult(deniedPermissionResult)
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PermissionFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.fragment = this
        binding.lifecycleOwner = viewLifecycleOwner

        (requireActivity() as? ToolbarHost)?.setupToolbar(
            binding.toolbar,
            getString(R.string.common_live_special_talk_how_to_apply)
        )
    }

    fun requestPermissions() {
        Puree.send(PureeLogs2.specialTalkPermissionRequest(args.talkId))
        permissionLauncher.launch(PERMISSIONS)
    }

    private fun sendResult(result: Int) {
        parentFragmentManager.popBackStack()
        // Callers listening on args.requestKey read the code from the request_permission_result
        // key.
        parentFragmentManager.setFragmentResult(args.requestKey, bundleOf("request_permission_result" to result))
    }

    companion object Factory {
        /**
         * The same array drives both the launch and the recheck in the denied branch, so adding a
         * permission here changes both.
         */
        val PERMISSIONS = arrayOf(
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.MODIFY_AUDIO_SETTINGS
        )

        fun newInstance(requestKey: String, talkId: Int): LiveSpecialTalkPermissionFragment =
            LiveSpecialTalkPermissionFragment().apply {
                arguments = PermissionFragmentArgs(requestKey, talkId).toBundle()
            }
    }

}
