/*
 * Sends requests through the OkHttpClient that AppModule.okHttpClient builds to a local
 * MockWebServer, then checks what the server received and what the app did with certain replies.
 * setUp points the authenticator's GraphQL client at the same server, so a 401 response is
 * followed by a viewer query on the same response queue. Each test enqueues its responses before
 * the call, and takeRequest returns requests in the order they were sent. The Firebase sign-in
 * state that each test sets decides which token the users object hands to the client.
 */
package com.torvera.android.torvera_tv.di

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import app.common.AlertDialogFragment
import app.common.AppConfig
import app.common.MaintenanceActivity
import app.endpoint.EndpointResolver
import app.preferences.AppPreferences
import app.repository.UserDataRepository
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.torvera.android.torvera_tv.core.util.AppConstants
import kotlinx.coroutines.tasks.await
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import javax.inject.Provider
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The app's HTTP client (AppModule.okHttpClient) against a real server: headers, auth, maintenance. */
@RunWith(RobolectricTestRunner::class)
class HttpClientTest {
    /**
     * Started in setUp and shut down in tearDown, so each test has a fresh queue.
     */
    private val server = MockWebServer()
    /**
     * It is lateinit because the GraphQL Provider in setUp refers to client before it is assigned.
     * The Provider only reads it when get() is called, which happens after setUp has finished.
     */
    private lateinit var client: OkHttpClient
    private lateinit var config: AppConfig
    private lateinit var preferences: AppPreferences

    /** The signed-in Firebase user's token, as the app's repository gives it. */
    private val users = object : UserDataRepository {
        override val userId get() = AppConstants.firebaseUid
        override val isLoggedIn get() = userId != null
        override suspend fun signInAnonymously() = Unit
        override suspend fun createUserWithEmail(email: String, password: String) = Unit
        override suspend fun signInWithEmailPassword(email: String, password: String) = Unit
        override suspend fun signInWithCustomToken(token: String) = Unit
        override suspend fun updateProfile(displayName: String, locale: String) = Unit
        override fun clearUserCache() = AppConstants.getFirebaseAuth().signOut()
        // forceRefresh is passed to Firebase, so the authenticator can get a new token rather than
        // the cached one.
        override suspend fun getIdToken(forceRefresh: Boolean) =
            AppConstants.getFirebaseAuth().currentUser!!.getIdToken(forceRefresh).await().token!!
    }

    @Before
    fun setUp() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        config = AppModule.appConfig(context)
        server.start()
        preferences = AppModule.appPreferences(context, config)
        // The Provider delays building the Apollo client until the authenticator first needs it.
        // Its endpoint is the server root, so the GraphQL call lands on the same MockWebServer
        // queue as /me.
        val graphql = Provider { AppModule.quavoLixGraphqlClient(AppModule.apolloService(EndpointResolver(server.url("/").toString(), ""), client)) }
        client = AppModule.okHttpClient(context, config, users, AppModule.quavoLixAuthenticator(graphql, preferences, users))
    }

    @After
    fun tearDown() {
        FirebaseAuth.getInstance().signOut()
        server.shutdown()
    }

    /**
     * Every test calls /me synchronously on the test thread; callers must close the returned
     * response.
     */
    private fun get(): okhttp3.Response = client.newCall(Request.Builder().url(server.url("/me")).build()).execute()

    @Test
    fun signedInRequestCarriesTokenAndAppHeaders() {
        FirebaseAuth.getInstance().updateCurrentUser(FirebaseUser("uid-1", "token-1"))
        server.enqueue(MockResponse().setBody("{}"))
        get().close()
        val request = server.takeRequest()
        // The token goes in X-Authorization with a Bearer prefix, not in the standard
        // Authorization header.
        assertEquals("Bearer token-1", request.getHeader("X-Authorization"))
        assertEquals(AppConstants.CDID, request.getHeader("X-TORVERA-TV-CDID"))
        assertEquals(config.versionCode.toString(), request.getHeader("X-TORVERA-TV-APP-VERSION"))
        // The User-Agent starts with the package name and version code, followed by the Android
        // part.
        assertTrue(request.getHeader("User-Agent")!!.startsWith("com.torvera.android.torvera_tv/${config.versionCode}; Android/"))
        assertTrue(request.getHeader("X-Model")!!.isNotEmpty())
    }

    @Test
    fun unauthorizedIsRetriedOnceWithAFreshTokenAndTheViewerIdIsSaved() {
        FirebaseAuth.getInstance().updateCurrentUser(FirebaseUser("uid-1", "token-1"))
        // The three responses are used in order: the first /me call gets 401, the viewer query
        // gets the GraphQL body, and the retried /me call gets {}.
        server.enqueue(MockResponse().setResponseCode(401))
        server.enqueue(MockResponse().setBody(
            """{"data":{"viewer":{"__typename":"User","id":"VXNlci03","name":"A","iconImageUrl":"https://img/a.jpg","gold":false,""" +
                """"platinum":false,"identityProviders":[],"firebaseUid":"uid-1","useFirebaseAuthentication":true,"messageToken":"m"}}}"""
        ))
        server.enqueue(MockResponse().setBody("{}"))
        get().use { assertEquals(200, it.code) }
        // The first request used the token of the user set above.
        assertEquals("Bearer token-1", server.takeRequest().getHeader("X-Authorization"))
        assertEquals("/graphql", server.takeRequest().path)
        // The retry carries a new bearer token, not token-1.
        assertEquals("Bearer id-token-uid-1-1", server.takeRequest().getHeader("X-Authorization"))
        // After the viewer query, preferences.userId reads 7.
        assertEquals(7, preferences.userId)
    }

    @Test
    fun signedOutRequestHasNoAuthorization() {
        // tearDown signed out the previous user and this test signs nobody in, so there is no
        // token to attach.
        server.enqueue(MockResponse())
        get().close()
        assertNull(server.takeRequest().getHeader("X-Authorization"))
    }

    @Test
    fun maintenanceResponseShowsTheDialogAndKeepsTheBody() {
        // A running MaintenanceActivity provides a fragment manager that can host the dialog.
        val activity = Robolectric.buildActivity(MaintenanceActivity::class.java).setup().get()
        val body = """{"code":"MAINTENANCE_MODE","message":"Back at 6:00"}"""
        server.enqueue(MockResponse().setResponseCode(503).setBody(body))
        get().use { assertEquals(body, it.body!!.string()) }
        // The dialog is shown through work posted to the main thread, so the looper must run
        // before it can be found.
        shadowOf(Looper.getMainLooper()).idle()
        // single() requires exactly one AlertDialogFragment.
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<AlertDialogFragment>().single().dialog as AlertDialog
        assertEquals("Back at 6:00", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
    }

    @Test
    fun otherUnavailableResponseShowsNothing() {
        val activity = Robolectric.buildActivity(MaintenanceActivity::class.java).setup().get()
        // A 503 with a code other than MAINTENANCE_MODE.
        server.enqueue(MockResponse().setResponseCode(503).setBody("""{"code":"OVERLOADED","message":"x"}"""))
        get().close()
        shadowOf(Looper.getMainLooper()).idle()
        // No fragment is added at all, so no dialog is shown.
        assertTrue(activity.supportFragmentManager.fragments.isEmpty())
    }
}
