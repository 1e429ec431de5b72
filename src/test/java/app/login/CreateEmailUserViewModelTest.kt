/*
 * Signs up through CreateEmailUserViewModel, which is built on graph.users and a user data source.
 * Each outcome is awaited as a one-shot event flow. An address the backend already knows must emit
 * on userCollisionEvents, and a fresh one must emit on createdEvents. After that, FirebaseAuth
 * holds a current user.
 */
package app.login

import androidx.lifecycle.viewModelScope
import com.google.firebase.auth.FirebaseAuth
import com.torvera.android.torvera_tv.di.AppModule
import com.torvera.android.torvera_tv.di.BackendGraph
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Create an account by e-mail as the screen does it; a taken address is refused. */
@RunWith(RobolectricTestRunner::class)
class CreateEmailUserViewModelTest {
    private val graph = BackendGraph()
    private val graphql = AppModule.quavoLixGraphqlClient(AppModule.apolloService(graph.endpoints, graph.okHttpClient))
    private val viewModel = CreateEmailUserViewModel(graph.users, AppModule.userDataSource(graph.api, graphql, graph.preferences, graph.users, graph.userIdHistory))

    @After
    fun tearDown() = graph.stop()

    private fun awaitEvent(events: Flow<Unit>, action: () -> Unit) {
        // UNDISPATCHED starts the collector before action runs, so an event emitted at once is not
        // missed. first() then ends the collection after one value.
        val got = viewModel.viewModelScope.async(start = CoroutineStart.UNDISPATCHED) { events.first() }
        action()
        val deadline = System.currentTimeMillis() + 20_000
        while (!got.isCompleted && System.currentTimeMillis() < deadline) {
            // Idling with 10 ms also moves the looper clock forward, so posts delayed by that much
            // run as well; the wait lasts up to 20 seconds.
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
            Thread.sleep(5)
        }
        assert(got.isCompleted) { "no event" }
    }

    @Test
    fun newAddressMakesAnAccountAndATakenOneIsRefused() {
        // The collision case goes first, with the address of the account already signed up on the
        // backend.
        awaitEvent(viewModel.userCollisionEvents) { viewModel.createUser("aiko@example.com", "another-pass", false) }
        // A new address must produce the created event.
        awaitEvent(viewModel.createdEvents) { viewModel.createUser("mio.b4@example.com", "new-pass-1", false) }
        assertNotNull(FirebaseAuth.getInstance().currentUser)
    }
}
