package app.auth.ui

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.live.LiveContent2
import app.screen.ScreenState
import com.torvera.android.torvera_tv.di.AppModule
import com.torvera.android.torvera_tv.di.BackendGraph
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.torvera.android.torvera_tv.feature.top_panels.top_tab.TopTabScreen
import toptab.TopTabViewModel

/** C1: the top tab's page shows the stand-in's top page (schedule, platinum-live lottery), and a lottery tap hands on its entry page. */
@RunWith(RobolectricTestRunner::class)
class TopTabScreenTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val graph = BackendGraph()

    @After
    fun tearDown() = graph.stop()

    @Test
    fun showsThePlatinumLiveLotteryAndOpensItsPage() {
        val graphql = AppModule.quavoLixGraphqlClient(AppModule.apolloService(graph.endpoints, graph.okHttpClient))
        val viewModel = TopTabViewModel(AppModule.getTopPageUseCase(AppModule.topPageSource(graphql)))
        viewModel.fetchTopPage()
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.getState().screenState != ScreenState.Loaded && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(2)
        }
        val platinum = viewModel.getState().topTabItems.filterIsInstance<LiveContent2.PlatinumLive>().single()
        val opened = mutableListOf<String>()
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            .setContent { TopTabScreen(viewModel.getState(), viewModel, {}, {}, {}, {}, {}, onProgramClick = { opened += it }) }
        compose.onNodeWithText("ライブ配信予定").assertExists()
        compose.onNodeWithText("プラチナライブ応募").assertExists()
        compose.onAllNodesWithText(platinum.dataList.single().title).onLast().performScrollTo().performClick()
        assertEquals(listOf(graph.backend.baseUrl + "web/live_cafe/lotteries/1"), opened)
    }
}
