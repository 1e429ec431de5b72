/*
 * Runs LiveViewModel and StampViewModel against one StampRallyRepository and one episode data
 * source, both built from the BackendGraph over a single local database. Each test starts work
 * through a suspend task on the view model's scope or through a load or post method. It then pumps
 * the main looper until a Job completes or a LiveData value changes. Finally it checks the view
 * model's LiveData and, where something was sent, the backend's JSON collections directly.
 */
package app.live2

import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.chat.ChatItem
import app.live.stamp.StampViewModel
import app.repository.StampRallyRepository
import com.torvera.android.torvera_tv.di.AppModule
import com.torvera.android.torvera_tv.di.BackendGraph
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The live screen's view models (comments, stamps, survey, EC spotlight; the screen itself is LiveActivityTest) on the repository AppModule binds, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class LiveViewModelTest {
    private val graph = BackendGraph()
    /**
     * Built once per test instance, and shared by the repository's balloon DAOs and the episode
     * data source's DAOs, so all of them use the same database.
     */
    private val db = AppModule.localDatabase(graph.context)
    private val repository: StampRallyRepository = AppModule.stampRallyRepository(AppModule.appSyncClient(graph.endpoints),
        graph.feedbackApi, graph.api, graph.preferences, AppModule.ecBalloonEpisodeDao(db),
        AppModule.recipeBalloonEpisodeDao(db), graph.config, graph.dispatchers)
    private val viewModel = LiveViewModel(repository, AppModule.episodeDataSource(graph.api,
        AppModule.quavoLixGraphqlClient(AppModule.apolloService(graph.endpoints, graph.okHttpClient)),
        AppModule.episodePlaybackStateDao(db), AppModule.specialClipDao(db), AppModule.archiveCommentDao(db)),
        AppModule.schedulerProvider(), graph.preferences)

    @After
    fun tearDown() = graph.stop()

    /** Lets the main looper run until [done] holds (the work runs on viewModelScope, as the screen starts it). */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(2)
        }
        assertTrue(done())
    }

    /**
     * Wraps a suspend call in a Job on viewModelScope, which runs on the main dispatcher, and then
     * idles until that Job completes.
     */
    private fun runOnScope(block: suspend () -> Unit) {
        val job = viewModel.viewModelScope.launch { block() }
        idleUntil { job.isCompleted }
    }

    /**
     * Returns the backend JSON node stored under the key Episode-<id>, or null if the backend has
     * no such node.
     */
    private fun episode(id: Int) = graph.backend.db.getAsJsonObject("nodes").getAsJsonObject("Episode-$id")

    @Test
    fun commentIsPostedAndAnEmptyOneIsRefused() {
        val comments = graph.backend.db.getAsJsonArray("comments")
        // The count before posting gives the index of the new comment and lets the test confirm
        // that the empty post adds nothing.
        val before = comments.size()
        runOnScope { PostComment(viewModel, 1, "Smells great", System.currentTimeMillis())() }
        // single() requires the event to carry exactly one chat item, and the cast requires it to
        // be a CommentPosted.
        val posted = viewModel.commentPostedEvent.value!!.single() as ChatItem.CommentPosted
        assertEquals("Smells great", posted.comment.body)
        assertEquals("Smells great", comments[before].asJsonObject["text"].asString)

        // Cleared so the assertNull below can only reflect the empty post.
        viewModel.commentPostedEvent.value = null
        runOnScope { PostComment(viewModel, 1, "", System.currentTimeMillis())() }
        assertNull(viewModel.commentPostedEvent.value)
        // One more than before: the first post reached the backend and the empty one did not.
        assertEquals(before + 1, comments.size())
    }

    @Test
    fun stampIsChosenFromItsSetAndSent() {
        val stamps = StampViewModel(graph.context, repository)
        stamps.loadStampSets(1)
        idleUntil { stamps.stampSets.value != null }
        // Loads the stamps of the first returned set; loading turning false marks the end of that
        // load.
        stamps.loadStamps(stamps.stampSets.value!!.first().id, 4)
        idleUntil { stamps.loading.value == false }
        // Index 1 needs the set to hold at least two stamps.
        val chosen = stamps.stamps.value!![1]

        stamps.postStamp(1, chosen, 65_000L)
        idleUntil { stamps.posting.value == false }
        assertEquals(chosen, stamps.postedStamps.value)
        // The newest message is the last one, so the check holds even if the backend already held
        // stamp messages.
        val sent = graph.backend.db.getAsJsonArray("gm_stamp_messages").last().asJsonObject
        assertEquals(chosen.id, sent["stamp_id"].asInt)
        assertEquals(1, sent["episode_id"].asInt)
    }

    @Test
    fun stampSetsLoadingEndsOnSuccess() {
        val stamps = StampViewModel(graph.context, repository)
        stamps.loadStampSets(1)
        idleUntil { stamps.stampSets.value != null }
        // Reaching a value for stampSets is not enough; loading must also have been reset to
        // false.
        assertEquals(false, stamps.loading.value)
    }

    @Test
    fun episodeSurveyIsFetched() {
        runOnScope { GetEpisodeSurvey(viewModel, 1)() }
        assertEquals("How was today's live?", viewModel.surveyLiveData.value!!.title)
        // The survey title comes from the backend, and fetching it leaves isReviewPending false.
        assertEquals(false, viewModel.isReviewPending.value)
    }

    @Test
    fun ecBalloonIsShownOncePerEpisode() {
        // The first call for episode 1 sets isMuted to true and a second call for the same episode
        // sets it to false. That is how the test sees the balloon shown only once.
        runOnScope { SetEcBalloon(viewModel, 1)() }
        assertEquals(true, viewModel.isMuted.value)
        runOnScope { SetEcBalloon(viewModel, 1)() }
        assertEquals(false, viewModel.isMuted.value)
    }
}
