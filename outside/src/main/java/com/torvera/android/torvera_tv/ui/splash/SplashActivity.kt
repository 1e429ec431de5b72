/*
 * Runs the launch screen: it binds the splash layout to SplashViewModel, sends launch analytics
 * and chooses the next screen from the stored user state. With no user id it opens
 * WelcomeActivity. If the user is logged in it opens MainActivity. Otherwise it starts a login and
 * stays on this screen until a result arrives. startForLogout restarts the task here with a flag
 * that shows a login-expired toast. The lambda given to viewModel.user calls navigateToMain, for
 * logins started in onCreate and for those started by clickRetry.
 */
package com.torvera.android.torvera_tv.ui.splash

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.appcore.ui.util.ToastUtils
import com.torvera.android.torvera_tv.appcore.util.puree.logs.LogEvents
import com.torvera.android.torvera_tv.databinding.SplashBinding
import com.torvera.android.torvera_tv.ui.main.MainActivity
import com.torvera.android.torvera_tv.ui.welcome.WelcomeActivity
import com.torvera.puree.Puree
import com.google.android.play.core.missingsplits.MissingSplitsManagerFactory

class SplashActivity : BaseActivity() {

    companion object {
        private const val EXTRA_FLAG_LOGOUT = "EXTRA_FLAG_LOGOUT"
        private fun logoutIntent(context: Context): Intent {
            val intent = Intent(context, SplashActivity::class.java)
            intent.putExtra(EXTRA_FLAG_LOGOUT, true)
            return intent
        }

        fun startForLogout(context: Context) {
            val intent = logoutIntent(context)
            // The existing task is cleared so Back cannot return to screens from the expired
            // session. CLEAR_TASK only takes effect together with NEW_TASK, and NEW_TASK also lets
            // a non-Activity context start the intent.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    /* view model */
    private val viewModel: SplashViewModel by viewModels()

    /* data binding */
    private lateinit var binding: SplashBinding

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash)
        binding.setLifecycleOwner(this)
        // The layout gets both the activity and the view model, so bound expressions can reach
        // clickRetry and the view model's fields.
        binding.setActivity(this)
        binding.setViewModel(viewModel)

        val splits = MissingSplitsManagerFactory.create(this)
        // Both branches log the result under the MissingSplitsManager tag, but only the true
        // branch sends the extra missingSplits analytics event.
        if (splits.a()) {
            Log.d("MissingSplitsManager", "isMissingRequiredSplits = true")
            Puree.send(LogEvents.Splash.missingSplits())
        } else {
            Log.d("MissingSplitsManager", "isMissingRequiredSplits = false")
        }

        Puree.send(LogEvents.Splash.launch())

        // Only intents built by startForLogout carry this extra, so an ordinary launch reads the
        // default false and shows no toast.
        val isLogoutFlag = intent.getBooleanExtra(EXTRA_FLAG_LOGOUT, false)
        if (isLogoutFlag) {
            ToastUtils.show(this, R.string.splash_login_expired, Toast.LENGTH_LONG)
        }

        // The order of checks matters. An empty user id goes to welcome before isLoggedIn is
        // asked. An id with isLoggedIn true goes to main. An id with isLoggedIn false falls to
        // login().
        if (!viewModel.hasUserId()) {
            k.a.a.a("Not logged in")
            startActivity(Intent(this, WelcomeActivity::class.java))
            finish()
        } else if (viewModel.isLoggedIn()) {
            k.a.a.a("Logged in")
            navigateToMain()
        } else {
            k.a.a.a("Not have User ID")
            viewModel.login()
        }

        // This is registered after the branch so that a login started in the else branch, or a
        // later retry, still leads to MainActivity.
        viewModel.user.h(this) { navigateToMain() }
    }

    /* events */
    fun clickRetry(view: View) {
        viewModel.login()
    }

    /* methods */
    private fun navigateToMain() {
        startActivity(Intent(this, MainActivity::class.java))
        // Finishing removes the splash screen from the back stack, so Back from MainActivity does
        // not return here.
        finish()
    }
}
