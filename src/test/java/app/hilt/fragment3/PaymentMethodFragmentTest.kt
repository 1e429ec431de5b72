package app.hilt.fragment3

import androidx.core.os.bundleOf
import app.deeplink.NavigationParams
import app.live.PaymentMethodAvailability
import app.pelreren.PelreRenAddressFragment
import app.shop.ScreenText
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.di.BackendGraph
import com.torvera.android.torvera_tv.di.BackendGraph.Companion.await
import com.torvera.android.torvera_tv.feature.login.LoginActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.shadows.ShadowChoreographer

/** On the payment method screen, agreeing to the terms and choosing the card pays the cart and goes on to the shipping address. */
@RunWith(RobolectricTestRunner::class)
class PaymentMethodFragmentTest {
    private val graph = BackendGraph()

    @After
    fun tearDown() = graph.stop()

    @Test
    fun cardPaymentGoesOnToTheAddress() {
        ShadowChoreographer.setPaused(true)
        // await runs the sign-in off the main thread while idling the main looper, and rethrows
        // any failure, so the test stops before any screen is built.
        await { graph.users.signInWithEmailPassword("aiko@example.com", "cook-along-1") }
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val fragment = PaymentMethodFragment().apply {
            arguments = bundleOf("KEY_ARGUMENTS" to NavigationParams.PaymentMethodParams(1, PaymentMethodAvailability(true, true, true)))
        }
        // commitNow attaches the fragment at once, so its view exists before the text search
        // starts.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val card = activity.getString(R.string.payment_credit_card)
        // idleUntil waits at most 10 s by default and returns false on timeout, which fails the
        // assertion instead of hanging.
        assertTrue(ScreenText.idleUntil { ScreenText.find(activity, card) != null })
        fragment.viewModel.setAgreedStatus(true) // what the terms check box does
        // The click goes to the nearest ancestor node with an OnClick action, not just the text
        // node.
        ScreenText.click(activity, card)
        assertTrue(ScreenText.idleUntil {
            activity.supportFragmentManager.fragments.any { it is PelreRenAddressFragment }
        })
    }

    /** The address screen's privacy policy link opens the single web page (WebFragment) with the policy loaded and titled. */
    @Test
    fun privacyPolicyLinkOpensTheSingleWebPage() {
        ShadowChoreographer.setPaused(true)
        await { graph.users.signInWithEmailPassword("aiko@example.com", "cook-along-1") }
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val fragment = PelreRenAddressFragment().apply { arguments = bundleOf("KEY_ARGUMENTS" to NavigationParams.PelreRenAddressParams(1)) }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val policy = activity.getString(R.string.privacy_policy)
        assertTrue(ScreenText.idleUntil { ScreenText.find(activity, policy) != null })
        // The welcome screen under it shows the same words, so the link is looked for in the address screen's own view.
        ScreenText.click(fragment.requireView(), policy)
        assertTrue(ScreenText.idleUntil { activity.supportFragmentManager.fragments.any { it is app.webview2.WebFragment } })
        val page = activity.supportFragmentManager.fragments.first { it is app.webview2.WebFragment }.requireView()
        // Walks the view tree level by level: each step maps every view to its children, and
        // ifEmpty(null) ends the sequence at the first level with none; first() throws if no
        // WebView exists.
        val webView = generateSequence(listOf(page)) { views -> views.flatMap { v -> if (v is android.view.ViewGroup) (0 until v.childCount).map(v::getChildAt) else emptyList() }.ifEmpty { null } }
            .flatten().filterIsInstance<android.webkit.WebView>().first()
        // The shadow records the URL the page loaded, so the expected URL is rebuilt the same way
        // from the endpoints and the path string.
        assertEquals(fragment.endpoints.infoSiteUrl + "/" + activity.getString(R.string.privacy_policy_path), shadowOf(webView).lastLoadedUrl)
        assertEquals(policy, page.findViewById<com.google.android.material.appbar.MaterialToolbar>(R.id.ec_product_toolbar).title)
    }
}
