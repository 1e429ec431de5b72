/*
 * Covers the user repository exposed by BackendGraph: signing in, creating a user, clearing the
 * cached user and reading ID tokens. One test adds a network interceptor to a copy of the graph's
 * OkHttp client, catches the authorization header of a real app request and compares it with the
 * token. Refusals are checked by their Firebase Auth exception types.
 */
package app.repository

import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.FirebaseAuthUserCollisionException
import com.torvera.android.torvera_tv.di.BackendGraph
import com.torvera.android.torvera_tv.di.BackendGraph.Companion.await
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The user repository AppModule binds, over the Firebase Auth stand-in; its token rides on the app's requests. */
@RunWith(RobolectricTestRunner::class)
class FirebaseUserDataRepositoryTest {
    private val graph = BackendGraph()
    private val users = graph.users

    @After
    fun tearDown() = graph.stop()

    @Test
    fun signedInUsersTokenIsSentToTheServer() {
        await { users.signInWithEmailPassword("aiko@example.com", "cook-along-1") }
        assertTrue(users.isLoggedIn)
        val token = await { users.getIdToken(false) }
        var sent: String? = null
        // newBuilder keeps the graph client's interceptors. Network interceptors run after
        // application interceptors, so the capturing one sees the request with any header they
        // added.
        val client = graph.okHttpClient.newBuilder().addNetworkInterceptor { sent = it.request().header("X-Authorization"); it.proceed(it.request()) }.build()
        client.newCall(Request.Builder().url(graph.backend.baseUrl + "api/v2/me").build()).execute().use { assertEquals(200, it.code) }
        // The header holds the same token the repository returned, prefixed with Bearer.
        assertEquals("Bearer $token", sent)
        // Forcing a refresh must yield a token different from the one just cached.
        assertNotEquals(token, await { users.getIdToken(true) })
    }

    @Test
    fun wrongPasswordAndTakenAddressAreRefusedWithFirebaseExceptions() {
        assertThrows(FirebaseAuthInvalidCredentialsException::class.java) { await { users.signInWithEmailPassword("aiko@example.com", "wrong") } }
        // A failed sign-in leaves no user logged in.
        assertFalse(users.isLoggedIn)
        assertThrows(FirebaseAuthUserCollisionException::class.java) { await { users.createUserWithEmail("aiko@example.com", "another-1") } }
    }

    @Test
    fun createdUserCanSignInAgainAfterSigningOut() {
        await { users.createUserWithEmail("ren@example.com", "simmer-22") }
        val uid = users.userId
        users.clearUserCache()
        assertFalse(users.isLoggedIn)
        await { users.signInWithEmailPassword("ren@example.com", "simmer-22") }
        assertEquals(uid, users.userId)
        // After the cache is cleared there is no signed-in user, so asking for a token fails with
        // a RuntimeException or one of its subclasses.
        assertThrows(RuntimeException::class.java) { users.clearUserCache(); await { users.getIdToken(false) } }
    }
}
