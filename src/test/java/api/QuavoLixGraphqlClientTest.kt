/*
 * Tests QuavoLixGraphqlClient against a MockWebServer that answers each request with a JSON
 * resource picked by the operationName in its body, or with a fixed body when a test sets
 * errorBody. Each operation test calls one client method and hands the parsed data to
 * assertWritesBack, which writes it with the operation's own adapters and parses it again,
 * expecting equal data. Further tests cover a GraphQL error payload throwing GraphQLException,
 * null edges parsing, and the variables the client sends.
 */
package api

import app.graphql.adapter.DateTimeAdapters
import app.graphql.operations.*
import app.model.OffsetDateTimeTypes
import app.model.Platform
import app.model.ProgramTeacherCapitalLetter
import app.model.UrlTypes
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.composeJsonResponse
import com.apollographql.apollo3.api.json.BufferedSinkJsonWriter
import com.apollographql.apollo3.api.json.MapJsonWriter
import com.apollographql.apollo3.api.json.writeAny
import com.apollographql.apollo3.api.parseJsonResponse
import com.torvera.android.torvera_tv.graphql.GraphQLException
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test

/**
 * Each screen operation goes out through QuavoLixGraphqlClient, its response (test resource
 * graphql/<class>.json, picked by the request's operationName) is parsed by the operation's
 * adapters, and the data written back by the same adapters reads in equal.
 */
