/*
 * Launch screen: it shows the system splash and then a Compose loading screen, sends a launch
 * tracking event, and decides where to go. Firebase Dynamic Links is asked first. A link goes
 * straight to the dynamic-link resolver; otherwise viewModel.initializeApp() starts, and its
 * LiveData results drive the SplashRouter. A non-null user or a true isLoading leads to main,
 * loginRequired leads to welcome, and initializationFailed restarts this activity in a fresh task
 * with the logout flag set. The Compose content and the observers share one SplashViewModel and
 * one router.
 */
package com.torvera.android.torvera_tv.feature.login.splash

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import app.analytics2.MainTrackingEvent
import app.deeplink.DestinationResolver
import app.splash.SplashFailureListener
import app.splash.SplashComponentActivity
import com.torvera.android.torvera_tv.R
import com.torvera.puree.Puree
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import app.screen.AppTheme
import theme.AppColors
import javax.inject.Inject
import logging.Logger
import navhost.getDestinationNavigator

class SplashActivity : SplashComponentActivity() {
    companion object {
        const val EXTRA_FLAG_LOGOUT = "EXTRA_FLAG_LOGOUT"

        /**
         * Makes the splash the only activity in a new task. extraFlagLogout true makes the new
         * instance show the logged-out toast.
         */
        fun start(context: Context, extraFlagLogout: Boolean) {
            val intent = Intent(context, SplashActivity::class.java).apply {
                putExtra(EXTRA_FLAG_LOGOUT, extraFlagLogout)
                // CLEAR_TASK only takes effect together with NEW_TASK, which the next line adds.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    @Inject lateinit var destinationFactory: DestinationResolver
    val viewModel by viewModels<SplashViewModel>()
    /**
     * Lazy, so the navigator lookup and the injected destinationFactory are read on first use
     * rather than at construction, before field injection.
     */
    private val router by lazy { SplashRouter(getDestinationNavigator(), destinationFactory) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The androidx splash screen must be installed before super.onCreate.
        installSplashScreen()
        super.onCreate(savedInstanceState)

        setContent {
            val backgroundColor = AppColors.primary
            AppTheme.AppTheme {
                SplashScreen.Content(
                    viewModel = viewModel,
                    router = router,
                    modifier = Modifier.background(backgroundColor)
                )
            }
        }

        Puree.send(
            MainTrackingEvent(
                screen = MainTrackingEvent.MainEventScreen.LAUNCH,
                action = MainTrackingEvent.MainEventAction.LAUNCH_APP
            )
        )

        // Despite its name this is the boolean logout flag set by start().
        val message = intent.getBooleanExtra(EXTRA_FLAG_LOGOUT, false)
        if (message) {
            Toast.makeText(this, R.string.action_log_out_completed, Toast.LENGTH_LONG).show()
        }

        // A null user is only logged and causes no navigation.
        viewModel.user.observe(this) {
            Logger.debug("SignIn success: $it")
            if (it != null) run { router.navigateToMain() }
        }

        // A true value navigates to main just as a signed-in user does; false does nothing.
        viewModel.isLoading.observe(this) { isAccountMergeSuccess ->
            Logger.debug("Account merge success: $isAccountMergeSuccess")
            if (isAccountMergeSuccess) run { router.navigateToMain() }
        }

        viewModel.loginRequired.observe(this) { shouldRequireAuthentication ->
            if (shouldRequireAuthentication) run { router.navigateToWelcome() }
        }

        // Relaunching with true clears this task and shows the logged-out toast in the new
        // instance.
        viewModel.initializationFailed.observe(this) { backgroundInitFailed ->
            if (backgroundInitFailed) {
                SplashActivity.start(this@SplashActivity, true)
            }
        }

        FirebaseDynamicLinks.getInstance()
            .getDynamicLink(intent)
            .addOnSuccessListener { pendingDynamicLinkData: PendingDynamicLinkData? ->
                Logger.debug("Dynamic link: $pendingDynamicLinkData")
                // Both a null result and a result without a link start normal initialization.
                if (pendingDynamicLinkData?.link == null) {
                    viewModel.initializeApp()
                } else
                    run {
                        // The !! holds because link was just checked for null.
                        router.navigateToDynamicLinkResolver(pendingDynamicLinkData.link!!)
                    }
            }
            .addOnFailureListener(SplashFailureListener(this))
    }
}
