/*
 * Shows a Compose login-choice screen whose Facebook and Twitter buttons end in
 * SelectLoginViewModel.snsSignIn, with the provider name, the returned token and the merge flag
 * from the arguments. onViewCreated must run first, since it creates callbackManager, registers
 * the handler that routes Facebook results through LoginManager to FacebookLoginCallback, and
 * registers the Twitter launcher. onActivityResult feeds results into callbackManager. onResume
 * and onPause apply and undo the status bar styling while the screen is in front.
 */
package app.di.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.deeplink.NavigationParams
import app.deeplink.TwitterLoginRoute
import app.ui.setDarkSystemBars
import app.ui.setLightSystemBars
import app.ui.setStatusBarColorPrimary
import app.ui.setStatusBarTransparent
import theme.AppColors
import app.screen.AppTheme
import com.facebook.FacebookException
import com.facebook.internal.CallbackManagerImpl
import com.facebook.login.LoginManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class LoginFragment : Hilt_LoginFragment() {

  @Inject
  internal lateinit var router: SelectLoginScreen.Router

  /**
   * Assigned in onViewCreated; both the Facebook click and onActivityResult depend on it.
   */
  internal lateinit var callbackManager: CallbackManagerImpl

  @Inject
  internal lateinit var activityResultContractFactory: TwitterLoginRoute

  internal lateinit var launcherTwitterLogin: ActivityResultLauncher<Unit>

  internal val viewModel: SelectLoginViewModel by viewModels()

  internal val args: NavigationParams by lazy {
    // The arguments must carry a NavigationParams under KEY_ARGUMENTS, or the first read throws
    // IllegalStateException; every use casts it to SelectLogin, so another subtype fails with
    // ClassCastException.
    checkNotNull(arguments?.getParcelable<NavigationParams>("KEY_ARGUMENTS")) { "Fragment must have extra." }
  }

  override fun onActivityResult(i: Int, i1: Int, intent: Intent?) {
    super.onActivityResult(i, i1, intent)
    // callbackManager is assigned in onViewCreated, so reaching this before it runs throws.
    callbackManager.onActivityResult(i, i1, intent)
  }

  override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
    return ComposeView(requireContext()).apply {
      // Ties disposal of the composition to the view tree's lifecycle, so it ends with the
      // fragment's view rather than when the view leaves a window.
      setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
      setContent {
        AppTheme.AppTheme {
          Surface(modifier = Modifier, color = AppColors.background) {
            SelectLoginScreen.Content(
              viewModel = viewModel,
              router = router,
              isNewUser = (args as NavigationParams.SelectLogin).merge,
              onClickFacebook = ::onClickFacebook,
              onClickLoginTwitter = ::onClickLoginTwitter,
            )
          }
        }
      }
    }
  }

  override fun onResume() {
    super.onResume()
    setStatusBarColorPrimary()
    setLightSystemBars()
  }

  override fun onPause() {
    super.onPause()
    setStatusBarTransparent()
    setDarkSystemBars()
  }

  override fun onViewCreated(p: View, savedInstanceState: Bundle?) {
    callbackManager = CallbackManagerImpl()
    val loginManager = LoginManager.getInstance()
    val callback = FacebookLoginCallback(this)
    val requestCode = CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode()
    // Results handed to callbackManager under the Login request code reach FacebookLoginCallback.
    callbackManager.registerCallback(requestCode) { resultCode, data -> loginManager.onActivityResult(resultCode, data, callback) }
    // The Twitter contract comes from the injected TwitterLoginRoute; its result is passed to
    // snsSignIn as the token, with the same merge flag the Facebook path uses.
    launcherTwitterLogin = registerForActivityResult(
      activityResultContractFactory.getTwitterLoginRoute(),
      { viewModel.snsSignIn("twitter", it, (args as NavigationParams.SelectLogin).merge) }
    )
  }

  // Starts the Facebook login flow asking for read access to the public profile
  private fun onClickFacebook() {
    val loginManager = LoginManager.getInstance()
    val callbackManager = this.callbackManager
    val permissions: Collection<String> = listOf("public_profile")
    // A fragment without an activity makes the click fail with an exception instead of starting a
    // login.
    val activity = activity ?: throw FacebookException("Cannot obtain activity context on the fragment $this")
    // Publish or manage permissions are rejected before the SDK call; the list here holds only
    // public_profile.
    for (permission in permissions) {
      if (LoginManager.isPublishPermission(permission)) {
        throw FacebookException("Cannot pass a publish or manage permission ($permission) to a request for read authorization")
      }
    }
    // The rest of the login (the request with its PKCE challenge, the start event, the static
    // callback, FacebookActivity started through the activity's result registry, the failure
    // event) is internal to the SDK: its public call does it.
    loginManager.logInWithReadPermissions(this, callbackManager, permissions)
  }

  private fun onClickLoginTwitter() {
    // The result arrives at the callback registered in onViewCreated; calling this earlier throws
    // because the launcher is lateinit.
    launcherTwitterLogin.launch(Unit)
  }
}
