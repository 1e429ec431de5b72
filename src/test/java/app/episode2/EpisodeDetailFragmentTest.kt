package app.episode2

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.lifecycle.ViewModelProvider
import app.analytics2.ComposeUtils
import app.deeplink.NavigationParams
import app.recipe.ui.RecipeFragment
import app.screen.ScreenState
import app.shop.ScreenText
import com.google.gson.JsonArray
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.di.AppModule
import com.torvera.android.torvera_tv.di.BackendGraph
import com.torvera.android.torvera_tv.di.BackendGraph.Companion.await
import com.torvera.android.torvera_tv.feature.episode_detail.EpisodeDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer

/**
 * The episode detail, opened as the program opens it (EpisodeDetailActivity, which shows the detail fragment in its
 * container), builds the episode's rows from the backend and shows its teacher's card (app.cart.ui.TeacherCard: name and
 * introduction); its reminder toggle (EpisodeToggleHandler, the title row's button) unsubscribes the viewer.
 */
@RunWith(RobolectricTestRunner::class)
class EpisodeDetailFragmentTest {
    private val graph = BackendGraph()
    private val episodeId = ComposeUtils.buildGlobalId(1, "Episode")
    private val activity by lazy {
        ShadowChoreographer.setPaused(true) // frames come only as the test moves the clock
        Robolectric.buildActivity(EpisodeDetailActivity::class.java, EpisodeDetailActivity.createIntent(graph.context, 1)).setup().get()
    }

    @After
    fun tearDown() = graph.stop()

    private fun shown() = activity.supportFragmentManager.findFragmentById(R.id.fragment_container)

    private fun shows(text: String) = ScreenText.idleUntil { ScreenText.layOut(activity.window.decorView); ScreenText.find(activity, text) != null }

    /** Scrolls the detail's rows to its recipes (Robolectric's small window shows only the first rows). */
    private fun scrollToRecipes(fragment: EpisodeDetailFragment) {
        val index = ViewModelProvider(fragment)[ComposeEpisodeDetailViewModel::class.java].getUiState().viewItems
            .indexOfFirst { it is EpisodeDetailScreen.EpisodeDetailViewItem.RecipeListItem }
        assertTrue(ScreenText.idleUntil { ScreenText.layOut(activity.window.decorView); list(activity.window.decorView) != null })
        list(activity.window.decorView)!!.config[SemanticsActions.ScrollToIndex].action!!.invoke(index)
    }

    private fun list(view: View): SemanticsNode? = when (view) {
        is ViewRootForTest -> list(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { list(view.getChildAt(it)) }
        else -> null
    }

    private fun list(node: SemanticsNode): SemanticsNode? =
        if (node.config.contains(SemanticsActions.ScrollToIndex)) node else node.children.firstNotNullOfOrNull { list(it) }

    /** The detail fragment, once its view model has loaded the episode. */
    private fun openDetail(): EpisodeDetailFragment {
        assertTrue(ScreenText.idleUntil { shown() is EpisodeDetailFragment })
        val fragment = shown() as EpisodeDetailFragment
        val viewModel = ViewModelProvider(fragment)[ComposeEpisodeDetailViewModel::class.java]
        assertTrue(ScreenText.idleUntil(30_000) { viewModel.getUiState().screenState == ScreenState.Loaded && viewModel.getUiState().viewItems.isNotEmpty() })
        return fragment
    }

    @Test
    fun buildsTheEpisodeShowsItsTeacherAndItsReminderToggleUnsubscribes() {
        val viewModel = ViewModelProvider(openDetail())[ComposeEpisodeDetailViewModel::class.java]
        val title = viewModel.getUiState().viewItems.filterIsInstance<EpisodeDetailScreen.EpisodeDetailViewItem.TitleItem>().single()
        assertEquals("Winter nabe", title.title)
        assertTrue(viewModel.getUiState().isSubscribed)
        assertTrue(ScreenText.all(activity).toString(), shows("Japanese home cooking.") && ScreenText.find(activity, "Kenji Mori") != null)

        EpisodeToggleHandler(viewModel)(title.episodeId)

        assertTrue(ScreenText.idleUntil { !viewModel.getUiState().isSubscribed })
        val graphql = AppModule.quavoLixGraphqlClient(AppModule.apolloService(graph.endpoints, graph.okHttpClient))
        val db = AppModule.localDatabase(graph.context)
        val episodes = AppModule.episodeDataSource(graph.api, graphql,
            AppModule.episodePlaybackStateDao(db), AppModule.specialClipDao(db), AppModule.archiveCommentDao(db))
        assertEquals(false, await { AppModule.episodeDetailUseCase(episodes)(episodeId) }.second.viewerHasSubscribed)
    }

    /** An episode without teachers still loads its rows, with no teacher card. */
    @Test
    fun episodeWithoutTeachersLoads() {
        graph.backend.db.getAsJsonObject("nodes").getAsJsonObject("Episode-1").add("teachers", JsonArray())
        val viewModel = ViewModelProvider(openDetail())[ComposeEpisodeDetailViewModel::class.java]
        assertEquals("Winter nabe", viewModel.getUiState().viewItems.filterIsInstance<EpisodeDetailScreen.EpisodeDetailViewItem.TitleItem>().single().title)
        assertEquals(null, viewModel.getUiState().viewItems.filterIsInstance<EpisodeDetailScreen.EpisodeDetailViewItem.TeacherListItem>().single().teacher)
    }

    /** The cart button (shown over the rows while the cart holds an item) opens the cart. */
    @Test
    fun cartButtonOpensTheCart() {
        val fragment = openDetail()
        assertTrue(ScreenText.idleUntil { fragment.headerBinding.listener != null })
        fragment.headerBinding.executePendingBindings()
        fragment.headerBinding.firstView.performClick()
        assertTrue(ScreenText.idleUntil { shown() is app.cart.orders.CartFragment })
    }

    /** A recipe row's product button opens that special-shop product. */
    @Test
    fun recipeRowsProductButtonOpensTheProduct() {
        scrollToRecipes(openDetail())
        assertTrue(ScreenText.all(activity).toString(), shows("Miso soup recipe card"))
        ScreenText.click(activity, "Miso soup recipe card")
        assertTrue(ScreenText.idleUntil { shown() is app.cart.ui3.CartFragment })
        assertEquals(NavigationParams.EcProductRuleDetailParams(2), shown()!!.requireArguments().getParcelable<NavigationParams>("KEY_ARGUMENTS"))
    }

    /** A tapped recipe opens the recipe screen, whose header shows the recipe's photo. */
    @Test
    fun tappedRecipeShowsItsPhoto() {
        scrollToRecipes(openDetail())
        assertTrue(ScreenText.all(activity).toString(), shows("Miso soup"))
        ScreenText.click(activity, "Miso soup")
        assertTrue(ScreenText.idleUntil { shown() is RecipeFragment })
        assertTrue(ScreenText.idleUntil { shown()!!.view?.findViewById<ImageView>(R.id.image)?.drawable != null })
    }
}
