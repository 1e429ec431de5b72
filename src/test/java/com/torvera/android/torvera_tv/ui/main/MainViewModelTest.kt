package com.torvera.android.torvera_tv.ui.main

import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.auth.TokenProvider
import app.main.MainViewModel
import app.repository.AppStateRepository
import archive.comment.ArchiveComment
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.JsonParser
import com.torvera.android.torvera_tv.di.AppModule
import com.torvera.android.torvera_tv.di.BackendGraph
import com.torvera.android.torvera_tv.di.BackendGraph.Companion.await
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The jobs MainActivity starts in MainViewModel's scope (onCreate: device token, snapshots, archive
 * comments; onStart: app state, Firebase login), on AppModule's repositories and the backend stand-in, for
 * the signed-in seed user. FCM can't be reached here: the device token comes from the test.
 */
@RunWith(RobolectricTestRunner::class)
class MainViewModelTest {
    private val graph = BackendGraph()
    private val graphql = AppModule.quavoLixGraphqlClient(AppModule.apolloService(graph.endpoints, graph.okHttpClient))
    private val users = AppModule.userDataSource(graph.api, graphql, graph.preferences, graph.users, graph.userIdHistory)
    private val db = AppModule.localDatabase(graph.context)
    private val comments = AppModule.archiveCommentDao(db)
    private val viewModel = MainViewModel(
        AppStateRepository(graph.api, graph.preferences, graph.config),
        object : TokenProvider { override suspend fun fetchToken() = "fcm-device-token-1" },
        AppModule.notificationRepository(graph.api, graph.preferences, graph.dispatchers),
        AppModule.sendSnapshotsUseCase(AppModule.provideBillingRepository(graph.context), users,
            AppModule.subscriptionRepository(graph.api, graph.moshi, graphql, graph.dispatchers), graph.dispatchers),
        AppModule.episodeDataSource(graph.api, graphql, AppModule.episodePlaybackStateDao(db), AppModule.specialClipDao(db), comments),
        users,
        graph.users,
    )
    private val user get() = graph.backend.node(graph.backend.db["viewer"].asString)!!

    init {
        FirebaseAuth.getInstance().signInWithEmailAndPassword("aiko@example.com", "cook-along-1")
    }

    @After
    fun tearDown() = graph.stop()

    /** Runs [job] as MainActivity does, in the ViewModel's scope on the main looper, until it ends. */
    private fun run(job: suspend () -> Unit) {
        val launched = viewModel.viewModelScope.launch { job() }
        val end = System.currentTimeMillis() + 20_000
        while (!launched.isCompleted && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(2)
        }
        assertTrue(launched.isCompleted)
    }

    /** A version below the servers' minimum gets their update message (the forced-update dialog). */
    @Test
    fun outdatedVersionGetsTheUpdateMessage() {
        graph.backend.db.getAsJsonObject("initialize_config").getAsJsonObject("support_version").addProperty("minimum_version", "99.0.0")
        run { viewModel.checkAppState() }
        assertEquals("A new version of the app is available.", viewModel.notificationTokenEvent.value)
        assertEquals(null, viewModel.termsAgreedEvent.value)
    }

    /** The device's push token is registered with the servers, which hand back its endpoint. */
    @Test
    fun deviceTokenIsRegistered() {
        run { viewModel.postDeviceToken() }
        val registered = graph.backend.db.getAsJsonArray("push_tokens")[0].asJsonObject
        assertEquals("fcm-device-token-1", registered["device_token"].asString)
        assertEquals(registered["sns_endpoint_arn"].asString, graph.preferences.snsEndpointArn)
    }

    /** The Firebase user's account is the current user; it uses Firebase, so no registration is asked for. */
    @Test
    fun firebaseLoginSetsTheCurrentUser() {
        run { viewModel.loginFirebase() }
        assertEquals("Aiko T", viewModel.currentUser.value!!.name)
        assertFalse(viewModel.registrationRequired.value!!)
    }

    /** A gold user whose subscription the servers hold as synchronized gets their message; the account-migration page is handed out. */
    @Test
    fun goldUsersSubscriptionIsSynchronizedAndMigrationUrlFetched() {
        user.addProperty("gold", true)
        graph.backend.db.getAsJsonObject("subscription_synchronizations")
            .add("1", JsonParser.parseString("""{"synchronized": true, "message": "お支払い情報を確認しました"}"""))
        run { viewModel.sendSnapshots() }
        assertEquals("お支払い情報を確認しました", viewModel.subscriptionSyncEvent.value!!.message)
        run { viewModel.fetchAccountMigrationUrl().join() }
        assertTrue(viewModel.accountMigrationUrl.value!!.contains("account_migration"))
    }

    /** The archive comments kept from earlier playback are purged. */
    @Test
    fun archiveCommentsArePurged() {
        await { comments.insertAll(listOf(ArchiveComment("c-1", 1L, 2L, "Looks tasty", 1, "Aiko T", ""))) }
        run { viewModel.deleteArchiveComments() }
        assertEquals(emptyList<ArchiveComment>(), await { comments.observeAll().first() })
    }
}
