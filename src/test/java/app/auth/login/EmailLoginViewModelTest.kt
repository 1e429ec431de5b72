/*
 * Drives EmailLoginViewModel.signIn against the BackendGraph backend, through the user data source
 * that AppModule builds. It checks the screen state, the FirebaseAuth current user, the user id
 * stored in preferences and the one-shot events flow. await runs a suspending block to completion
 * from the blocking test thread. Each test instance gets its own graph, which is stopped after the
 * test.
 */
package app.auth.login

import app.screen.ScreenState
import com.google.firebase.auth.FirebaseAuth
import com.torvera.android.torvera_tv.di.AppModule
import com.torvera.android.torvera_tv.di.BackendGraph
import com.torvera.android.torvera_tv.di.BackendGraph.Companion.await
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Log in by e-mail as the screen does it (EmailLoginViewModel.signIn), with a wrong and a good password. */
@RunWith(RobolectricTestRunner::class)
class EmailLoginViewModelTest {
    private val graph = BackendGraph()
    private val graphql = AppModule.quavoLixGraphqlClient(AppModule.apolloService(graph.endpoints, graph.okHttpClient))
    private val viewModel = EmailLoginViewModel(graph.users, AppModule.userDataSource(graph.api, graphql, graph.preferences, graph.users, graph.userIdHistory))

    @After
    fun tearDown() = graph.stop()

    @Test
    fun wrongPasswordShowsTheErrorAndTheGoodOneSignsInAndGoesOn() {
        await { viewModel.signIn(false, "aiko@example.com", "wrong-password") }
        assertEquals(ScreenState.ErrorStateInstance, viewModel.uiState.value.screenState)
        assertNull(FirebaseAuth.getInstance().currentUser)

        await {
            coroutineScope {
                // Started UNDISPATCHED so that the collector subscribes to eventsFlow before
                // signIn runs. An event sent as sign-in ends is then not missed.
                val next = async(start = CoroutineStart.UNDISPATCHED) { viewModel.eventsFlow.first() }
                viewModel.signIn(false, "aiko@example.com", "cook-along-1")
                next.await()
            }
        }
        assertNotNull(FirebaseAuth.getInstance().currentUser)
        // After the good password, preferences hold user id 1, the id the backend gives this
        // account.
        assertEquals(1, graph.preferences.userId)
    }

    /** A sign-in that ends while the screen is stopped (no collector) still sends the screen on once it collects again. */
    @Test
    fun signInEndedWhileStoppedStillGoesOn() {
        await { viewModel.signIn(false, "aiko@example.com", "cook-along-1") }
        // Nothing collects while signIn runs, so first() succeeds only if the event was kept for a
        // later collector. withTimeoutOrNull turns a lost event into null, which fails
        // assertNotNull after five seconds rather than hanging the test.
        assertNotNull(await { withTimeoutOrNull(5_000) { viewModel.eventsFlow.first() } })
    }
}
