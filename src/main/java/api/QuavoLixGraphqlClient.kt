/*
 * Wraps an Apollo GraphQL client with one suspend method per server query or mutation, so callers
 * get typed result data instead of raw responses. Each method builds an operation object from its
 * arguments, turning nullable arguments into Apollo `Optional` values, and runs it through
 * `service.apolloClient` as a query or a mutation. Each method then inspects the response the same
 * way: it throws `GraphQLException` with the response's error list when `hasErrors()` is true, and
 * otherwise returns `response.data`, which may be null. The class keeps no state between calls, so
 * methods can be called in any order from any coroutine.
 */
package api

import app.graphql.operations.AccountMergeMutation
import app.graphql.operations.ApolloService
import app.graphql.operations.ArchiveClipDetailQuery
import app.graphql.operations.ArchiveDetailQuery
import app.graphql.operations.ArchiveProgramsQuery
import app.graphql.operations.CategoryQuery
import app.graphql.operations.ClipArchiveStreamingMutation
import app.graphql.operations.CreateAccountMergeTokenMutation
import app.graphql.operations.EpisodeClipDetailQuery
import app.graphql.operations.EpisodeDetailQuery
import app.graphql.operations.FavoriteEpisodeListQuery
import app.graphql.operations.GenerateLiveCafePrepaymentUrlMutation
import app.graphql.operations.GetAccountInfoUrlMutation
import app.graphql.operations.GetAccountMigrationUrlMutation
import app.graphql.operations.GetCustomTokenMutation
import app.graphql.operations.GetPaymentUrlMutation
import app.graphql.operations.GooglePlayBillingSnapshotMutation
import app.graphql.operations.LiveCafeOrderDetailQuery
import app.graphql.operations.LiveCafeOrdersQuery
import app.graphql.operations.LiveEcQuery
import app.graphql.operations.LoginUserQuery
import app.graphql.operations.NextEpisodeQuery
import app.graphql.operations.ProgramDetailQuery
import app.graphql.operations.ReclipArchiveStreamingMutation
import app.graphql.operations.RegisterShippingAddressMutation
import app.graphql.operations.ScheduledEpisodesQuery
import app.graphql.operations.SearchProgramsQuery
import app.graphql.operations.ShopPageQuery
import app.graphql.operations.SignInAnonymouslyMutation
import app.graphql.operations.SignInMutation
import app.graphql.operations.SpecialShopOrderDetailQuery
import app.graphql.operations.SpecialShopProductDetailQuery
import app.graphql.operations.TopPageQuery
import app.graphql.operations.UpdateCartMutation
import app.model.GooglePlaySnapshotReceipt
import app.model.Platform
import app.model.ProgramTeacherCapitalLetter
import app.analytics2.ComposeUtils.buildGlobalId
import com.apollographql.apollo3.api.Optional
import com.torvera.android.torvera_tv.graphql.GraphQLException

/**
 * The only field is `service`, and every method reaches the network through its `apolloClient`.
 * Changing how requests are sent therefore means changing that service, not this class.
 */
class QuavoLixGraphqlClient(val service: ApolloService) {

    /**
     * Returns the archive detail for the given encoded episode id. If the response carries any
     * GraphQL error, the method throws, even when partial data came back with it. Callers of this
     * and every other method here see either full data or an exception, never data mixed with
     * errors.
     */
    suspend fun getArchiveDetail(encodedEpisodeID: String): ArchiveDetailQuery.Data? {
        val op = ArchiveDetailQuery(encodedEpisodeID)
        val response = service.apolloClient.query(op).execute()
        if (response.hasErrors()) {
            // The `!!` relies on `hasErrors()` being true only when the `errors` list is present,
            // so the list handed to `GraphQLException` is never empty in this branch.
            throw GraphQLException(response.errors!!)
        } else {
            return response.data
        }
    }

    /**
     * Takes no variables. The mutation result is returned unchanged, and callers read whatever
     * token or user fields the `SignInAnonymouslyMutation.Data` type defines.
     */
    suspend fun signInAnonymously(): SignInAnonymouslyMutation.Data? {
        val op = SignInAnonymouslyMutation()
        val response = service.apolloClient.mutation(op).execute()
        if (response.hasErrors()) {
            throw GraphQLException(response.errors!!)
        } else {
            return response.data
        }
    }

