package app.di.fragment

import B7.y_2
import F0.X1_2
import a8.A_2
import a8.D_2
import a8.v_2
import a8.z_2
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import app.deeplink.NavigationParams
import app.deeplink.TwitterLoginRoute
import app.ext.fragmentRequireNonNull
import app.ui.onFragmentPaused
import app.ui.onFragmentResumed
import app.ui.onScreenPaused
import app.ui.onScreenResumed
import app.ui.theme.AppColors
import app.ui.theme.AppTheme
import com.facebook.FacebookActivity
import com.facebook.FacebookException
import java.util.UUID
import javax.inject.Inject
import org.json.JSONException
import org.json.JSONObject

class LoginFragment : InjectableFragment() {

  @Inject
  internal lateinit var router: SelectLoginScreen.Router

  internal lateinit var callbackManager: Q7.d_2

  @Inject
  internal lateinit var activityResultContractFactory: TwitterLoginRoute

  internal lateinit var launcherTwitterLogin: h.d_2<Unit>

  internal val viewModel: SelectLoginViewModel by viewModels()

  internal val args: NavigationParams by lazy {
    // Throws on first access if the arguments bundle lacks KEY_ARGUMENTS.
    checkNotNull(f_4?.getParcelable<NavigationParams>("KEY_ARGUMENTS")) { "Fragment must have extra." }
  }

  override fun H(i: Int, i1: Int, intent: Intent?) {
    super.H(i, i1, intent)
    // callbackManager is assigned in W, so reaching this before W runs throws.
    callbackManager.a(i, i1, intent)
  }

  override fun L(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
    return ComposeView(b0()).apply {
      setViewCompositionStrategy(X1_2.a_2.a)
      setContent {
        AppTheme {
          Surface(modifier = Modifier, color = AppColors.background) {
            SelectLoginScreen.Content(
              viewModel = viewModel,
              router = router,
              merge = (args as NavigationParams.SelectLogin).merge,
              onClickFacebook = ::onClickFacebook,
              onClickLoginTwitter = ::onClickLoginTwitter,
            )
          }
        }
      }
    }
  }

  override fun R() {
    super.R()
    onScreenResumed(this)
    onFragmentResumed(this)
  }

  override fun S() {
    super.S()
    onScreenPaused(this)
    onFragmentPaused(this)
  }

  override fun W(p: View, savedInstanceState: Bundle?) {
    callbackManager = Q7.d_2()
    val loginManager = D_2.f.a()
    val callback = FacebookLoginCallback(this)
    val requestCode = Q7.d_2.c_2.Login.toRequestCode()
    // Results forwarded from H under the Login request code reach FacebookLoginCallback.
    callbackManager.a.put(requestCode, z_2(loginManager, callback))
    launcherTwitterLogin = fragmentRequireNonNull().registerForActivityResult(
      { viewModel.updateTwitterResult(it) },
      activityResultContractFactory.getTwitterLoginRoute()
    )
  }

  // Starts the Facebook login flow asking for read access to the public profile
  private fun onClickFacebook() {
    val loginManager = D_2.f.a()
    val callbackManager = this.callbackManager
    val permissions: Collection<String> = listOf("public_profile")
    // Throws when the fragment has no activity.
    val activity = o() ?: throw FacebookException("Cannot obtain activity context on the fragment $this")
    for (permission in permissions) {
      // Only read permissions may be requested. A publish or manage permission aborts before any
      // request is built.
      if (D_2.b_2.b(permission)) {
        throw FacebookException("Cannot pass a publish or manage permission ($permission) to a request for read authorization")
      }
    }
    val loginConfig = v_2(permissions)
    var codeChallenge = loginConfig.c
    var codeChallengeMethod = a8.a_2.S256
    try {
      // If the S256 challenge cannot be derived, the raw value is kept and the method falls back
      // to PLAIN.
      codeChallenge = Ha.b_2.b(codeChallenge, codeChallengeMethod)
    } catch (e: FacebookException) {
      codeChallengeMethod = a8.a_2.PLAIN
    }
    val loginBehavior = loginManager.a
    val defaultAudience = loginManager.b
    val request = a8.u_2.d_2(
      loginBehavior,
      loginConfig.a.toSet(),
      defaultAudience,
      loginManager.d,
      y_2.b(),
      UUID.randomUUID().toString(),
      loginManager.e,
      loginConfig.b,
      loginConfig.c,
      codeChallenge,
      codeChallengeMethod
    )
    request.f = B7.a_2.b_2.c()
    request.x = null
    request.y = false
    request.A = false
    request.B = false
    val activityDelegate = D_2.a_2(activity, callbackManager)
    val logger = D_2.c_2.a.a(activity as? Activity)
    if (logger != null) {
      // A was set to false above, so this is always "fb_mobile_login_start".
      val eventName = if (request.A) "foa_mobile_login_start" else "fb_mobile_login_start"
      if (!V7.a_2.b(logger)) {
        // Logging never stops the login. On a JSON error the extras are dropped but the event is
        // still sent. Anything else thrown is handed to V7.a_2.a.
        try {
          val bundle = a8.y_2.a_2.a(request.e)
          try {
            val extras = JSONObject()
            extras.put("login_behavior", loginBehavior.toString())
            extras.put("request_code", Q7.d_2.c_2.Login.toRequestCode())
            extras.put("permissions", TextUtils.join(",", request.b))
            extras.put("default_audience", defaultAudience.toString())
            extras.put("isReauthorize", request.f)
            val facebookVersion = logger.c
            if (facebookVersion != null) {
              extras.put("facebookVersion", facebookVersion)
            }
            val targetApp = request.z
            if (targetApp != null) {
              extras.put("target_app", targetApp.toString())
            }
            bundle.putString("6_extras", extras.toString())
          } catch (e: JSONException) {
          }
          logger.b.a(bundle, eventName)
        } catch (e: Throwable) {
          V7.a_2.a(logger, e)
        }
      }
    }
    val requestCodeOffset = Q7.d_2.c_2.Login
    val requestCode = requestCodeOffset.toRequestCode()
    val loginCallback = A_2(loginManager)
    // A callback already registered for this request code is kept and not replaced.
    synchronized(Q7.d_2.b) {
      val staticCallbacks = Q7.d_2.c
      if (!staticCallbacks.containsKey(requestCode)) {
        staticCallbacks.put(requestCode, loginCallback)
      }
    }
    val intent = Intent()
    intent.setClass(y_2.a(), FacebookActivity::class.java)
    intent.action = request.a.toString()
    val requestBundle = Bundle()
    requestBundle.putParcelable("request", request)
    intent.putExtra("com.facebook.LoginFragment:Request", requestBundle)
    // The launch is attempted only when FacebookActivity resolves. If it does not resolve, or
    // starting it fails, the error below is reported and then thrown.
    if (y_2.a().packageManager.resolveActivity(intent, 0) != null) {
      try {
        requestCodeOffset.toRequestCode()
        activityDelegate.a(intent)
        return
      } catch (e: ActivityNotFoundException) {
      }
    }
    val exception = FacebookException("Log in attempt failed: FacebookActivity could not be started. Please make sure you added FacebookActivity to the AndroidManifest.")
    val owner = activityDelegate.a
    D_2.a(owner as? Activity, a8.u_2.e_2.a_2.ERROR, null, exception, false, request)
    throw exception
  }

  private fun onClickLoginTwitter() {
    launcherTwitterLogin.a(Unit)
  }
}
