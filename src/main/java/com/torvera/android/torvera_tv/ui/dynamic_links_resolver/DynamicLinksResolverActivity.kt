/*
 * Resolves a Firebase dynamic link into a list of navigation destinations and opens them. onCreate
 * first requires both repository logins, and otherwise calls redirectToSplash. It then takes the
 * link either as a string inside NavigationParams passed under KEY_ARGUMENTS or, when that is
 * absent, asynchronously from FirebaseDynamicLinks for the launching intent. handleDynamicLink
 * maps the link's host and path to NavigationParams that always start with HomeParams, and sends a
 * tracking event for some hosts. It resolves the whole list with DestinationResolver, navigates to
 * every destination in one call and then finishes the task's activities.
 */
package com.torvera.android.torvera_tv.ui.dynamic_links_resolver

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber
import androidx.activity.viewModels
import app.analytics2.ComposeUtils
import app.analytics2.MainTrackingEvent
import app.common.ConfigContainer
import app.binding3.LoadingIncludeScreenBinding
import app.deeplink.DestinationResolver
import app.deeplink.NavigationParams
import app.dynamiclinks.DynamicLinksViewModel
import navhost.getDestinationNavigator
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.feature.login.splash.SplashActivity
import com.torvera.puree.Puree
import java.util.regex.Pattern
import javax.inject.Inject

@AndroidEntryPoint(AppCompatActivity::class)
class DynamicLinksResolverActivity : Hilt_DynamicLinksResolverActivity() {

  val viewModel: DynamicLinksViewModel by viewModels()

  @Inject lateinit var endpointResolver: ConfigContainer
  @Inject lateinit var destinationFactory: DestinationResolver

  lateinit var binding: LoadingIncludeScreenBinding

  /**
   * Lazy, so the intent extras are read only when first used in onCreate and not while the
   * activity is being constructed.
   */
  @Suppress("DEPRECATION")
  val argumentsLazy = lazy { intent.extras?.getParcelable<NavigationParams>("KEY_ARGUMENTS") }

  /**
   * Null when there is no KEY_ARGUMENTS extra, which sends onCreate to the Firebase lookup; a
   * non-null value is the link string handed over from SplashActivity.
   */
  val dynamicLinkUri = lazy {
    (argumentsLazy.value as NavigationParams.DynamicLinksResolverParams?)?.deepLink
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = DataBindingUtil.setContentView(this, R.layout.activity_dynamic_links_resolver)
    binding.lifecycleOwner = this
    // binding.viewModel = viewModel: the layout's binding (LoadingIncludeScreenBinding, as the mapper builds it) has no viewModel variable.

    val userLoggedIn = viewModel.userRepository.isLoggedIn() &&
      viewModel.firebaseAuthRepository.isLoggedIn
    // Both the app login and the Firebase auth login must hold; otherwise no link is parsed.
    if (!userLoggedIn) {
      redirectToSplash()
      return
    }

    if (dynamicLinkUri.value == null) {
      Timber.d("handle dynamic link from directly")
      val dynamicLinks = synchronized(FirebaseDynamicLinks::class.java) {
        FirebaseDynamicLinks.getInstance()
      }
      // The lookup is asynchronous: onCreate returns first, and the activity stays open until a
      // listener reaches handleDynamicLink or finish.
      dynamicLinks
        .getDynamicLink(intent)
        .addOnSuccessListener { pendingDynamicLinkData ->
          val deepLink: Uri? = pendingDynamicLinkData?.link
          // A successful result that carries no link closes the activity, as a failure does.
          if (deepLink == null) {
            finish()
            return@addOnSuccessListener
          }
          handleDynamicLink(deepLink)
        }
        .addOnFailureListener { e ->
          Timber.e(e)
          finish()
        }
    } else {
      Timber.d("handle dynamic link from SplashActivity")
      val deepLink = Uri.parse(dynamicLinkUri.value)
      handleDynamicLink(deepLink)
    }
  }

