/*
 * Shows an incoming special-talk call and lets the user accept or reject it. A caller launches it
 * through SpecialTalkCallContract, which packs an Input into string-keyed extras that the lazy
 * properties read back. Accepting checks permissions first: if any are missing, a permission
 * fragment is added and its result comes back through a fragment-result listener. Rejection,
 * whether from Back or the reject action, goes through a confirmation dialog. Only startMeeting
 * sets RESULT_OK, so the caller receives true just when the meeting screen was opened.
 */
package com.torvera.android.torvera_tv.ui.live.special_talk

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentTransaction
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.appcore.common.PermissionChecker
import com.torvera.android.torvera_tv.appcore.ui.util.DialogHelpers
import com.torvera.android.torvera_tv.appcore.ui.util.DialogHelpers.DialogResult
import app.common.showAlertDialogForActivity as showAlertDialog
import com.torvera.android.torvera_tv.appcore.ui.util.toast.showToast
import com.torvera.android.torvera_tv.appcore.util.puree.logs.PureeLogs2
import com.torvera.android.torvera_tv.core.data.model.SpecialTalkCall
import com.torvera.android.torvera_tv.databinding.LiveSpecialTalkCallingBinding
import com.torvera.puree.Puree
import timber.log.Timber

class LiveSpecialTalkCallingActivity : AppCompatActivity() {

    companion object

    data class Input(
        val programTitle: String,
        val specialTalkCall: SpecialTalkCall,
        val episodeId: Int
    )

    class SpecialTalkCallContract : ActivityResultContract<Input, Boolean>() {
        /**
         * These extra keys must match the ones read by programTitle, specialTalkCall and episodeId
         * below.
         */
        override fun createIntent(context: Context, input: Input) =
            Intent(context, LiveSpecialTalkCallingActivity::class.java).apply {
                putExtra("program_title", input.programTitle)
                putExtra("special_talk_call", input.specialTalkCall)
                putExtra("episode_id", input.episodeId)
            }

        override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
            // Any other result, including RESULT_CANCELED when finish runs without setResult after
            // a rejection, yields false.
            return resultCode == Activity.RESULT_OK
        }
    }

    private lateinit var binding: LiveSpecialTalkCallingBinding

    private val programTitle by lazy {
        // Read in onCreate, so a missing title fails with IllegalArgumentException as soon as the
        // activity is created.
        requireNotNull(intent.getStringExtra("program_title")) {
            "program title is not set"
        }
    }

    private val specialTalkCall by lazy {
        // The safe cast means both a missing extra and one of another type end in
        // IllegalStateException. The Timber.d template in onCreate reads this property, so it is
        // checked at creation even if no tree is planted.
        checkNotNull(intent.getParcelableExtra<Parcelable>("special_talk_call") as? SpecialTalkCall) {
            "Special talk call required"
        }
    }

    private val episodeId by lazy {
        // Defaults to 0 when the extra is absent, and that value then goes into every log event
        // and the meeting intent.
        intent.getIntExtra("episode_id", 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<LiveSpecialTalkCallingBinding>(this, R.layout.activity_live_special_talk_calling).apply {
            lifecycleOwner = this@LiveSpecialTalkCallingActivity
            this.setActivity(this@LiveSpecialTalkCallingActivity)
            this.setProgramTitle(this@LiveSpecialTalkCallingActivity.programTitle)
        }

        // Registered on every onCreate, because fragment-result and dialog listeners do not
        // survive recreation. With this activity as lifecycle owner, results wait until it is
        // started.
        registerResultListeners()
        Timber.d("SpecialTalkCall: $specialTalkCall")
    }

    override fun onBackPressed() {
        // Back never finishes directly; the activity closes only after the user confirms in the
        // reject dialog.
        confirmReject()
    }

    fun checkPermissionsAndStart() {
        if (!PermissionChecker.hasPermissions(this, *LiveSpecialTalkPermissionFragment.PERMISSIONS)) {
            // The fragment's result arrives under the request key "permission_check", which
            // registerResultListeners listens for. The back stack entry lets the user dismiss it
            // with Back.
            supportFragmentManager.beginTransaction()
                .add(android.R.id.content, LiveSpecialTalkPermissionFragment.newInstance("permission_check", episodeId))
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .addToBackStack(null)
                .commit()
        } else {
            startMeeting()
        }
    }

    fun confirmReject() {
        Puree.send(PureeLogs2.tapReject(episodeId))
        showAlertDialog(
            "reject_special_talk",
            title = getString(R.string.live_special_talk_calling_reject_title),
            message = (getString(R.string.live_special_talk_calling_reject_message)),
            positiveButton = (getString(R.string.live_special_talk_calling_reject)),
            negativeButton = (getString(R.string.common_cancel))
        )
    }

    private fun registerResultListeners() {
        supportFragmentManager.setFragmentResultListener("permission_check", this) { _, result ->
            // 1: granted, 2: denied, 3: denied without asking again
            when (result.getInt("request_permission_result")) {
                1 -> startMeeting()
                // Denied, but the system may still ask again, so a toast is enough.
                2 -> {
                    showToast(R.string.common_live_special_talk_permission_cancel_message_audio)
                }
                // The system will no longer show its own prompt, so the user is offered the app's
                // settings screen to grant the permission by hand.
                3 -> {
                    showAlertDialog(
                        "permission_never_ask",
                        message = getString(R.string.common_live_special_talk_permission_never_ask_message_audio),
                        positiveButton = getString(R.string.common_live_special_talk_permission_never_ask_button_settings),
                        negativeButton = getString(R.string.common_live_special_talk_permission_never_ask_button_cancel)
                    )
                }
            }
        }

        DialogHelpers.setResultListener(this, supportFragmentManager, "permission_never_ask") { dialogResult ->
            if (dialogResult == DialogResult.POSITIVE) {
                val intent = Intent().apply {
                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    // The "package:" URI makes the details screen open for this app in particular.
                    data = Uri.parse("package:" + packageName)
                }
                startActivity(intent)
            }
        }

        DialogHelpers.setResultListener(this, supportFragmentManager, "reject_special_talk") { dialogResult ->
            if (dialogResult == DialogResult.POSITIVE) {
                Puree.send(PureeLogs2.confirmReject(episodeId))
                // No result is set here, so the caller's contract reports false.
                finish()
            } else {
                Puree.send(PureeLogs2.cancelReject(episodeId))
            }
        }
    }

    private fun startMeeting() {
        // Set before finish so the caller receives RESULT_OK. Finishing after starting the meeting
        // removes this screen, so Back from the meeting does not return to the call prompt.
        setResult(RESULT_OK)
        Puree.send(PureeLogs2.acceptCall(episodeId))
        startActivity(LiveSpecialTalkMeetingActivity.createIntent(this, specialTalkCall, episodeId))
        finish()
    }
}
