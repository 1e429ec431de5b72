package com.torvera.android.torvera_tv.feature.menu

import app.hilt.fragment2.PostOpinionSuspendAction
import app.hilt.fragment2.PostOpinionUiState
import app.hilt.fragment2.PostOpinionViewModel
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.di.AppModule
import com.torvera.android.torvera_tv.di.BackendGraph
import com.torvera.android.torvera_tv.di.BackendGraph.Companion.await
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * G7: the post-opinion form's submit (the form sets loading, then runs PostOpinionSuspendAction): an opinion is
 * sent and the text cleared; a blank one passes the form's empty-text check but the server refuses it, so the
 * text stays and the retry message shows.
 */
@RunWith(RobolectricTestRunner::class)
class PostOpinionTest {
    private val graph = BackendGraph()
    private val graphql = AppModule.quavoLixGraphqlClient(AppModule.apolloService(graph.endpoints, graph.okHttpClient))

    @After
    fun tearDown() = graph.stop()

    @Test
    fun opinionIsSentAndABlankOneIsRefused() {
        await { graph.users.signInWithEmailPassword("aiko@example.com", "cook-along-1") }
        val form = PostOpinionViewModel(
            AppModule.opinionRepository(graph.api, graph.dispatchers),
            AppModule.userDataSource(graph.api, graphql, graph.preferences, graph.users, graph.userIdHistory),
        )

        form.uiState.value = PostOpinionUiState(text = "More bread recipes, please", loading = true)
        await { withContext(Dispatchers.Main) { PostOpinionSuspendAction(form).invoke(this) } }
        assertEquals(R.string.toast_opinion_message, form.toastEvents.value)
        assertEquals(PostOpinionUiState(text = "", loading = false), form.uiState.value)

        form.uiState.value = PostOpinionUiState(text = "  ", loading = true)
        await { withContext(Dispatchers.Main) { PostOpinionSuspendAction(form).invoke(this) } }
        assertEquals(R.string.toast_common_retry, form.toastEvents.value)
        assertEquals(PostOpinionUiState(text = "  ", loading = false), form.uiState.value)
    }
}
