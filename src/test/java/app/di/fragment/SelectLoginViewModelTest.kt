/*
 * Calls SelectLoginViewModel.snsSignIn with a Facebook provider name and token against the
 * BackendGraph backend. It then idles the main looper for up to twenty seconds, until the UI state
 * reports success or failure. A signed-in FirebaseAuth user is expected afterwards.
 */
package app.di.fragment

import com.google.firebase.auth.FirebaseAuth
import com.torvera.android.torvera_tv.di.AppModule
import com.torvera.android.torvera_tv.di.BackendGraph
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** A Facebook access token is exchanged for a Firebase custom token and the viewer is signed in. */
@RunWith(RobolectricTestRunner::class)
class SelectLoginViewModelTest {
    private val graph = BackendGraph()
    private val graphql = AppModule.quavoLixGraphqlClient(AppModule.apolloService(graph.endpoints, graph.okHttpClient))
    private val viewModel = SelectLoginViewModel(graph.users, AppModule.userDataSource(graph.api, graphql, graph.preferences, graph.users, graph.userIdHistory))

    @After
    fun tearDown() = graph.stop()

    @Test
    fun facebookTokenSignsTheViewerIn() {
        viewModel.snsSignIn("facebook", "facebook-access-token", false)
        val deadline = System.currentTimeMillis() + 20_000
        // Ends as soon as either flag is set. Each pass advances the looper 10 ms and sleeps 5 ms,
        // so background work can post its result.
        while (viewModel.getUiState().run { !loginSuccess && !loginFailed } && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
            Thread.sleep(5)
        }
        // A timeout leaves both flags false, so it also fails here.
        assertTrue(viewModel.getUiState().loginSuccess)
        assertFalse(viewModel.getUiState().loginFailed)
        assertNotNull(FirebaseAuth.getInstance().currentUser)
    }
}
