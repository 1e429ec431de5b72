/*
 * Drives PelreRenAddressViewModel against a BackendGraph, wired through the same AppModule calls
 * the app uses, and stops that graph after each test. The save helper posts a fixed address that
 * differs only in its postal code. It then spins the Robolectric main looper until the view model
 * reports Loaded, so each uiState check after it sees the finished request.
 */
package app.shop.pelreren

import android.os.Looper
import com.google.firebase.auth.FirebaseAuth
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.di.AppModule
import com.torvera.android.torvera_tv.di.BackendGraph
import com.torvera.android.torvera_tv.di.BackendGraph.Companion.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Editing the cart's shipping address: the postal-code lookup, a refused postal code, then a saved address. */
@RunWith(RobolectricTestRunner::class)
class PelreRenAddressViewModelTest {
    private val graph = BackendGraph()
    private val viewModel = PelreRenAddressViewModel(
        AppModule.ecService(graph.api, AppModule.quavoLixGraphqlClient(AppModule.apolloService(graph.endpoints, graph.okHttpClient))))

    @After
    fun tearDown() = graph.stop()

    /**
     * Returns when screenState reaches Loaded or after about ten seconds; a timeout does not fail
     * the test by itself, so the assertions that follow catch it.
     */
    private fun save(postalCode: String) {
        viewModel.postShippingAddress(1, "Aiko", "Sato", "0312345678", postalCode, "Tokyo", "Chiyoda-ku", "Chiyoda 1-1", "")
        val deadline = System.currentTimeMillis() + 10_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        } while (viewModel.uiState.screenState != app.screen.ScreenState.Loaded && System.currentTimeMillis() < deadline)
    }

    @Test
    fun postalCodeLookupThenBadCodeIsRefusedAndGoodAddressIsSaved() {
        FirebaseAuth.getInstance().signInWithEmailAndPassword("aiko@example.com", "cook-along-1")
        assertEquals("Chiyoda-ku", await { viewModel.getAddress("1000001") }!!.city)
        // An unknown postal code gives null rather than an error.
        assertNull(await { viewModel.getAddress("9999999") })

        save("100")
        assertEquals(R.string.ec_shipping_address_error_dialog_description, viewModel.uiState.errorMessageResourceId)
        assertEquals(listOf("postalCode is invalid"), viewModel.uiState.errorMessageFromServer)

        // The same view model is reused, so this save must also clear the error left by the
        // refused one, as the null check below requires.
        save("1000001")
        assertTrue(viewModel.uiState.successToPostAddress)
        assertNull(viewModel.uiState.errorMessageResourceId)
    }
}
