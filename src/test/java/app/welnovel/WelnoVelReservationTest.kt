/*
 * Builds WelnoVelReservationViewModel over a repository that joins the GraphQL client with the
 * live cafe order DAO of an in-memory Room database. Each fetch runs FetchPrepaymentUrlCoroutine
 * on the Main dispatcher inside await. The test then reads the view model's errorMessage or url.
 */
package app.welnovel

import androidx.room.Room
import app.repository.WelnoVelReservationRepository
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.core.data.db.LocalDatabase
import com.torvera.android.torvera_tv.di.AppModule
import com.torvera.android.torvera_tv.di.BackendGraph
import kotlinx.coroutines.Dispatchers
import com.torvera.android.torvera_tv.di.BackendGraph.Companion.await
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The live-cafe reservation number opens its prepayment page; an unknown number shows the server's reason. */
@RunWith(RobolectricTestRunner::class)
class WelnoVelReservationTest {
    private val graph = BackendGraph()
    /**
     * In-memory, so nothing persists between tests; allowMainThreadQueries lets the DAO run on the
     * test thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(graph.context, LocalDatabase::class.java).allowMainThreadQueries().build()
    private val viewModel = WelnoVelReservationViewModel(WelnoVelReservationRepository(
        AppModule.quavoLixGraphqlClient(AppModule.apolloService(graph.endpoints, graph.okHttpClient)), AppModule.liveCafeOrderDao(db)))

    @After
    fun tearDown() {
        db.close()
        graph.stop()
    }

    @Test
    fun reservationNumberGivesPrepaymentUrlAndUnknownNumberAnError() {
        await { withContext(Dispatchers.Main) { FetchPrepaymentUrlCoroutine(viewModel, "NO-SUCH").fetch() } }
        assertEquals(R.string.fortune_cookie_error_invalid_reservation_id, viewModel.errorMessage.value)
        // The known number runs second; the url check does not depend on errorMessage having been
        // cleared.
        await { withContext(Dispatchers.Main) { FetchPrepaymentUrlCoroutine(viewModel, "LC-0001").fetch() } }
        // The expected url is the backend's base url plus the prepayment path, ending in the
        // reservation number.
        assertEquals(graph.backend.baseUrl + "web/live_cafe/prepayment/LC-0001", viewModel.url.value)
    }
}
