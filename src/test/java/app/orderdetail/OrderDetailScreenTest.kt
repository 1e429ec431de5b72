package app.orderdetail

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performClick
import app.repository.SpecialShopOrderDetailRepository
import app.screen.ScreenState
import com.google.firebase.auth.FirebaseAuth
import com.torvera.android.torvera_tv.di.AppModule
import com.torvera.android.torvera_tv.di.BackendGraph
import com.torvera.android.torvera_tv.di.BackendGraph.Companion.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import shop.PaymentUrl

/** F9: the special-shop order screen shows the order with its shipping address, and its order button opens the payment page. */
@RunWith(RobolectricTestRunner::class)
class OrderDetailScreenTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val graph = BackendGraph()

    @After
    fun tearDown() = graph.stop()

    @Test
    fun orderShowsItsAddressAndOpensThePayment() {
        FirebaseAuth.getInstance().signInWithEmailAndPassword("aiko@example.com", "cook-along-1")
        val graphql = AppModule.quavoLixGraphqlClient(AppModule.apolloService(graph.endpoints, graph.okHttpClient))
        await { AppModule.ecService(graph.api, graphql).updateAddress(1, "1500001", "Tokyo", "Shibuya", "1-2-3", "", "Aiko", "Sato", "0312345678") }
        val viewModel = OrderDetailViewModel(SpecialShopOrderDetailRepository(graphql))
        val opened = mutableListOf<PaymentUrl>()
        val router = object : OrderDetailScreen.Router {
            override fun terminate() = Unit
            override fun openPaymentUrl(paymentUrl: PaymentUrl) { opened += paymentUrl }
        }
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            .setContent { OrderDetailScreen.Content(viewModel, router, 1) }
        viewModel.fetchSpecialShopOrderDetail(1)
        val end = System.currentTimeMillis() + 10_000
        while (viewModel.getUiState().screenState != ScreenState.Loaded && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        compose.waitForIdle()
        compose.onNodeWithText("¥2,680").assertExists()
        compose.onNodeWithText("〒 1500001").assertExists()
        compose.onNodeWithText("Go to payment").performScrollTo().performClick()
        while (viewModel.getUiState().paymentUrl == null && opened.isEmpty() && System.currentTimeMillis() < end + 10_000) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        compose.waitForIdle() // the screen hands the fetched URL to the router as it recomposes
        assertEquals(graph.backend.baseUrl + "web/payments/SpecialShopOrder-1", opened.single().url)
    }
}