  fun handleDynamicLink(deepLink: Uri) {
    Timber.d("handle deep link from dynamic link: $deepLink")
    val params = ArrayList<NavigationParams>()
    // These URIs are parsed only so that their hosts can serve as when branches below.
    val welnoVelReservationUri = Uri.parse("https://booking-a.example")
    val welnoVelReservationUriForMigration = Uri.parse("https://booking-b.example")
    run {
      // Every branch adds HomeParams before anything else, so the resolved list always begins with
      // the home destination; run gives the episode case a label to return from early.
      when (deepLink.host) {
        "register" -> {
          params.add(NavigationParams.HomeParams)
          deepLink.toString()
          Puree.send(
            MainTrackingEvent(
              screen = MainTrackingEvent.MainEventScreen.LAUNCH,
              action = MainTrackingEvent.MainEventAction.LAUNCH_APP
            )
          )
        }
        "point-charge" -> {
          params.add(NavigationParams.HomeParams)
          Puree.send(
            MainTrackingEvent(
              screen = MainTrackingEvent.MainEventScreen.LAUNCH,
              action = MainTrackingEvent.MainEventAction.LAUNCH_APP
            )
          )
        }
        "www.video.example", "live.example" -> {
          val path = deepLink.path

          // Example: /episodes/123 matches, pathSegments is [episodes, 123] and episodeId is 123;
          // /episodes/abc or /episodes/1/x fall through to the path checks below, and a digit run
          // too large for Int makes toInt throw.
          val episodePathRegex = Pattern.compile("^/episodes/\\d+\$")
          if (path != null && episodePathRegex.matcher(path).matches()) {
            val episodeId = deepLink.pathSegments[1].toInt()
            params.add(NavigationParams.HomeParams)
            params.add(NavigationParams.EpisodeParams(ComposeUtils.buildGlobalId(episodeId, "Episode")))
            return@run
          }

          if (deepLink.path == "/campaign") {
            params.add(NavigationParams.HomeParams)
            val campaignCode = deepLink.getQueryParameter("campaign_code")
            val serialCode = deepLink.getQueryParameter("serial_code")
            // A campaign link missing either query parameter still opens home, just without the
            // campaign destination.
            if (campaignCode != null && serialCode != null) {
              params.add(NavigationParams.CampaignParams(campaignCode, serialCode))
            }
          } else if (deepLink.path == "/shop") {
            // A non-numeric rule id is caught and logged, leaving null; the value is only logged,
            // and the link opens home alone.
            val ecProductRuleId = runCatching {
              deepLink.getQueryParameter("ec_product_rule_id")?.toInt()
            }.onFailure { throwable: Throwable ->
              Timber.e(throwable)
            }.getOrNull()
            Timber.d("ec_product_rule_id = $ecProductRuleId")
            params.add(NavigationParams.HomeParams)
          } else {
            params.add(NavigationParams.HomeParams)
          }
        }
        welnoVelReservationUri.host,
        welnoVelReservationUriForMigration.host -> {
          params.add(NavigationParams.HomeParams)
          // Example: the path /reservations/abc-1/payment/new gives id abc-1; any path that does
          // not match as a whole gives null, passed on below as an empty string.
          val pattern = Pattern.compile("/reservations/(.+?)/payment/new")
          val matcher = pattern.matcher(deepLink.path.orEmpty())
          val id = if (matcher.matches()) {
            matcher.group(1)
          } else {
            null
          }
          Timber.d("reservation unique id: $id")

          Puree.send(
            MainTrackingEvent(
              screen = MainTrackingEvent.MainEventScreen.FORTUNE_COOKIE_RESERVATION,
              action = MainTrackingEvent.MainEventAction.LAUNCH_FORTUNE_COOKIE_RESERVATION
            )
          )
          params.add(NavigationParams.WelnoVelReservationParams(id ?: ""))
        }
        else -> {
          params.add(NavigationParams.HomeParams)
          Puree.send(
            MainTrackingEvent(
              screen = MainTrackingEvent.MainEventScreen.LAUNCH,
              action = MainTrackingEvent.MainEventAction.LAUNCH_APP
            )
          )
        }
      }
    }
    // The whole list is resolved at once and spread as varargs, so all destinations reach the
    // navigator in a single navigate call.
    val distination = destinationFactory.resolveAll(params)
    getDestinationNavigator().navigate(
      *distination.toTypedArray()
    )
    // finishAffinity closes this activity together with those beneath it in the task that share
    // its affinity.
    finishAffinity()
  }

  /**
   * Starts SplashActivity with EXTRA_FLAG_LOGOUT in a new, cleared task, then finishes this
   * activity.
   */
  fun redirectToSplash() {
    val intent = Intent(this, SplashActivity::class.java)
    intent.putExtra("EXTRA_FLAG_LOGOUT", true)
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
    finish()
  }
}
