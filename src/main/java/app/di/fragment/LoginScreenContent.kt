/*
 * Picks the login screen's Compose body for the given kind and connects it to the hosting
 * fragment. The fragment's view model and navigator drive the e-mail form. Each refusal callback
 * is a handler object built around the fragment, which shows a toast or the error dialog.
 */
package app.di.fragment

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.login.CreateEmailUserScreen
import app.login.LoginFragment
import app.login.LoginScreenKind
import app.login.ShowEmailTakenToast
import app.login.ShowErrorDialog
import app.login.ShowInvalidEmailToast
import app.login.ShowPasswordTooShortToast
import app.login.ShowRegistrationFailedToast
import com.torvera.android.torvera_tv.core.util.AppConstants

/**
 * LoginFragment's screen: creating an e-mail account (turning the current anonymous account into
 * one when there is a signed-in user), with a message for each refusal.
 */
@Composable
fun LoginScreenContent(kind: LoginScreenKind, backgroundColor: Color, fragment: LoginFragment) = when (kind) {
    // isAnonymous is read from the Firebase session on every composition and is true whenever any
    // user is signed in. The handler objects are also built anew each time.
    LoginScreenKind.EMAIL -> CreateEmailUserScreen.Body(
        viewModel = fragment.viewModel,
        router = fragment.navigator,
        isAnonymous = AppConstants.getFirebaseAuth().currentUser != null,
        modifier = Modifier.background(backgroundColor),
        onAlreadyEmail = ShowEmailTakenToast(fragment),
        onBadEmail = ShowInvalidEmailToast(fragment),
        onBadPassword = ShowPasswordTooShortToast(fragment),
        onReLogin = ShowErrorDialog(fragment),
        onDismiss = ShowRegistrationFailedToast(fragment),
    )
}