    /**
     * Same shape as `signInAnonymously`, but runs `SignInMutation`. Any credentials must already
     * be attached by the client held in `service`, because this method passes nothing.
     */
    suspend fun signIn(): SignInMutation.Data? {
        val op = SignInMutation()
        val response = service.apolloClient.mutation(op).execute()
        if (response.hasErrors()) {
            throw GraphQLException(response.errors!!)
        } else {
            return response.data
        }
    }

    /**
     * Pages through programs filtered by `capitalLetter`. The capital letter is always sent, while
     * the cursor is sent only when given.
     */
    suspend fun searchProgramDetail(
        capitalLetter: ProgramTeacherCapitalLetter,
        cursor: String?
    ): SearchProgramsQuery.Data? {

        // `Optional.Absent` leaves the variable out of the request entirely, whereas
        // `Optional.Present(null)` would send an explicit null. So `cursor = null` asks without a
        // cursor, and `cursor = "abc"` sends "abc".
        val inputCursor = if (cursor == null) {
            Optional.Absent
        } else {
            Optional.Present(cursor)
        }

        val op = SearchProgramsQuery(
            capitalLetter = Optional.Present(capitalLetter),
            searchProgramCursor = inputCursor
        )
        val response = service.apolloClient.query(op).execute()
        if (response.hasErrors()) {
            throw GraphQLException(response.errors!!)
        } else {
            return response.data
        }
    }

    /**
     * The two include flags are plain Booleans passed straight through, so the caller decides for
     * every page whether on-air and scheduled episodes are requested, unlike `getProgramDetail`,
     * which derives them from the cursor.
     */
    suspend fun getFavoriteEpisodeList(
        cursor: String?,
        includeOnAirEpisodes: Boolean,
        includeScheduledEpisodes: Boolean
    ): FavoriteEpisodeListQuery.Data? {
        val inputCursor = if (cursor == null) {
            Optional.Absent
        } else {
            Optional.Present(cursor)
        }

        val op = FavoriteEpisodeListQuery(
            cursor = inputCursor,
            includeOnAirEpisodes = includeOnAirEpisodes,
            includeScheduledEpisodes = includeScheduledEpisodes
        )
        val response = service.apolloClient.query(op).execute()
        if (response.hasErrors()) {
            throw GraphQLException(response.errors!!)
        } else {
            return response.data
        }
    }

    /**
     * Fetches the signed-in user with no variables. Which user is returned depends on the
     * authentication carried by the shared Apollo client.
     */
    suspend fun getLoginUser(): LoginUserQuery.Data? {
        val op = LoginUserQuery()
        val response = service.apolloClient.query(op).execute()
        if (response.hasErrors()) {
            throw GraphQLException(response.errors!!)
        } else {
            return response.data
        }
    }

    /**
     * `programId` is required, and the cursor follows the same absent-when-null rule as the other
     * paged calls.
     */
    suspend fun getNextEpisodes(programId: String, cursor: String?): NextEpisodeQuery.Data? {
        val inputCursor = if (cursor == null) {
            Optional.Absent
        } else {
            Optional.Present(cursor)
        }

        val op = NextEpisodeQuery(
            programId = programId,
            cursor = inputCursor
        )
        val response = service.apolloClient.query(op).execute()
        if (response.hasErrors()) {
            throw GraphQLException(response.errors!!)
        } else {
            return response.data
        }
    }

    suspend fun getProgramDetail(programId: String, cursor: String?): ProgramDetailQuery.Data? {
        // Only the first page (no cursor) includes on-air and scheduled episodes
        val op = if (cursor == null) {
            ProgramDetailQuery(
                programId = programId,
                cursor = Optional.Absent,
                includeOnAirEpisodes = true,
                includeScheduledEpisodes = true
            )
        } else {
            // With a cursor such as "p2", the request carries `Present("p2")` and both include
            // flags set to false. With `cursor == null`, it carries `Absent` and both flags set to
            // true.
            ProgramDetailQuery(
                programId = programId,
                cursor = Optional.Present(cursor),
                includeOnAirEpisodes = false,
                includeScheduledEpisodes = false
            )
        }

        val response = service.apolloClient.query(op).execute()
        if (response.hasErrors()) {
            throw GraphQLException(response.errors!!)
        } else {
            return response.data
        }
    }

