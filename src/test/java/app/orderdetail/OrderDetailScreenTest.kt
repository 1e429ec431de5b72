/*
 * Opens the special-shop order detail inside a MainActivity for a signed-in user whose address was
 * first saved through the EC service. The screen is reached by resolving
 * SpecialShopOrderDetailParams with the activity's destinationFactory. openOrder waits until the
 * saved postal code and the price are shown. openPayment then taps the order button and returns
 * the payment fragment's web view from its data binding. The tests check the loaded payment URL
 * and that the payment method shows as its string resource. They also check that, for a PAYPAY
 * order, the web view client sends an outside URL to the browser as an ACTION_VIEW intent.
 */
package app.orderdetail

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import app.compat.ContextUtils
import app.deeplink.NavigationParams
import app.shop.ScreenText
import app.webview.WebViewFragment
import bindings.FragmentEcPaymentBinding
import com.google.firebase.auth.FirebaseAuth
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.di.AppModule
import com.torvera.android.torvera_tv.di.BackendGraph
import com.torvera.android.torvera_tv.di.BackendGraph.Companion.await
import com.torvera.android.torvera_tv.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/** The special-shop order screen shows the order with its shipping address, and its order button opens the payment page. */
@RunWith(RobolectricTestRunner::class)
class OrderDetailScreenTest {
    private val graph = BackendGraph()

    @After
    fun tearDown() = graph.stop()

    /** The order screen in the signed-in user's main screen, as the address screen opens it. */
    private fun openOrder(): MainActivity {
        ShadowChoreographer.setPaused(true) // the main screen's loading overlay animates forever
        // Starts the FirebaseAuth sign-in and sets the stored user id to 1, the user whose address
        // is written next.
        FirebaseAuth.getInstance().signInWithEmailAndPassword("aiko@example.com", "cook-along-1")
        graph.preferences.userId = 1
        val graphql = AppModule.quavoLixGraphqlClient(AppModule.apolloService(graph.endpoints, graph.okHttpClient))
        // Saved before the screen opens so its first load already carries the address; the postal
        // code passed here is the text awaited below.
        await { AppModule.ecService(graph.api, graphql).updateAddress(1, "1500001", "Tokyo", "Shibuya", "1-2-3", "", "Aiko", "Sato", "0312345678") }
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(graph.context, MainActivity::class.java)).setup().get()
        ContextUtils.navigator(main).navigate(main.destinationFactory.resolve(NavigationParams.SpecialShopOrderDetailParams(1)) {})
        // Lays out the decor view on every pass, so newly loaded views are measured before the
        // text search.
        assertTrue(ScreenText.idleUntil { ScreenText.layOut(main.window.decorView); ScreenText.find(main, "〒 1500001") != null })
        assertNotNull(ScreenText.find(main, "¥2,680"))
        return main
    }

    /** The order screen's payment page's web view. */
    private fun openPayment(): android.webkit.WebView {
        val main = openOrder()
        ScreenText.click(main, "お支払いへ進む")
        // Reads the container again on each call, so it always sees the fragment now on screen.
        val shown = { main.supportFragmentManager.findFragmentById(R.id.fragment_container) }
        assertTrue(ScreenText.idleUntil { shown() is WebViewFragment })
        // getBinding returns the binding already attached to the fragment's root view, giving the
        // same web view the fragment loads its page into.
        return DataBindingUtil.getBinding<FragmentEcPaymentBinding>(shown()!!.requireView())!!.webView
    }

    @Test
    fun orderShowsItsAddressAndOpensThePayment() {
        // The expected URL is the backend base URL followed by the order's payment path, which
        // ends in the order's node id.
        assertEquals(graph.backend.baseUrl + "web/payments/SpecialShopOrder-1", shadowOf(openPayment()).lastLoadedUrl)
    }

    @Test
    fun orderShowsThePaymentMethodByName() {
        val main = openOrder()
        assertNotNull(ScreenText.all(main).toString(), ScreenText.find(main, main.getString(R.string.payment_credit_card)))
        // The raw method value must not be shown, only its string resource.
        assertNull(ScreenText.find(main, "credit_card"))
    }

    /** A PayPay payment page leaves the payment and opens PayPay's page in the browser. */
    @Test
    fun payPayPageOpensPayPayInTheBrowser() {
        // Changed before openPayment, so the order loads with PAYPAY as its payment method.
        graph.backend.node("SpecialShopOrder-1")!!.addProperty("paymentMethod", "PAYPAY")
        val webView = openPayment()
        // Calls the client directly, as the web view would when a page navigates to this URL.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "https://paypay.example/pay/1")
        val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        // nextStartedActivity returns null once none are left, which ends the sequence. So started
        // holds every intent started through the application so far.
        val started = generateSequence { app.nextStartedActivity }.toList()
        assertTrue(started.toString(), started.any { it.action == Intent.ACTION_VIEW && it.data == Uri.parse("https://paypay.example/pay/1") })
    }
}
