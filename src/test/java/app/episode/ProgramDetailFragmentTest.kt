package app.episode

import androidx.lifecycle.ViewModelProvider
import app.compat.ContextUtils
import app.deeplink.NavigationParams
import app.di2.ActivityRouter
import app.screen.ScreenState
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
import org.robolectric.shadows.ShadowChoreographer

/**
 * The program detail, opened through the router with ProgramDetailParams as the program lists do, shows the
 * backend's program and its episodes; its shop tab shows the program's products, and "＋" puts one in the cart.
 */
@RunWith(RobolectricTestRunner::class)
class ProgramDetailFragmentTest {
    private val graph = BackendGraph()

    @After
    fun tearDown() = graph.stop()

    @Test
    fun showsTheProgramsEpisodesAndItsShopTabAddsToTheCart() {
        ShadowChoreographer.setPaused(true) // the pull-refresh indicator animates while loading
        await { graph.users.signInWithEmailPassword("aiko@example.com", "cook-along-1") }
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        ContextUtils.navigator(activity).navigate(ActivityRouter(activity).resolve(NavigationParams.ProgramDetailParams(1, true)) {})
        assertTrue(ScreenText.idleUntil { activity.supportFragmentManager.findFragmentById(R.id.fragment_container) is CartFragment })
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as CartFragment
        val viewModel = ViewModelProvider(fragment)[ProgramDetailViewModel::class.java]

        val shown = ScreenText.idleUntil { ScreenText.find(activity, "#12 Winter nabe") != null }
        assertTrue(ScreenText.all(activity).toString(), shown && ScreenText.find(activity, "Everyday Japanese dishes, live.") != null)
        // On air, scheduled, and the ended episode with its special video (further rows are below the screen).
        assertEquals(listOf("OnAir", "Scheduled", "Ended", "SpecialVideo"), viewModel.getUiState().episodeViewItems.map { it::class.simpleName })

        ScreenText.click(activity, "ショップ")
        assertTrue(ScreenText.idleUntil { ScreenText.find(activity, "Dashi set") != null })
        ScreenText.click(activity, "＋")
        // The seed's cart already holds one dashi set.
        assertTrue(ScreenText.idleUntil { viewModel.getUiState().cart?.totalQuantity == 2 && viewModel.getUiState().screenState == ScreenState.Loaded })
        assertEquals(2, viewModel.getUiState().selectedItems.values.single())
    }
}