    /**
     * Fetches scheduled episodes page by page. On-air episodes are requested only on the first
     * page.
     */
    suspend fun getScheduleEpisodes(cursor: String?): ScheduledEpisodesQuery.Data? {
        val inputCursor = if (cursor == null) {
            Optional.Absent
        } else {
            Optional.Present(cursor)
        }

        // `copy` overrides whatever default the constructor gives `includeOnAirEpisodes`. A null
        // cursor yields true, and a cursor such as "c2" yields false. Setting the flag in the
        // constructor call instead would have the same effect.
        val op = ScheduledEpisodesQuery(cursor = inputCursor)
            .copy(includeOnAirEpisodes = cursor == null)
        val response = service.apolloClient.query(op).execute()
        if (response.hasErrors()) {
            throw GraphQLException(response.errors!!)
        } else {
            return response.data
        }
    }

    suspend fun getArchiveClipDetail(episodeId: String): ArchiveClipDetailQuery.Data? {
        val op = ArchiveClipDetailQuery(episodeId)
        val response = service.apolloClient.query(op).execute()
        if (response.hasErrors()) {
            throw GraphQLException(response.errors!!)
        } else {
            return response.data
        }
    }

    /**
     * Runs a mutation with no variables and returns its data as is. Exchanging the returned token
     * with any sign-in service is left to the caller.
     */
    suspend fun getCustomToken(): GetCustomTokenMutation.Data? {
        val op = GetCustomTokenMutation()
        val response = service.apolloClient.mutation(op).execute()
        if (response.hasErrors()) {
            throw GraphQLException(response.errors!!)
        } else {
            return response.data
        }
    }

    suspend fun getEpisodeClipDetail(clipId: String): EpisodeClipDetailQuery.Data? {
        val op = EpisodeClipDetailQuery(id = clipId)
        val response = service.apolloClient.query(op).execute()
        if (response.hasErrors()) {
            throw GraphQLException(response.errors!!)
        } else {
            return response.data
        }
    }

    suspend fun getEpisode(id: String): EpisodeDetailQuery.Data? {
        val op = EpisodeDetailQuery(id)
        val response = service.apolloClient.query(op).execute()
        if (response.hasErrors()) {
            throw GraphQLException(response.errors!!)
        } else {
            return response.data
        }
    }

    /**
     * Despite the method name, this runs `ArchiveProgramsQuery`, with the optional cursor handled
     * as in the other paged calls.
     */
    suspend fun getGoldPrograms(cursor: String?): ArchiveProgramsQuery.Data? {
        val inputCursor = if (cursor == null) {
            Optional.Absent
        } else {
            Optional.Present(cursor)
        }

        val op = ArchiveProgramsQuery(
            cursor = inputCursor
        )
        val response = service.apolloClient.query(op).execute()
        if (response.hasErrors()) {
            throw GraphQLException(response.errors!!)
        } else {
            return response.data
        }
    }

    /**
     * Each pair maps `first` to `receiptJson` and `second` to `signature`, in list order. For
     * example, `[("{...}", "sigA")]` becomes one `GooglePlaySnapshotReceipt`. An empty list is
     * sent as an empty list rather than skipped.
     */
    suspend fun postReceipts(receipts: List<Pair<String, String>>): GooglePlayBillingSnapshotMutation.Data? {
        val postData = receipts.map {
            GooglePlaySnapshotReceipt(receiptJson = it.first, signature = it.second)
        }
        val op = GooglePlayBillingSnapshotMutation(postData)
        val response = service.apolloClient.mutation(op).execute()

        if (response.hasErrors()) {
            throw GraphQLException(response.errors!!)
        } else {
            return response.data
        }
    }

    suspend fun getPaymentUrl(orderId: Int): GetPaymentUrlMutation.Data? {
        // The integer order id and the type name "Order" go to `buildGlobalId`, and its string
        // result is what the mutation receives. Passing the raw number here would not match the
        // mutation's id argument.
        val id = buildGlobalId(orderId, "Order")

        val op = GetPaymentUrlMutation(id)
        val response = service.apolloClient.mutation(op).execute()
        if (response.hasErrors()) {
            throw GraphQLException(response.errors!!)
        } else {
            return response.data
        }
    }

