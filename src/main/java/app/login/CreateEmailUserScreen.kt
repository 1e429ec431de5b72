/*
 * Renders an email-and-password account creation form and reacts to the outcome events of a
 * CreateEmailUserViewModel. The composable keeps the typed email, the password and two error flags
 * in remembered state. It hands them to LoginForm through input handlers and a register action,
 * and passes the same values to the view model's createUser on retry. While the lifecycle is at
 * least STARTED, it collects six event flows: success goes to the router, while failures invoke
 * optional callbacks and may raise a field's error flag.
 */
package app.login

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.login2.LoginForm
import app.analytics2.ComposeUtils
import app.ui.ScreenCard
import app.ui.ScreenColors
import app.screen.ScreenState
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

object CreateEmailUserScreen {

    /**
     * As a fun interface it can be passed as a lambda, and it is called once for each value
     * emitted by createdEvents.
     */
    fun interface OnCreatedListener {
        fun onCreated()
    }

    @Composable
    fun Body(
        viewModel: CreateEmailUserViewModel,
        router: OnCreatedListener,
        isAnonymous: Boolean,
        modifier: Modifier = Modifier,
        onAlreadyEmail: (() -> Unit)? = null,
        onBadEmail: (() -> Unit)? = null,
        onBadPassword: (() -> Unit)? = null,
        onReLogin: (() -> Unit)? = null,
        onDismiss: (() -> Unit)? = null
    ) {
        /**
         * 状態
         */
        val emailValue = remember { mutableStateOf("") }
        // These holders are handed by reference to the input handlers and the register action, so
        // every side reads and writes the same state objects.
        val passwordValue = remember { mutableStateOf("") }
        // The email flag is set to true by both the user-collision and the invalid-credentials
        // collectors, and the password flag only by the weak-password collector.
        val emailError = remember { mutableStateOf(false) }
        val passwordError = remember { mutableStateOf(false) }




        /**
         * 画面状態イベント
         */
        val lifecycle = LocalLifecycleOwner.current.lifecycle
        // Because the key is Unit, the effect is not restarted when parameters change, so the
        // collectors keep the router and callbacks captured on first composition.
        LaunchedEffect(Unit) {
            // repeatOnLifecycle cancels all six collectors when the lifecycle drops below STARTED
            // and relaunches them when it returns, so no event is handled while the screen is
            // stopped.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each flow gets its own child coroutine so they collect concurrently, because
                // collecting one never finishes on its own and would block the next.
                launch {
                    viewModel.createdEvents.collectLatest {
                        Timber.d("create user success")
                        router.onCreated()
                    }
                }
                launch {
                    viewModel.userCollisionEvents.collectLatest {
                        Timber.d("already email exception")
                        onAlreadyEmail?.invoke()
                        emailError.value = true
                    }
                }
                launch {
                    viewModel.invalidCredentialsEvents.collectLatest {
                        Timber.d("bad email exception")
                        onBadEmail?.invoke()
                        emailError.value = true
                    }
                }
                launch {
                    viewModel.weakPasswordEvents.collectLatest {
                        Timber.d("bad password exception")
                        onBadPassword?.invoke()
                        passwordError.value = true
                    }
                }
                launch {
                    // This path only invokes the callback and raises no field error flag.
                    viewModel.recentLoginEvents.collectLatest {
                        Timber.d("require re-login")
                        onReLogin?.invoke()
                    }
                }
                launch {
                    // Generic errors only invoke onDismiss, without logging or touching either
                    // field flag.
                    viewModel.errorEvents.collectLatest {
                        onDismiss?.invoke()
                    }
                }
            }
        }

        /**
         * 画面
         */
        ScreenCard(
            screenState = viewModel.uiState.screenState,
            modifier = modifier.fillMaxSize(),
            border = ComposeUtils.createBorderStroke(
                width = 0.5f,
                color = ScreenColors.Border
            ),
            retry = {
                viewModel.createUser(
                    emailValue.value,
                    passwordValue.value,
                    isAnonymous
                )
            }
        ) {
            /**
             * 画面が生成できたときの処理
             */
            Row(
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // isCreate receives isAnonymous, the same flag passed to createUser on retry.
                LoginForm(
                    email = emailValue.value,
                    password = passwordValue.value,
                    emailError = emailError.value,
                    passwordError = passwordError.value,
                    isCreate = isAnonymous,
                    emailInputHandler = remember {
                        // remember keeps one handler instance across recompositions, bound to the
                        // same state holders.
                        EmailInputHandler(
                            email = emailValue,
                            errorVisible = emailError
                        )
                    },
                    passwordInputHandler = remember {
                        PasswordInputHandler(
                            password = passwordValue,
                            errorVisible = passwordError
                        )
                    },
                    registerActionHandler = RegisterAction(
                        viewModel,
                        isAnonymous,
                        emailValue,
                        passwordValue
                    )
                )
            }
        }
    }

    /**
     * The default screen state is ContentStateInstance, so a fresh UiState shows the content.
     */
    data class UiState(val screenState: ScreenState = ScreenState.ContentStateInstance)
}