class QuavoLixGraphqlClientTest {
    private val server = MockWebServer()
    /**
     * This is lateinit because the client needs the server's URL, which is known only after setUp
     * starts the server.
     */
    private lateinit var client: QuavoLixGraphqlClient
    /**
     * The round trip knows only these two custom scalars: URLs as plain strings and offset
     * date-times through the app's adapter.
     */
    private val scalars = CustomScalarAdapters.Builder()
        .add(UrlTypes.url, StringAdapter)
        .add(OffsetDateTimeTypes.offsetDateTime, DateTimeAdapters.offsetDateTimeAdapter)
        .build()
    /**
     * When set, every request gets this body verbatim instead of a resource. Each test gets a
     * fresh instance, so it starts null.
     */
    private var errorBody: String? = null

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                errorBody?.let { return MockResponse().setBody(it) }
                // The body is cloned so that reading it here leaves the recorded request intact
                // for takeRequest. The pattern needs the operationName exactly, with no spaces
                // around the colon; if it is missing, the !! throws inside the dispatcher.
                val name = Regex("\"operationName\":\"(\\w+)\"").find(request.body.clone().readUtf8())!!.groupValues[1]
                // For an operationName Foo, /graphql/FooQuery.json is tried before
                // /graphql/FooMutation.json and the first that exists is served; firstNotNullOf
                // throws if neither exists.
                val file = listOf("Query", "Mutation").map { "/graphql/$name$it.json" }
                    .firstNotNullOf { javaClass.getResource(it) }
                return MockResponse().setBody(file.readText())
            }
        }
        server.start()
        // The client points at the server's /graphql URL, so every call reaches the dispatcher
        // above.
        client = QuavoLixGraphqlClient(ApolloService(server.url("/graphql").toString()))
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * The data is composed into a map, the map is written as JSON text, and the text is parsed
     * back and compared with the original; op.name() labels any failure.
     */
    private fun <D : Operation.Data> assertWritesBack(op: Operation<D>, data: D?) {
        // Null data fails here, naming the operation, before the !! below can throw.
        assertNotNull(op.name(), data)
        val map = MapJsonWriter()
        op.composeJsonResponse(map, data!!, scalars)
        val json = Buffer()
        // flush makes the buffer hold the whole JSON before it is read.
        BufferedSinkJsonWriter(json).apply { writeAny(map.root()!!); flush() }
        assertEquals(op.name(), data, op.parseJsonResponse(json.readUtf8(), scalars).data)
    }

    @Test
    fun accountOperations() = runBlocking {
        // The operation objects passed here only supply adapters; their variables need not match
        // what the client actually sent.
        assertWritesBack(SignInAnonymouslyMutation(), client.signInAnonymously())
        assertWritesBack(SignInMutation(), client.signIn())
        assertWritesBack(LoginUserQuery(), client.getLoginUser())
        assertWritesBack(GetCustomTokenMutation(), client.getCustomToken())
        assertWritesBack(CreateAccountMergeTokenMutation(), client.createAccountMergeToken())
        assertWritesBack(AccountMergeMutation("t"), client.accountMerge("t"))
        assertWritesBack(GetAccountInfoUrlMutation(Platform.ANDROID), client.getAccountInfoUrl())
        assertWritesBack(GetAccountMigrationUrlMutation(Platform.ANDROID), client.getMigrationAccountUrl())
        // The client takes receipt and signature pairs, while the mutation object only needs some
        // list to be constructed.
        assertWritesBack(GooglePlayBillingSnapshotMutation(listOf()), client.postReceipts(listOf("receipt" to "signature")))
    }

    @Test
    fun programAndEpisodeOperations() = runBlocking {
        assertWritesBack(TopPageQuery(), client.getTopPage())
        assertWritesBack(CategoryQuery("c"), client.getCategory("c"))
        // The first enum constant is used so the test does not rely on any particular letter
        // existing.
        assertWritesBack(SearchProgramsQuery(), client.searchProgramDetail(ProgramTeacherCapitalLetter.values().first(), null))
        assertWritesBack(ArchiveProgramsQuery(), client.getGoldPrograms(null))
        assertWritesBack(ProgramDetailQuery("p", Optional.Absent, true, true), client.getProgramDetail("p", null))
        assertWritesBack(NextEpisodeQuery("p", Optional.Absent), client.getNextEpisodes("p", "cursor"))
        assertWritesBack(EpisodeDetailQuery("e"), client.getEpisode("e"))
        assertWritesBack(ScheduledEpisodesQuery(Optional.Absent), client.getScheduleEpisodes(null))
        assertWritesBack(FavoriteEpisodeListQuery(Optional.Absent, true, true), client.getFavoriteEpisodeList(null, true, true))
    }

    @Test
    fun archiveAndClipOperations() = runBlocking {
        assertWritesBack(ArchiveDetailQuery("e"), client.getArchiveDetail("e"))
        assertWritesBack(ArchiveClipDetailQuery("e"), client.getArchiveClipDetail("e"))
        assertWritesBack(EpisodeClipDetailQuery("c"), client.getEpisodeClipDetail("c"))
        // 1.0 and 2.0 differ from the client's 10.0 and 5.0; only the shape of the response
        // matters for the round trip.
        assertWritesBack(ClipArchiveStreamingMutation("e", 1.0, 2.0, Optional.Absent), client.clipArchiveStreaming("e", 10.0, 5.0, true))
        assertWritesBack(ReclipArchiveStreamingMutation("c"), client.reclipArchiveStreaming("c"))
    }

    @Test
    fun shopAndLiveCafeOperations() = runBlocking {
        assertWritesBack(ShopPageQuery(), client.getShopPage())
        assertWritesBack(SpecialShopProductDetailQuery("s"), client.getSpecialShopProductDetail("s"))
        assertWritesBack(UpdateCartMutation("s", 1), client.createSpecialShopOrder(1, "s"))
        assertWritesBack(RegisterShippingAddressMutation("c", "n", "e", "p", "z", "s", "c", "l", Optional.Absent),
            client.postShippingAddress("c", "n", "e", "p", "z", "s", "c", "l", null))
        assertWritesBack(SpecialShopOrderDetailQuery("c"), client.getSpecialShopOrderDetail(7))
        assertWritesBack(GetPaymentUrlMutation("c"), client.getPaymentUrl(7))
        assertWritesBack(LiveEcQuery("e"), client.getLiveEc("e"))
        assertWritesBack(LiveCafeOrdersQuery(), client.getLiveCafeOrders(null))
        assertWritesBack(LiveCafeOrderDetailQuery("o"), client.getLiveCafeOrderDetail("o"))
        assertWritesBack(GenerateLiveCafePrepaymentUrlMutation("r"), client.generateLiveCafePrepaymentUrl("r"))
    }

    @Test
    fun graphqlErrorsThrowWithTheFirstErrorsExtensions() = runBlocking {
        // data is null and there are two errors, and only the first of them carries extensions.
        errorBody = """{"data":null,"errors":[{"message":"gone","extensions":{"code":"NOT_FOUND"}},{"message":"x"}]}"""
        try {
            client.getEpisode("e")
            fail("no GraphQLException")
        } catch (e: GraphQLException) {
            // errors keeps both entries, while getExtensions reads only from the first.
            assertEquals(2, e.errors.size)
            assertEquals("NOT_FOUND", e.getExtensions()!!["code"])
        }
    }

    @Test
    fun searchPageWithNullEdgesParses() = runBlocking {
        // A null edges list and a null endCursor must parse rather than fail.
        errorBody = """{"data":{"programs":{"edges":null,"pageInfo":{"endCursor":null,"hasNextPage":false}}}}"""
        assertEquals(null, client.searchProgramDetail(ProgramTeacherCapitalLetter.values().first(), null)!!.programs.edges)
    }

    @Test
    fun pagingVariablesAndGlobalIdsAreSent() = runBlocking {
        client.getProgramDetail("p", "c1")
        // takeRequest hands back requests in order, one per client call, so each read matches the
        // call just before it.
        val paged = server.takeRequest().body.readUtf8()
        assertTrue(paged, paged.contains("\"cursor\":\"c1\"") && paged.contains("\"includeOnAirEpisodes\":false"))
        // Without a cursor, the cursor key is left out entirely and includeOnAirEpisodes flips to
        // true.
        client.getProgramDetail("p", null)
        val first = server.takeRequest().body.readUtf8()
        assertTrue(first, !first.contains("\"cursor\"") && first.contains("\"includeOnAirEpisodes\":true"))
        client.getPaymentUrl(7)
        // Order 7 must go out as this quoted string, not as the bare number.
        assertTrue(server.takeRequest().body.readUtf8().contains("\"T3JkZXItNw==\""))
    }
}