    /**
     * The platform argument is fixed to `Platform.ANDROID`, so callers cannot request the URL for
     * another platform through this method.
     */
    suspend fun getAccountInfoUrl(): GetAccountInfoUrlMutation.Data? {
        val op = GetAccountInfoUrlMutation(Platform.ANDROID)
        val response = service.apolloClient.mutation(op).execute()
        if (response.hasErrors()) {
            throw GraphQLException(response.errors!!)
        } else {
            return response.data
        }
    }

    suspend fun getShopPage(): ShopPageQuery.Data? {
        val op = ShopPageQuery()
        val response = service.apolloClient.query(op).execute()
        if (response.hasErrors()) {
            throw GraphQLException(response.errors!!)
        } else {
            return response.data
        }
    }

    suspend fun getTopPage(): TopPageQuery.Data? {
        val op = TopPageQuery()
        val response = service.apolloClient.query(op).execute()
        if (response.hasErrors()) {
            throw GraphQLException(response.errors!!)
        } else {
            return response.data
        }
    }

    suspend fun getCategory(id: String): CategoryQuery.Data? {
        val op = CategoryQuery(id)
        val response = service.apolloClient.query(op).execute()
        if (response.hasErrors()) {
            throw GraphQLException(response.errors!!)
        } else {
            return response.data
        }
    }

    /**
     * Consumes a token, presumably one obtained from `createAccountMergeToken` on another session.
     * This class does not enforce that order.
     */
    suspend fun accountMerge(accountMergeToken: String): AccountMergeMutation.Data? {
        val op = AccountMergeMutation(accountMergeToken)
        val response = service.apolloClient.mutation(op).execute()
        if (response.hasErrors()) {
            throw GraphQLException(response.errors!!)
        } else {
            return response.data
        }
    }

    /**
     * The method takes `quantity` first, but `UpdateCartMutation` is built positionally with the
     * product id first and the quantity second. Reordering either parameter list without updating
     * the other would swap the values, or fail to compile if the types differ.
     */
    suspend fun createSpecialShopOrder(quantity: Int, specialShopProductId: String): UpdateCartMutation.Data? {
        val op = UpdateCartMutation(specialShopProductId, quantity)
        val response = service.apolloClient.mutation(op).execute()
        if (response.hasErrors()) {
            throw GraphQLException(response.errors!!)
        } else {
            return response.data
        }
    }

    suspend fun getSpecialShopOrderDetail(orderId: Int): SpecialShopOrderDetailQuery.Data? {
        // Builds the same kind of global id from the integer order id as `getPaymentUrl`, so both
        // methods accept the numeric id the caller holds.
        val id = buildGlobalId(orderId, "Order")
        val op = SpecialShopOrderDetailQuery(id)
        val response = service.apolloClient.query(op).execute()
        if (response.hasErrors()) {
            throw GraphQLException(response.errors!!)
        } else {
            return response.data
        }
    }

    suspend fun getSpecialShopProductDetail(specialShopProductId: String): SpecialShopProductDetailQuery.Data? {
        val op = SpecialShopProductDetailQuery(specialShopProductId)
        val response = service.apolloClient.query(op).execute()
        if (response.hasErrors()) {
            throw GraphQLException(response.errors!!)
        } else {
            return response.data
        }
    }

    /**
     * Every field except `line2` is required and sent as given. No validation of email, phone or
     * postal code happens here; the server's errors arrive as `GraphQLException`.
     */
    suspend fun postShippingAddress(
        cartId: String,
        name: String,
        email: String,
        phoneNumber: String,
        postalCode: String,
        state: String,
        city: String,
        line1: String,
        line2: String?
    ): RegisterShippingAddressMutation.Data? {

        val op = RegisterShippingAddressMutation(
            cartId = cartId,
            name = name,
            email = email,
            phoneNumber = phoneNumber,
            postalCode = postalCode,
            state = state,
            city = city,
            line1 = line1,
            line2 = Optional.Present(line2)
        )
        val response = service.apolloClient.mutation(op).execute()
        if (response.hasErrors()) {
            throw GraphQLException(response.errors!!)
        } else {
            return response.data
        }
    }

