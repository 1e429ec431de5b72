/*
 * Defines a paginated GraphQL query that lists paid, non-cancelled live cafe orders in descending
 * ID order. The filters and ordering are fixed in the query text, and only the page cursor varies.
 * A caller starts with the default absent cursor, then passes the previous page's
 * PageInfo.endCursor as cursor for as long as hasNextPage is true. serializeVariables sends the
 * cursor only when it is present, and adapter() parses each response into Data, whose edges carry
 * the shared order fragment in Node.
 */
package app.graphql.operations

import com.apollographql.apollo3.api.CompiledField

import app.fragments.LiveCafeOrderFields
import app.graphql.adapter.LiveCafeOrdersAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present

data class LiveCafeOrdersQuery(
    val cursor: Optional<String> = Optional.Absent,
) : Query<LiveCafeOrdersQuery.Data> {

    override fun id(): String =
        "d87638b64b1c6964609b121c4dc1fd321c5f9e3e489728e7916cf71887ff2457"

    override fun name(): String = "LiveCafeOrders"

    override fun document(): String =
        "query LiveCafeOrders(\$cursor: String) { liveCafeOrders(isPaid: true, isCancelled: false, orderBy: { orderDirection: DESC orderOrderField: ID } , after: \$cursor) { edges { node { __typename ...liveCafeOrderFields } } pageInfo { endCursor hasNextPage } } }  fragment liveCafeOrderFields on LiveCafeOrder { id paidAt uniqueId status paymentMethod expiresAt episode { teachers { iconImageUrl(geometry: {  } , format: JPG) } } eventPeriod { event { name } startsAt endsAt } }"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // When cursor is Absent nothing is written, so the query runs with $cursor unset and after
        // receives no value, which is how the first page is requested.
        if (cursor is Optional.Present) {
            writer.name("cursor")
            StringAdapter.present().toJson(writer, customScalarAdapters, cursor)
        }
    }

    override fun rootField(): CompiledField = CompiledOperation.root("Query")

    /**
     * Parsing is delegated to LiveCafeOrdersAdapter, wrapped with obj(false) to handle Data as an
     * object.
     */
    override fun adapter(): Adapter<Data> = LiveCafeOrdersAdapter.obj(false)

    data class Data(
        /**
         * A list of orders
         */
        val liveCafeOrders: LiveCafeOrders,
    ) : Query.Data

    data class Edge(
        val node: Node?,
    )

    /**
     * Both edges and each Edge.node are nullable, so collecting orders takes two null checks,
     * while pageInfo is always present.
     */
    data class LiveCafeOrders(
        /**
         * A list of edges.
         */
        val edges: List<Edge>?,
        /**
         * Information to aid in pagination.
         */
        val pageInfo: PageInfo,
    )

    /**
     * An object with an ID.
     */
    data class Node(
        val __typename: String,
        val liveCafeOrderFields: LiveCafeOrderFields?,
    )

    /**
     * endCursor feeds the next query's cursor, and it is nullable, so a caller should stop or
     * handle null even if hasNextPage is true.
     */
    data class PageInfo(
        /**
         * When paginating forwards, the cursor to continue.
         */
        val endCursor: String?,
        /**
         * When paginating forwards, are there more items?
         */
        val hasNextPage: Boolean,
    )
}
