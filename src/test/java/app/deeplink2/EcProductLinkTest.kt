/*
 * Starts DeeplinkResolverActivity with a product link, after signing in to FirebaseAuth and
 * storing a user id. It waits until that activity starts the next one, then builds that activity
 * and checks the URL its web view loaded. The graph is created inside the test and stopped in
 * finally, so it is stopped even when an assertion fails.
 */
package app.deeplink2

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.databinding.DataBindingUtil
import app.binding3.RetryWebViewBinding
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.auth.FirebaseAuth
import com.torvera.android.torvera_tv.QuavoLixApplication
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.di.BackendGraph
import com.torvera.android.torvera_tv.ui.deeplink_resolver.DeeplinkResolverActivity
import com.torvera.android.torvera_tv.ui.ec.EcWebPageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/** An EC product link lands on the redirect screen, which fetches the product's page URL and opens it in the EC web page. */
@RunWith(RobolectricTestRunner::class)
class EcProductLinkTest {

    @Test
    fun productLinkOpensTheProductPage() {
        ShadowChoreographer.setPaused(true) // the landing screen's progress animates forever
        val graph = BackendGraph()
        try {
            // The returned sign-in task is not awaited here.
            FirebaseAuth.getInstance().signInWithEmailAndPassword("aiko@example.com", "cook-along-1")
            // Both the Firebase user and the user id in preferences are set before the landing
            // activity starts.
            graph.preferences.userId = 1
            val app = ApplicationProvider.getApplicationContext<QuavoLixApplication>()
            val landing = Robolectric.buildActivity(DeeplinkResolverActivity::class.java,
                Intent(Intent.ACTION_VIEW, Uri.parse("firstapp://ec-product-rules/1"))).setup().get()
            assertTrue(landing.supportFragmentManager.findFragmentById(R.id.fragment_container) is RedirectFragment)
            val end = System.currentTimeMillis() + 10_000
            // Polls for up to ten seconds for a started activity. peek leaves it queued for
            // nextStartedActivity below.
            while (shadowOf(app).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(5)
            }
            val page = shadowOf(app).nextStartedActivity
            assertEquals(EcWebPageActivity::class.java.name, page.component!!.className)
            // The landing activity has finished itself after starting the web page.
            assertTrue(landing.isFinishing)

            val web = Robolectric.buildActivity(EcWebPageActivity::class.java, page).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            // Reaches the web view through the data binding of the fragment shown in
            // fragment_container.
            val view = DataBindingUtil.getBinding<RetryWebViewBinding>(web.supportFragmentManager.findFragmentById(R.id.fragment_container)!!.requireView())!!.webView
            // The expected URL is the backend base URL, then web/ec_product_rules/, then the
            // link's id, 1.
            assertEquals(graph.backend.baseUrl + "web/ec_product_rules/1", shadowOf(view).lastLoadedUrl)
        } finally {
            graph.stop()
        }
    }
}
