/*
 * Shows a login form where an existing user signs in with email and password through
 * mergeAccounts, or opens web registration in a Custom Tab. The form input and the request live in
 * AccountMergeViewModel. The activity only reacts to its events: it toasts error string ids, logs
 * the outcome through CompletionLogger, and replaces the whole task with MainActivity once
 * navigateEvent carries true.
 */
package com.torvera.android.torvera_tv.ui.account_merge

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.browser.customtabs.CustomTabsIntent
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.appcore.ui.util.ToastUtils
import com.torvera.android.torvera_tv.appcore.util.puree.logs.LoginPureeLogs
import com.torvera.android.torvera_tv.databinding.ActivityAccountMergeBinding
import com.torvera.android.torvera_tv.ui.main.MainActivity
import com.torvera.puree.Puree
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BaseToolbarActivity::class)
class AccountMergeActivity: Hilt_AccountMergeActivity() {
    @Inject
    lateinit var baseUrl: String

    /**
     * Lazy, so baseUrl is read on first use, after injection has filled the lateinit field. The
     * path is appended directly, so baseUrl must end with a slash: a base of 'host/' yields
     * 'host/identity/email_registrations/new?...'.
     */
    private val registrationUrl by lazy {
        "${baseUrl}identity/email_registrations/new?fmt=android&navigator_name=android-torvera-tv-client"
    }

    private val viewModel by viewModels<AccountMergeViewModel>()

    lateinit var binding: ActivityAccountMergeBinding

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.torvera_login_title)
    }

    /**
     * Up behaves like back. It leaves through onBackPressed, and returning true reports the event
     * as handled whatever super returns.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        super.onSupportNavigateUp()
        return true
    }

    fun openRegistrationPage() {
        CustomTabsIntent.Builder().apply {
            setShowTitle(true)
        }.build().launchUrl(this, Uri.parse(registrationUrl))
    }

    fun mergeAccounts() {
        viewModel.submitCredentials()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView<ActivityAccountMergeBinding>(this, R.layout.activity_account_merge)
            .apply {
                lifecycleOwner = this@AccountMergeActivity
                // Exposes this activity to the layout as handler, so bound views can reach
                // openRegistrationPage and mergeAccounts.
                handler = this@AccountMergeActivity
                viewModel = this@AccountMergeActivity.viewModel
            }
        setupToolbar()

        viewModel.errorMessage.observe(this, Observer {
            ToastUtils.show(this, it)
        })

        viewModel.navigateEvent.observe(this, Observer { isComplete->
            if (isComplete) {
                Puree.send(LoginPureeLogs.LoginLogEvent.accountMergeCompleted())

                // NEW_TASK with CLEAR_TASK drops every activity in the current task, so back from
                // MainActivity cannot return to the login screens.
                startActivity(Intent(this, MainActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    )
                finish()
            }
        })

        viewModel.completedEvent.observe(this, CompletionLogger)
    }

    /**
     * Stateless and shared by every observation. True logs a successful login and false a failed
     * one; the view model sends false only for a failed merge, which still navigates onward.
     */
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
