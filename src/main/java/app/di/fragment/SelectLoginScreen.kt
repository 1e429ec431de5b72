/*
 * Groups the login-selection screen's state shape, its navigation contract and its Compose UI.
 * Content reads the view model's current UiState and shows it in a half-transparent scaffold. It
 * reacts to the success and failure flags through keyed effects: success routes to main, and
 * failure shows a toast once. Button clicks go either to Router methods or to callbacks supplied
 * by the caller, so the social login buttons never reach the router from here.
 */
package app.di.fragment

import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.torvera.android.torvera_tv.R
import app.common.Greyish
import app.common.ScreenScaffold
import app.screen.ScreenState
import app.components.SelectLoginActions

object SelectLoginScreen {

  /**
   * Defaults to content with neither flag set; the view model replaces the whole state at the
   * start of each sign-in, which clears both flags.
   */
  data class UiState(
    val screenState: ScreenState = ScreenState.ContentStateInstance,
    val loginSuccess: Boolean = false,
    val loginFailed: Boolean = false
  )

  interface Router {
    fun navigateToMain()
    fun navigateToPrivacyPolicy()
    fun navigateToTermsOfService()
    fun navigateToCreateUser(isNewUser: Boolean)
  }

  @Composable
  fun Content(
    viewModel: SelectLoginViewModel,
    router: Router,
    isNewUser: Boolean,
    onClickFacebook: () -> Unit,
    onClickLoginTwitter: () -> Unit,
    modifier: Modifier = Modifier,
    onSkip: (() -> Unit)? = null,
    onNext: (() -> Unit)? = null
  ) {
    val uiStateProvider = viewModel.getUiState()

    ScreenScaffold(
      screenState = uiStateProvider.screenState,
      backgroundColor = Greyish.copy(alpha = 0.5f),
      onBackClicked = {},
      modifier = modifier.fillMaxSize(),
    ) {


      // These checks run in effects keyed on the flags, so they act once when a flag turns true.
      val loginSuccess = viewModel.getUiState().loginSuccess
      LaunchedEffect(loginSuccess) {
        if(loginSuccess) {
          router.navigateToMain()
        }
      }

      val context = LocalContext.current
      val loginFailed = viewModel.getUiState().loginFailed
      // failureShown is saved across configuration changes, so when the effect restarts after a
      // rotation with loginFailed still true, the toast is not shown a second time.
      var failureShown by rememberSaveable { mutableStateOf(false) }
      LaunchedEffect(loginFailed) {
        if(loginFailed && !failureShown) {
          Toast.makeText(context,R.string.error_sns_login, Toast.LENGTH_SHORT).show()
        }
        // Copying the flag instead of fixing it at true lets failureShown fall back to false once
        // loginFailed clears, so a later failure (false, then true again) shows a fresh toast.
        failureShown = loginFailed
      }

      Row(
        modifier = Modifier
          .fillMaxSize(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
      ) {
        // Email login passes isNewUser on to the router; the Facebook and Twitter clicks, onNext
        // and onSkip are forwarded untouched.
        SelectLoginActions(
          onMailLoginClick = { router.navigateToCreateUser(isNewUser) },
          onFacebookLoginClick = onClickFacebook,
          onTwitterLoginClick = onClickLoginTwitter,
          onNext = onNext,
          onSkip = onSkip,
          openPrivacyPolicy = { router.navigateToPrivacyPolicy() },
          openTermsOfService = { router.navigateToTermsOfService() },
        )
      }

    }
  }

}
