/*
 * Shows the welcome screen and binds it to WelcomeViewModel. The activity passes itself to the
 * layout as `activity`, so the layout can call agreeToTerms and openLogin. Agreeing hands the
 * current time to the view model, which logs in and saves the date. The view model's LiveData then
 * either opens MainActivity or shows an error toast. The agreement text is linkified so that its
 * terms-of-service phrase opens a web page. Showing the screen and agreeing are both logged
 * through Puree.
 */
package com.torvera.android.torvera_tv.ui.welcome

import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.appcore.ui.util.ToastUtils
import com.torvera.android.torvera_tv.appcore.ui.web_page.WebPageActivity
import com.torvera.android.torvera_tv.appcore.util.puree.logs.LoginPureeLogs
import com.torvera.android.torvera_tv.appcore.util.puree.logs.ScreenStayLog
import com.torvera.android.torvera_tv.databinding.ActivityWelcomeBinding
import com.torvera.android.torvera_tv.ui.main.MainActivity
import com.torvera.android.torvera_tv.ui.select_login.SelectLoginActivity
import com.torvera.puree.Puree
import org.threeten.bp.OffsetDateTime

class WelcomeActivity : BaseActivity() {

    private lateinit var binding: ActivityWelcomeBinding
    private val viewModel: WelcomeViewModel by viewModels()

    /**
     * finish() takes the welcome screen off the back stack, so Back from MainActivity does not
     * return here.
     */
    private fun goToMainActivity() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    fun agreeToTerms() {
        viewModel.saveTermsAgreement(OffsetDateTime.now())
        // This log is sent as soon as the user agrees, before the login result is known.
        Puree.send(LoginPureeLogs.LoginLogEvent.agreeTerms())
    }

    fun openLogin() {
        startActivity(SelectLoginActivity.launcher.createIntent(this, true))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_welcome)
        // Without a lifecycle owner, LiveData bound in the layout would not push updates to the
        // views.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        binding.activity = this

        val body = getString(R.string.common_terms_of_service_agreement_general_body)
        val tosText = getString(R.string.common_terms_of_service_torvera)

        binding.agreementText = ToastUtils.LinkUtils.linkify(
            body,
            listOf(
                tosText to {
                    this.startActivity(
                        WebPageActivity.newIntent(
                            this,
                            getString(R.string.common_terms_of_service),
                            getString(R.string.common_terms_of_service_url),
                            ScreenStayLog.View.TERMS_OF_SERVICE
                        )
                    )
                }
            )
        )
        // Without LinkMovementMethod, the clickable spans in the linkified text would not react to
        // taps.
        binding.textTos.movementMethod = LinkMovementMethod.getInstance()

        viewModel.loginError.observe(this) {
            ToastUtils.ToastHelper.showToast(this, R.string.welcome_login_error)
        }

        viewModel.loginSuccess.observe(this) {
            // Comparing with true also treats a null value as not logged in.
            if (it == true) {
                goToMainActivity()
            }
        }

        Puree.send(LoginPureeLogs.LoginLogEvent.showWelcome())
    }
}
