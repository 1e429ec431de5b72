/*
 * Routes an incoming link URI to an in-app destination, but only when both the app user and the
 * Firebase user are logged in. If either is logged out, it starts the splash screen in a fresh
 * task with a logout flag. Otherwise DeepLinkResolver turns the intent's data URI into navigation
 * parameters, and DestinationResolver turns them into a destination with state restoration off,
 * which the destination navigator opens. The activity finishes when the URI yields no parameters
 * or when the destination is a separate activity.
 */
package com.torvera.android.torvera_tv.ui.deeplink_resolver

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint
import androidx.activity.viewModels
import app.deeplink.DeepLinkResolver
import app.deeplink.DestinationResolver
import app.deeplink.NavDestination
import app.deeplink2.EpisodeRouteViewModel
import navhost.getDestinationNavigator
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.feature.login.splash.SplashActivity
import javax.inject.Inject

@AndroidEntryPoint(AppCompatActivity::class)
class DeeplinkResolverActivity : Hilt_DeeplinkResolverActivity() {

  val viewModel: EpisodeRouteViewModel by viewModels()

  @Inject lateinit var destinationFactory: DestinationResolver

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_deeplink_resolver)

    val userLoggedIn = viewModel.userRepository.isLoggedIn()
    val firebaseUserLoggedIn = viewModel.firebaseUserRepository.isLoggedIn
    if (!userLoggedIn || !firebaseUserLoggedIn) {
      val intent = Intent(this, SplashActivity::class.java)
      intent.putExtra("EXTRA_FLAG_LOGOUT", true)
      // CLEAR_TASK with NEW_TASK empties the current task, so the splash screen becomes its only
      // activity.
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
      startActivity(intent)
      return
    }

    // A missing data URI gives null here, which takes the finish branch below.
    val navigationParams = intent.data?.let { dynamicLinkUri ->
      dynamicLinkUri.let(DeepLinkResolver::resolve)
    }

    if (navigationParams != null) {
      val destination = destinationFactory.resolve(navigationParams) {
        restoreState = false
      }
      getDestinationNavigator().navigate(destination)
      // Only an ActivityDestination closes this activity; any other destination kind leaves it
      // running.
      if (destination is NavDestination.ActivityDestination) {
        finish()
      }
    } else {
      finish()
    }
  }
}
