package com.torvera.android.torvera_tv.feature.menu

import android.os.Looper
import app.dropuser.AboutAppViewModel
import com.torvera.android.torvera_tv.di.AppModule
import com.torvera.android.torvera_tv.di.BackendGraph
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** G8: confirming "drop user" on the about screen fetches the account site's sign-in page for dropping the user. */
@RunWith(RobolectricTestRunner::class)
class AboutAppDropUserTest {
    private val graph = BackendGraph()

    @After
    fun tearDown() = graph.stop()

    @Test
    fun dropUserOpensTheAccountSiteWithTheDropPageAsCallback() {
        val viewModel = AboutAppViewModel(AppModule.torveraLoginRepository(graph.api, graph.dispatchers))
        viewModel.fetchDropUserUrl()
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.loginUrl.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(2)
        }
        assertEquals(graph.backend.baseUrl + "web/torvera_login?callback_path=/user/drop", viewModel.loginUrl.value?.url)
    }
}
