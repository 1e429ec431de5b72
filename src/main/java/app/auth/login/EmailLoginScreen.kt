/*
 * Draws the email login UI and reacts to view model state. A login click sets the loading state
 * and launches signIn. The view model's uiState then drives an error dialog or a fading loading
 * overlay, and any item on eventsFlow navigates to main. Router is what the fragment supplies for
 * navigation and the external website.
 */
package app.auth.login

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import archive.ui.ArchiveCommentForm
import logging.Logger
import app.ui.dialog.AlertDialog
import app.screen.ScreenState
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

object EmailLoginScreen {

	@Composable
	fun Body(
		viewModel: EmailLoginViewModel,
		router: Router,
		merge: Boolean,
		modifier: Modifier = Modifier
	) {
		val lifecycle = LocalLifecycleOwner.current.lifecycle
		// Runs once for this composition. Collection stops when the lifecycle drops below STARTED
		// and restarts when it returns.
		LaunchedEffect(Unit) {
			lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
				launch {
					// Each event navigates to main whatever its value.
					viewModel.eventsFlow.collectLatest {
						router.navigateToMain()
					}
				}
			}
		}

		Box(
			modifier = modifier.fillMaxSize(),
			contentAlignment = Alignment.TopStart
		) {
			Row(
				modifier = Modifier.fillMaxSize(),
				verticalAlignment = Alignment.CenterVertically
			) {
				ArchiveCommentForm(
					onClickLogin = { email, password ->
						Logger.d("login: email=$email, merge=$merge")
						viewModel.uiState.value = viewModel.uiState.value.copy(screenState = ScreenState.LoadingStateInstance)
						viewModel.viewModelScope.launch {
							viewModel.signIn(merge, email, password)
						}
					},
					onClickOpenLoginSms = {
						router.openWebsite()
					}
				)
			}
		}
		// The dialog is declared after the form, so it draws over it with fixed message text.
		if (viewModel.uiState.value.screenState is ScreenState.ErrorStateInstance) {
			Box(
				modifier = modifier.fillMaxSize(),
				contentAlignment = Alignment.Center
			) {
				AlertDialog("メールアドレスかパスワードが間違っています。", "再度お試しください。")
			}
		}

		AnimatedVisibility(
			visible = viewModel.uiState.value.screenState == ScreenState.LoadingStateInstance,
			enter = fadeIn(),
			exit = fadeOut(),
			content = EmailLoginScreenHolder.visibilityContent
		)
	}

	interface Router {
		fun navigateToMain()
		fun openWebsite()
	}
}
