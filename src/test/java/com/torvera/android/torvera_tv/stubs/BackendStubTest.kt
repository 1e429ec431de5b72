/*
 * Calls a started BackendStub over plain OkHttp, with no app code: two REST writes, then one
 * GraphQL query whose response text must show the effects of both. call() runs synchronously and
 * returns the status code with the body text.
 */
package com.torvera.android.torvera_tv.stubs

import java.util.Base64
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Proves the backend stand-in works: a write through one API shows in a later read through the other. */
class BackendStubTest {
    private val backend = BackendStub.start()
    private val http = OkHttpClient()

    @After
    fun stop() = backend.stop()

    /**
     * use closes the response once its body has been read.
     */
    private fun call(request: Request.Builder) = http.newCall(request.build()).execute().use { it.code to it.body!!.string() }

    @Test
    fun restCartChangeShowsInGraphqlCartAndEpisodeSubscriptionInEpisodeDetail() {
        // The REST change is a quantity change of 2 on product rule 2.
        val add = FormBody.Builder().add("quantity_change", "2").build()
        assertEquals(200, call(Request.Builder().url(backend.baseUrl + "api/v2/cart/ec_product_rules/2/ec_order").patch(add)).first)
        assertEquals(200, call(Request.Builder().url(backend.baseUrl + "api/v2/episodes/2/episode_subscription").post(FormBody.Builder().build())).first)

        // The node id is the Base64 of the type-and-number string "Episode-2", the episode
        // subscribed to above.
        val id = Base64.getEncoder().encodeToString("Episode-2".toByteArray())
        val query = "query EpisodeDetail(\$episodeId: ID!) { node(id: \$episodeId) { __typename ... on Episode { viewerHasSubscribed } } " +
            "cart { __typename ... on SpecialShopOrder { totalQuantity totalPrice } } }"
        // JsonPrimitive writes the query as a JSON string, escaping its quotes.
        val body = """{"operationName":"EpisodeDetail","query":${com.google.gson.JsonPrimitive(query)},"variables":{"episodeId":"$id"}}"""
        val (code, text) = call(Request.Builder().url(backend.graphqlUrl).post(body.toRequestBody("application/json".toMediaType())))
        assertEquals(200, code)
        assertTrue(text, text.contains("\"viewerHasSubscribed\":true"))
        // The quantity is 3, not 2, after a change of 2: the expected totals include what the cart
        // held before the change.
        assertTrue(text, text.contains("\"totalQuantity\":3") && text.contains("\"totalPrice\":3280"))
    }
}
