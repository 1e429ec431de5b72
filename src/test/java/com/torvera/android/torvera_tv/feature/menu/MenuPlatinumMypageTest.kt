/*
 * Checks that the menu's platinum my-page fetch, run against the graph's fake backend, stores an
 * app-login URL whose callback path is the my page and clears the loading flag. The MenuViewModel
 * is built from AppModule factories over the graph's api, GraphQL client, preferences and users.
 * The fetch coroutine runs on the main dispatcher, and the result is read from the ViewModel's
 * state.
 */
package com.torvera.android.torvera_tv.feature.menu

import app.menu.listeners.FetchPlatinumMembershipMypageUrlCoroutine
import app.menu.listeners.MenuViewModel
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

/** The menu's platinum "my page" row fetches a signed-in URL of the web site that ends at the my page. */
@RunWith(RobolectricTestRunner::class)
class MenuPlatinumMypageTest {
    private val graph = BackendGraph()
    private val graphql = AppModule.quavoLixGraphqlClient(AppModule.apolloService(graph.endpoints, graph.okHttpClient))

    @After
    fun tearDown() = graph.stop()

    @Test
    fun myPageOpensThroughTheAppLoginUrl() {
        val menu = MenuViewModel(AppModule.userDataSource(graph.api, graphql, graph.preferences, graph.users, graph.userIdHistory), graph.users,
            AppModule.appLoginRepository(graph.api, graph.dispatchers))
        // Raised first, so the last assertion shows that the fetch itself lowered the flag.
        menu.isPlatinumMembershipLoading.value = true
        await { withContext(Dispatchers.Main) { FetchPlatinumMembershipMypageUrlCoroutine(menu)() } }
        assertEquals(graph.backend.baseUrl + "web/app_login?callback_path=/auth/platinum_membership/mypage", menu.platinumMembershipUrl.value)
        assertEquals(false, menu.isPlatinumMembershipLoading.value)
    }
}
