package app.di.fragment

import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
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
   * The defaults are the idle state: loaded, with neither login outcome flagged.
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
    // This is read once per composition for the scaffold. The flags below are read again from the
    // view model.
    val uiStateProvider = viewModel.getUiState()

    ScreenScaffold(
      screenState = uiStateProvider.screenState,
      backgroundColor = Greyish.copy(alpha = 0.5f),
      onBackClicked = {},
      modifier = modifier.fillMaxSize(),
    ) {


      // These checks run during composition, so they repeat on every recomposition while the flag
      // stays true.
      if(viewModel.getUiState().loginSuccess) {
        router.navigateToMain()
      }

      if(viewModel.getUiState().loginFailed) {
        Toast.makeText(LocalContext.current,R.string.error_sns_login, Toast.LENGTH_SHORT).show()
      }

      Row(
        modifier = Modifier
          .fillMaxSize(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
      ) {
        // onNext and onSkip are passed through as given and may be null.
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
