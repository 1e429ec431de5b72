/*
 * Lets the user choose how to sign in (email and password, Facebook or Twitter) and runs the
 * chosen flow, with a merge mode read from the launch arguments. Each click handler starts a
 * provider flow and sends a Puree tap log that depends on mergeMode. Facebook and Twitter results
 * come back through onActivityResult, which passes them to both SDK receivers. Their callbacks
 * store the token on SelectLoginViewModel and start its login, and the view model's mergeCompleted
 * signal relaunches the app. setupFacebookCallback must run in onCreate before any activity result
 * arrives, because it assigns callbackManager.
 */
package com.torvera.android.torvera_tv.ui.select_login

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.browser.customtabs.CustomTabsIntent
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.navigation.navArgs
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.appcore.ui.torvera_password_login.TorveraPasswordLoginActivity
import com.torvera.android.torvera_tv.appcore.ui.util.ToastHelper
import com.torvera.android.torvera_tv.appcore.util.RelaunchIntent
import com.torvera.android.torvera_tv.appcore.util.puree.logs.LoginPureeLogs
import com.torvera.android.torvera_tv.databinding.ActivitySelectLoginBinding
import com.torvera.puree.Puree
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.twitter.sdk.android.core.Callback
import com.twitter.sdk.android.core.Result
import com.twitter.sdk.android.core.TwitterException
import com.twitter.sdk.android.core.TwitterSession
import com.twitter.sdk.android.core.identity.TwitterAuthClient
import javax.inject.Inject
import timber.log.Timber

/**
 * ログイン方法選択画面
 */
class SelectLoginActivity : BaseActivity() {

    companion object {
        /**
         * Packs mergeMode into the extras as SelectLoginArgs, so launchArgs can read it back
         * through navArgs.
         */
        fun createIntent(context: Context, mergeMode: Boolean): Intent {
            return Intent(context, SelectLoginActivity::class.java)
                .putExtras(SelectLoginArgs(mergeMode).toBundle())
        }
    }

    private val launchArgs by navArgs<SelectLoginArgs>()

    private val viewModel: SelectLoginViewModel by viewModels()

    /**
     * Created along with the activity; the authorize callback in onTwitterLoginClicked only runs
     * because onActivityResult passes results to this client.
     */
    private val twitterAuthClient = TwitterAuthClient()

    /**
     * Assigned only in setupFacebookCallback, called from onCreate; onActivityResult reads it, so
     * it must be set before any result is delivered.
     */
    private lateinit var callbackManager: CallbackManager

    @Inject
    lateinit var baseUrl: String

    /**
     * Lazy so that baseUrl is read only after injection; it is first used when the password login
     * returns true outside merge mode.
     */
    private val registrationUrl: String by lazy {
        "${baseUrl}identity/email_registrations/new?fmt=android&navigator_name=android-torvera-tv-client"
    }

    /**
     * Lazy because navArgs needs the intent extras, which only exist once the activity is
     * attached; after that the value stays fixed.
     */
    private val mergeMode: Boolean by lazy {
        launchArgs.mergeMode
    }

    private lateinit var binding: ActivitySelectLoginBinding

