package com.torvera.android.torvera_tv.di

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.endpoint.EndpointResolver
import com.google.firebase.auth.FirebaseAuth
import com.torvera.android.torvera_tv.stubs.BackendStub
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.robolectric.Shadows.shadowOf

/**
 * For tests: the app's network graph built by AppModule's own providers, with the base-URL setting pointed
 * at a freshly started backend stand-in. [stop] stops it and signs out.
 */
class BackendGraph {
    val backend: BackendStub = BackendStub.start()
    val context: Context = ApplicationProvider.getApplicationContext()
    val dispatchers = AppModule.coroutineScopeProvider()
    val config = AppModule.appConfig(context)
    val preferences = AppModule.appPreferences(context, config)
    val users = AppModule.userDataRepository(dispatchers)
    val okHttpClient: okhttp3.OkHttpClient = AppModule.okHttpClient(context, config, users, AppModule.quavoLixAuthenticator(
        { AppModule.quavoLixGraphqlClient(AppModule.apolloService(endpoints, okHttpClient)) }, preferences, users))
    val endpoints: EndpointResolver = System.setProperty(EndpointResolver.BASE_URL_PROPERTY, backend.baseUrl)
        .let { AppModule.endpointResolver(context) }
    val moshi = AppModule.moshi()
    val retrofit = AppModule.retrofit(endpoints, okHttpClient, moshi)
    val api = AppModule.quavoLixApi(retrofit)
    val feedbackApi = AppModule.episodeFeedbackApi(retrofit)
    val userIdHistory by lazy {
        AppModule.userIdHistoryDataSource(AppModule.userIdHistoryDao(AppModule.localDatabase(context)), dispatchers)
    }

    /** Adds [count] copies of the stand-in's node [key] (keys Type-1001 on), the i-th titled "[title] i". */
    fun addCopies(key: String, count: Int, title: String) {
        val nodes = backend.db.getAsJsonObject("nodes")
        for (i in 1..count) {
            val k = key.substringBefore('-') + "-${1000 + i}"
            nodes.add(k, nodes[key].deepCopy().asJsonObject.apply { addProperty("__key", k); addProperty("title", "$title $i") })
        }
    }

    fun stop() {
        System.clearProperty(EndpointResolver.BASE_URL_PROPERTY)
        FirebaseAuth.getInstance().signOut()
        backend.stop()
    }

    companion object {
        /**
         * Runs [block] off the main thread and lets the main looper run meanwhile (Retrofit hands its
         * results over through the main thread, as on a device); returns its result or throws its failure.
         */
        @OptIn(DelicateCoroutinesApi::class, ExperimentalCoroutinesApi::class)
        fun <T> await(block: suspend () -> T): T {
            val result = GlobalScope.async(Dispatchers.IO) { block() }
            while (!result.isCompleted) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(2)
            }
            result.getCompletionExceptionOrNull()?.let { throw it }
            return result.getCompleted()
        }
    }
}
