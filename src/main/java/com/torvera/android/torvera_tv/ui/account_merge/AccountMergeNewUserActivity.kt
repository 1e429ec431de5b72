/*
 * Handles an invitation link. The code query parameter of the launching intent's data URI is sent
 * to AccountMergeViewModel, which logs in with it. The screen has no form, and an error toast also
 * finishes it. Success or a failed merge logs the outcome and restarts the task at MainActivity,
 * as in the email flow.
 */
package com.torvera.android.torvera_tv.ui.account_merge

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.appcore.ui.util.ToastUtils
import com.torvera.android.torvera_tv.appcore.util.puree.logs.LoginPureeLogs
import com.torvera.android.torvera_tv.databinding.ActivityAccountMergeNewUserBinding
import com.torvera.android.torvera_tv.ui.main.MainActivity
import com.torvera.puree.Puree
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class AccountMergeNewUserActivity: Hilt_AccountMergeNewUserActivity() {

    private companion object

    private val viewModel by viewModels<AccountMergeViewModel>()

    private lateinit var binding: ActivityAccountMergeNewUserBinding

    /**
     * Read from the current intent on each access, so after onNewIntent calls setIntent it yields
     * the newer link's code. It is null when there is no data URI or no code parameter.
     */
    private val inviteCode: String?
        get() = intent.data?.getQueryParameter("code")

    private fun handleIntentCode() {
        this.inviteCode?.let { code ->
            viewModel.submitInvitationCode(code)
        } ?: run {
            // Without a code there is nothing to submit, so the screen just closes.
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView<ActivityAccountMergeNewUserBinding>(this, R.layout.activity_account_merge_new_user)
            .apply {
                lifecycleOwner = this@AccountMergeNewUserActivity
                viewModel = this@AccountMergeNewUserActivity.viewModel
            }

        viewModel.errorMessage.observe(this, Observer {
            ToastUtils.show(this, it)

            finish()
        })

        viewModel.navigateEvent.observe(this, Observer { isComplete->
            if (isComplete) {
                Puree.send(LoginPureeLogs.LoginLogEvent.accountMergeCompleted())

                startActivity(Intent(this, MainActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                )
                finish()
            }
        })

        viewModel.completedEvent.observe(this, CompletionLogger)

        // Runs only on first creation. After a configuration change the retained view model
        // already holds the request, and resubmitting would log in a second time.
        if (savedInstanceState == null) {
            handleIntentCode()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // setIntent must come before handleIntentCode, because inviteCode reads getIntent().
        setIntent(intent)
        handleIntentCode()
    }

    private object CompletionLogger : Observer<Boolean> {
        override fun onChanged(isSuccessful: Boolean) {
            if (isSuccessful) {
                Puree.send(LoginPureeLogs.LoginLogEvent.loginSucceeded())
            } else {
                Puree.send(LoginPureeLogs.LoginLogEvent.loginFailed())
            }
        }
    }
}