    /**
     * Closes the screen instead of navigating, and returns true to mark the up action as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    fun onEmailLoginClicked() {
        // Passes the negation of mergeMode. For example, with mergeMode true the contract gets
        // false, and a true result then leads to loginWithDeviceId in activityResultLauncher.
        activityResultLauncher.launch(!mergeMode)
        if (mergeMode) {
            Puree.send(LoginPureeLogs.tapTorveraLoginForMerge())
        } else {
            Puree.send(LoginPureeLogs.tapTorveraLogin())
        }
    }

    fun onFacebookLoginClicked() {
        // Asks only for the public_profile permission; the outcome reaches the callback registered
        // in setupFacebookCallback through onActivityResult.
        LoginManager.getInstance().j(this, listOf("public_profile"))
        if (mergeMode) {
            Puree.send(LoginPureeLogs.tapFacebookLoginForMerge())
        } else {
            Puree.send(LoginPureeLogs.tapFacebookLogin())
        }
    }

    fun onTwitterLoginClicked() {
        twitterAuthClient.authorize(this, object : Callback<TwitterSession>() {
            override fun success(result: Result<TwitterSession>?) {
                // Skipped once the activity is finishing, so a closing screen stores no token and
                // shows no toast.
                if (!isFinishing) {
                    val token = result?.data?.authToken
                    if (token != null) {
                        Timber.a("Login successful")
                        // The token is stored first because loginWithTwitter reads authToken and
                        // does nothing when it is null.
                        viewModel.authToken = token
                        // As with Facebook, the view model receives the negation of mergeMode as
                        // its mergeMode argument.
                        viewModel.loginWithTwitter(!mergeMode)
                    } else {
                        Timber.h("Login was successful but no auth token")
                        ToastHelper.show(
                            this@SelectLoginActivity,
                            R.string.login_select_sns_error
                        )
                    }
                }
            }

            // The exception is logged even while finishing; only the toast depends on the activity
            // still running.
            override fun failure(exception: TwitterException?) {
                if (exception != null) {
                    Timber.i(exception)
                }
                if (!isFinishing) {
                    ToastHelper.show(
                        this@SelectLoginActivity,
                        R.string.login_select_sns_error
                    )
                }
            }
        })
        // The tap log is sent right after authorize starts, before any result, so it records the
        // tap whatever the outcome.
        if (mergeMode) {
            Puree.send(LoginPureeLogs.tapTwitterLoginForMerge())
        } else {
            Puree.send(LoginPureeLogs.tapTwitterLogin())
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result goes to both the Twitter client and the Facebook callbackManager; nothing
        // here filters by request code.
        twitterAuthClient.onActivityResult(requestCode, resultCode, data)
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    // In merge mode a device id login follows, otherwise the registration page is opened
    private val activityResultLauncher =
        registerForActivityResult(TorveraPasswordLoginActivity.DeviceIdLoginContract()) { result ->
            if (result) {
                // The launcher is created in a property initializer, so it is registered during
                // construction, before the activity starts, as the activity result API requires. A
                // false result does nothing. With a true result, merge mode starts
                // loginWithDeviceId; otherwise registrationUrl opens in a Custom Tab.
                if (mergeMode) {
                    viewModel.loginWithDeviceId()
                } else {
                    CustomTabsIntent.Builder()
                        .d(true)
                        .build()
                        .launchUrl(this@SelectLoginActivity, Uri.parse(registrationUrl))
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_login)
        with(binding) {
            // Without a lifecycle owner, LiveData values used in layout expressions would not
            // update.
            lifecycleOwner = this@SelectLoginActivity
            viewModel = this@SelectLoginActivity.viewModel
            // Gives the layout the activity itself, so its public click methods can be bound
            // there.
            activity = this@SelectLoginActivity
            mergeMode = this@SelectLoginActivity.mergeMode
            setSupportActionBar(toolbar)
        }

        supportActionBar?.s(true)

        title = ""

        // Every mergeCompleted value logs completion and restarts the app. The cast throws if the
        // application does not implement RelaunchIntent.
        viewModel.mergeCompleted.observe(this, Observer {
            Puree.send(LoginPureeLogs.loginCompleted())
            val intent =
                (application as RelaunchIntent).createIntent(this@SelectLoginActivity)
            startActivity(intent)
        })

        // Only logs the merge outcome; the view model sets this just before mergeCompleted.
        viewModel.mergePrompt.observe(this, Observer {
            if (it) {
                Puree.send(LoginPureeLogs.mergeSucceeded())
            } else {
                Puree.send(LoginPureeLogs.mergeFailed())
            }
        })

        // Must run in onCreate, so that callbackManager exists before onActivityResult can use it.
        setupFacebookCallback()

        Puree.send(LoginPureeLogs.showSelectLogin())
    }

    private fun setupFacebookCallback(){
        // callbackManager connects the LoginManager callback below to the results passed on in
        // onActivityResult.
        callbackManager = CallbackManager.Factory.create()
        LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            // A cancelled login gets the same error toast as a failure.
            override fun onCancel() {
                Timber.a("Login cancelled")
                if (!isFinishing) {
                    ToastHelper.show(
                        this@SelectLoginActivity,
                        R.string.login_select_sns_error
                    )
                }
            }

            override fun onError(error: FacebookException) {
                Timber.i(error)
                if (!isFinishing) {
                    ToastHelper.show(
                        this@SelectLoginActivity,
                        R.string.login_select_sns_error
                    )
                }
            }

            override fun onSuccess(result: LoginResult) {
                if (!isFinishing) {
                    // The token string is stored first because loginWithFacebook does nothing when
                    // accessToken is null.
                    viewModel.accessToken = result.accessToken.z()
                    viewModel.loginWithFacebook(!mergeMode)
                }
            }
        })
    }
}
