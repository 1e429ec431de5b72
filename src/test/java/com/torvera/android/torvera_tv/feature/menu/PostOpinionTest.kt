package com.torvera.android.torvera_tv.feature.menu

import android.content.Intent
import androidx.databinding.DataBindingUtil
import app.binding.MessageFormBinding
import app.compat.ContextUtils
import app.deeplink.NavigationParams
import app.hilt.fragment2.PostOpinionFragment
import app.hilt.fragment2.PostOpinionUiState
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.di.BackendGraph
import com.torvera.android.torvera_tv.di.BackendGraph.Companion.await
import com.torvera.android.torvera_tv.ui.main.MainActivity
import com.torvera.android.torvera_tv.ui.program_episodes.DortaZaActivity
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/**
 * The post-opinion form (opened through the router, as the menu's row opens it) sends the typed opinion,
 * clears the text and says thanks. The form's buttons drop clicks in the first 700 ms of the clock (debounced),
 * and Robolectric's clock starts at 100 ms: the clock is moved on before the tap.
 */
@RunWith(RobolectricTestRunner::class)
class PostOpinionTest {
    // The host's refresh spinner animates without end: frames come only as the test moves the clock.
    private val graph = BackendGraph().also { ShadowChoreographer.setPaused(true) }

    @After
    fun tearDown() = graph.stop()

    @Test
    fun typedOpinionIsSent() {
        await { graph.users.signInWithEmailPassword("aiko@example.com", "cook-along-1") }
        val host = Robolectric.buildActivity(DortaZaActivity::class.java, Intent(graph.context, DortaZaActivity::class.java)
            .putExtra("KEY_ARGUMENTS", NavigationParams.DortaZaActivityParams("Mori's Kitchen", 1, false))).setup().get()
        ContextUtils.navigator(host).navigate(host.destinationFactory.resolve(NavigationParams.OpinionParams))
        repeat(100) { if (host.supportFragmentManager.findFragmentById(R.id.fragment_container) !is PostOpinionFragment) ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS) }
        val form = host.supportFragmentManager.findFragmentById(R.id.fragment_container) as PostOpinionFragment
        val binding = DataBindingUtil.getBinding<MessageFormBinding>(form.requireView())!!

        binding.messageInput.setText("More bread recipes, please")
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        binding.submitButton.performClick()

        val thanks = host.getString(R.string.toast_opinion_message)
        val deadline = System.currentTimeMillis() + 10_000
        while (ShadowToast.getTextOfLatestToast() != thanks && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS); Thread.sleep(5)
        }
        assertEquals(thanks, ShadowToast.getTextOfLatestToast())
        assertEquals(PostOpinionUiState(text = "", loading = false), form.viewModel.uiState.value)
    }

    /** The form's back-to-the-tab button (its binding's case 3) brings the tab host, MainActivity, back. */
    @Test
    fun backToTabButtonOpensTheTabHost() {
        val host = Robolectric.buildActivity(DortaZaActivity::class.java, Intent(graph.context, DortaZaActivity::class.java)
            .putExtra("KEY_ARGUMENTS", NavigationParams.DortaZaActivityParams("Mori's Kitchen", 1, false))).setup().get()
        ContextUtils.navigator(host).navigate(host.destinationFactory.resolve(NavigationParams.OpinionParams))
        repeat(100) { if (host.supportFragmentManager.findFragmentById(R.id.fragment_container) !is PostOpinionFragment) ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS) }
        val form = host.supportFragmentManager.findFragmentById(R.id.fragment_container) as PostOpinionFragment

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        DataBindingUtil.getBinding<MessageFormBinding>(form.requireView())!!.destinationButton.performClick()

        assertEquals(MainActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
    }
}
