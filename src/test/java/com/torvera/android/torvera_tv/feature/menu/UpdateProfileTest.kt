package com.torvera.android.torvera_tv.feature.menu

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.di.AppModule
import com.torvera.android.torvera_tv.di.BackendGraph
import com.torvera.android.torvera_tv.di.BackendGraph.Companion.await
import image.BitmapHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import profile.update.UpdateProfileViewModel
import profile.update.updateProfile

/** G4: edit the profile name as the edit-profile screen does; an empty name is refused and changes nothing. */
@RunWith(RobolectricTestRunner::class)
class UpdateProfileTest {
    private val graph = BackendGraph()
    private val graphql = AppModule.quavoLixGraphqlClient(AppModule.apolloService(graph.endpoints, graph.okHttpClient))
    private val users = AppModule.userDataSource(graph.api, graphql, graph.preferences, graph.users, graph.userIdHistory)

    @After
    fun tearDown() = graph.stop()

    private fun openedScreen(): UpdateProfileViewModel {
        val screen = UpdateProfileViewModel(users, BitmapHelper(graph.context), SavedStateHandle())
        screen.getUserProfile(1)
        val deadline = System.currentTimeMillis() + 10_000
        while (screen.loading.value != false && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(2)
        }
        return screen
    }

    @Test
    fun newNameIsSavedAndAnEmptyNameIsRefused() {
        await { graph.users.signInWithEmailPassword("aiko@example.com", "cook-along-1") }
        val screen = openedScreen()
        assertEquals("Aiko T", screen.userName.value)

        screen.userName.value = "Aiko K"
        await { withContext(Dispatchers.Main) { screen.updateProfile(1) } }
        assertEquals(R.string.success_update_user_profile, screen.messageEvent.value)

        screen.userName.value = ""
        await { withContext(Dispatchers.Main) { screen.updateProfile(1) } }
        assertEquals(R.string.user_updata_failed, screen.messageEvent.value)
        assertEquals("Aiko K", openedScreen().userName.value)
    }
}