    suspend fun getLiveEc(episodeId: String): LiveEcQuery.Data? {
        val op = LiveEcQuery(episodeId)
        val response = service.apolloClient.query(op).execute()
        if (response.hasErrors()) {
            throw GraphQLException(response.errors!!)
        } else {
            return response.data
        }
    }

    /**
     * Creates a merge token with no variables. The token in the returned data is what
     * `accountMerge` later expects.
     */
    suspend fun createAccountMergeToken(): CreateAccountMergeTokenMutation.Data? {
        val op = CreateAccountMergeTokenMutation()
        val response = service.apolloClient.mutation(op).execute()
        if (response.hasErrors()) {
            throw GraphQLException(response.errors!!)
        } else {
            return response.data
        }
    }

    /**
     * Like `getAccountInfoUrl`, this always asks for the Android platform's URL.
     */
    suspend fun getMigrationAccountUrl(): GetAccountMigrationUrlMutation.Data? {
        val op = GetAccountMigrationUrlMutation(Platform.ANDROID)
        val response = service.apolloClient.mutation(op).execute()
        if (response.hasErrors()) {
            throw GraphQLException(response.errors!!)
        } else {
            return response.data
        }
    }

    /**
     * `duration` and `offset` are passed as Doubles without range checks. Negative or overlong
     * values are left for the server to reject.
     */
    suspend fun clipArchiveStreaming(
        episodeId: String,
        duration: Double,
        offset: Double,
        specialTimeConstraintAgreement: Boolean?
    ): ClipArchiveStreamingMutation.Data? {
        val op = ClipArchiveStreamingMutation(
            episodeId = episodeId,
            duration = duration,
            offset = offset,
            specialTimeConstraintAgreement = Optional.presentIfNotNull(specialTimeConstraintAgreement)
        )
        val response = service.apolloClient.mutation(op).execute()
        if (response.hasErrors()) {
            throw GraphQLException(response.errors!!)
        } else {
            return response.data
        }
    }

    /**
     * Takes only the clip id. Whatever range was chosen in `clipArchiveStreaming` is looked up by
     * the server rather than resent.
     */
    suspend fun reclipArchiveStreaming(specialClipId: String): ReclipArchiveStreamingMutation.Data? {
        val op = ReclipArchiveStreamingMutation(specialClipId)
        val response = service.apolloClient.mutation(op).execute()
        if (response.hasErrors()) {
            throw GraphQLException(response.errors!!)
        } else {
            return response.data
        }
    }

    suspend fun getLiveCafeOrders(cursor: String?): LiveCafeOrdersQuery.Data? {
        // `presentIfNotNull` gives the same result as the explicit if/else used by the other paged
        // methods: null is omitted, and any string such as "o1" is sent.
        val op = LiveCafeOrdersQuery(Optional.presentIfNotNull(cursor))
        val response = service.apolloClient.query(op).execute()
        if (response.hasErrors()) {
            throw GraphQLException(response.errors!!)
        } else {
            return response.data
        }
    }

    suspend fun getLiveCafeOrderDetail(id: String): LiveCafeOrderDetailQuery.Data? {
        val op = LiveCafeOrderDetailQuery(id)
        val response = service.apolloClient.query(op).execute()
        if (response.hasErrors()) {
            throw GraphQLException(response.errors!!)
        } else {
            return response.data
        }
    }

    /**
     * The reservation id is sent unchanged, and the result returns whatever URL fields
     * `GenerateLiveCafePrepaymentUrlMutation.Data` defines. Failures reach the caller only as
     * `GraphQLException`.
     */
    suspend fun generateLiveCafePrepaymentUrl(reservationUniqueId: String): GenerateLiveCafePrepaymentUrlMutation.Data? {
        val op = GenerateLiveCafePrepaymentUrlMutation(reservationUniqueId)
        val response = service.apolloClient.mutation(op).execute()
        if (response.hasErrors()) {
            throw GraphQLException(response.errors!!)
        } else {
            return response.data
        }
    }
}
