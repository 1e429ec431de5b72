/*
 * Checks the terms flow against the backend through AppStateRepository. The agreement first reads
 * Declined, and the screen, started as a first-time visit, shows the build-version footer. After
 * the agree button is pressed, the test idles the looper until the activity is finishing, then
 * expects RESULT_OK and a freshly fetched Agreed state. await runs the suspending fetch and hands
 * back its result.
 */
package com.torvera.android.torvera_tv.ui.terms_of_service_agreement

import android.app.Activity
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.live.AppState
import app.repository.AppStateRepository
import com.torvera.android.torvera_tv.QuavoLixApplication
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.di.AppModule
import com.torvera.android.torvera_tv.di.BackendGraph
import com.torvera.android.torvera_tv.di.BackendGraph.Companion.await
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The terms screen (as the main screen opens it the first time) shows its wording; agreeing settles the terms and closes it. */
@RunWith(RobolectricTestRunner::class)
class TermsOfServiceAgreementActivityTest {

    @Test
    fun agreeingSettlesTheTermsAndCloses() {
        val graph = BackendGraph()
        try {
            val repository = AppStateRepository(graph.api, graph.preferences, AppModule.appConfig(graph.context))
            // This precondition ensures the final Agreed check can only pass because of the
            // button, not because the graph already started out Agreed.
            assertEquals(AppState.TermsOfServiceAgreement.Declined, await { repository.fetchAppState() }.termsOfServiceAgreement)
            val app = ApplicationProvider.getApplicationContext<QuavoLixApplication>()
            val intent = Intent(app, TermsOfServiceAgreementActivity::class.java).putExtra("EXTRA_IS_FIRST_TIME", true)
            val screen = Robolectric.buildActivity(TermsOfServiceAgreementActivity::class.java, intent).setup().get()
            // Pending bindings are flushed so footerView holds its bound text before it is read.
            screen.binding.executePendingBindings()
            assertEquals(app.getString(R.string.terms_of_service_agreement_above_build_version_1), screen.binding.footerView.text.toString())

            screen.binding.agreeButton.performClick()
            val deadline = System.currentTimeMillis() + 20_000
            // Loops for up to 20 seconds; on timeout it falls through to the result check, which
            // then fails.
            while (!screen.isFinishing && System.currentTimeMillis() < deadline) {
                ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
                Thread.sleep(5)
            }
            assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
            // The state is fetched again rather than reusing the earlier result, so the check
            // reflects what the backend holds after agreeing.
            assertEquals(AppState.TermsOfServiceAgreement.Agreed, await { repository.fetchAppState() }.termsOfServiceAgreement)
        } finally {
            graph.stop()
        }
    }
}
