/*
 * Shares one GraphQL client and one program repository, both built through AppModule on a
 * BackendGraph that each test stops, and awaits each use case or repository call directly. Tests
 * that change the backend do so before the call, either by editing the backend's JSON nodes or by
 * placing an order through the same client.
 */
package app.usecase

import app.analytics2.ComposeUtils.buildGlobalId
import app.live.LiveContent2
import app.model.ProgramTeacherCapitalLetter
import com.google.gson.JsonArray
import com.torvera.android.torvera_tv.di.AppModule
import com.torvera.android.torvera_tv.di.BackendGraph
import com.torvera.android.torvera_tv.di.BackendGraph.Companion.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shop.LiveContent

/** The top page, program, category and search data as AppModule's use cases and repositories give them from the stand-in. */
@RunWith(RobolectricTestRunner::class)
class ScreenUseCasesTest {
    private val graph = BackendGraph()
    private val graphql = AppModule.quavoLixGraphqlClient(AppModule.apolloService(graph.endpoints, graph.okHttpClient))
    private val programs = AppModule.programRepository(graph.api, graphql)

    @After
    fun tearDown() = graph.stop()

    @Test
    fun topPageShowsCategoriesLiveScheduleViewerAndCart() {
        val page = await { AppModule.getTopPageUseCase(AppModule.topPageSource(graphql)).fetchState() }
        assertEquals(listOf("Japanese", "Sweets"), page.categories.map { it.name })
        // The first top tab item must be a Digest and the second an IxroRix; any other order makes
        // these casts throw.
        val digest = page.topTabItems[0] as LiveContent2.Digest
        assertEquals("Winter nabe", digest.dataList.first().title)
        assertEquals(listOf("Winter nabe", "New year osechi"), (page.topTabItems[1] as LiveContent2.IxroRix).dataList.map { it.title })
        assertEquals("Aiko T", page.viewer!!.name)
        assertEquals(1, page.cart!!.totalQuantity)
    }

    @Test
    fun topPageKeepsAnOnAirEpisodeWithNoLiveStreaming() {
        // Empties Episode-1's liveStreamings in the backend's JSON, so the on-air episode has no
        // stream.
        graph.backend.db.getAsJsonObject("nodes").getAsJsonObject("Episode-1").add("liveStreamings", JsonArray())
        val page = await { AppModule.getTopPageUseCase(AppModule.topPageSource(graphql)).fetchState() }
        val live = (page.topTabItems[0] as LiveContent2.Digest).dataList.first()
        assertEquals("Winter nabe", live.title)
        // The episode stays in the digest with a null liveUrl instead of being dropped.
        assertNull(live.liveUrl)
    }

    @Test
    fun programDetailShowsTheViewerTheProgramAndTheCartAfterAChange() {
        val programId = buildGlobalId(1, "Program")
        // Adds 2 of SpecialShopProduct 1 to a cart that already holds 1, so the detail's cart must
        // read 3.
        await { graphql.createSpecialShopOrder(2, buildGlobalId(1, "SpecialShopProduct")) }
        val (viewer, program, cart) = await { AppModule.programDetailUseCase(programs).invoke(programId) }
        assertEquals("Aiko T", viewer.name)
        assertEquals("Mori's Kitchen", program.title)
        assertEquals(3, cart!!.totalQuantity)
    }

    @Test
    fun categoryTabAndProgramSearchListWhatTheServerHolds() {
        // The category repository also takes a category tab DAO from a local database built on the
        // graph's context.
        val sections = await { AppModule.categoryRepository(graphql, AppModule.categoryTabDao(AppModule.localDatabase(graph.context))).fetchCategory(buildGlobalId(1, "Category")) }
        // Index 2 of the sections must be a ScheduledLive.
        assertEquals(listOf("New year osechi"), (sections[2] as LiveContent.ScheduledLive).dataList.map { it.title })
        val (found, _) = await { programs.searchPrograms(ProgramTeacherCapitalLetter.ROW_MA) }
        assertEquals(listOf("Mori's Kitchen" to "Kenji Mori"), found.map { it.title to it.teacherName })
    }
}
