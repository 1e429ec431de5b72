/*
 * Defines a GraphQL query that fetches one live cafe order by its ID through the generic node
 * lookup and maps the response into nested data classes. The caller supplies liveCafeOrderId,
 * which serializeVariables writes as the only variable, while name(), id() and document() identify
 * the operation and carry its text. adapter() turns the response into Data, whose tree mirrors the
 * selection set. Node holds an optional OnLiveCafeOrder, present only when the returned object is
 * a LiveCafeOrder, and each OrderItem's Product likewise carries an optional OnLiveCafeProduct for
 * the product-specific name and summary.
 */
package app.graphql.operations

import com.apollographql.apollo3.api.CompiledField

import app.fragments.LiveCafeOrderFields
import app.graphql.adapter.NodeWrapperAdapter6
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class LiveCafeOrderDetailQuery(
    val liveCafeOrderId: String,
) : Query<LiveCafeOrderDetailQuery.Data> {

    /**
     * Constant identifier for this operation, kept alongside the query text it belongs to.
     */
    override fun id(): String =
        "c4d28f3eedb37892c415a36896ab7efac39fddb439128762477adba24403825f"

    override fun name(): String = "LiveCafeOrderDetail"

    override fun document(): String =
        "query LiveCafeOrderDetail(\$liveCafeOrderId: ID!) { node(id: \$liveCafeOrderId) { __typename ... on LiveCafeOrder { __typename ...liveCafeOrderFields totalPrice participants orderItems { id quantity product { __typename id ... on LiveCafeProduct { name summary } images { id imageUrl(geometry: {  } , format: JPG) } } } } } }  fragment liveCafeOrderFields on LiveCafeOrder { id paidAt uniqueId status paymentMethod expiresAt episode { teachers { iconImageUrl(geometry: {  } , format: JPG) } } eventPeriod { event { name } startsAt endsAt } }"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The name must match the $liveCafeOrderId declared in document(), so renaming one means
        // renaming both; StringAdapter writes the value as a plain JSON string for the ID! type.
        writer.name("liveCafeOrderId")
        StringAdapter.toJson(writer, customScalarAdapters, liveCafeOrderId)
    }

    override fun rootField(): CompiledField = CompiledOperation.root("Query")

    /**
     * Response parsing is delegated to NodeWrapperAdapter6, wrapped with obj(false) to read and
     * write Data as an object.
     */
    override fun adapter(): Adapter<Data> = NodeWrapperAdapter6.obj(false)

    /**
     * node is nullable, so callers must handle a response with no object for the requested ID
     * before reading any order data.
     */
    data class Data(
        val node: Node?,
    ) : Query.Data

    /**
     * An object with an ID.
     */
    data class Node(
        val __typename: String,
        val onLiveCafeOrder: OnLiveCafeOrder?,
    )

    /**
     * Fields from the shared liveCafeOrderFields fragment are grouped under liveCafeOrderFields
     * instead of being copied here, so list and detail screens can share that type.
     */
    data class OnLiveCafeOrder(
        val __typename: String,
        val totalPrice: Int,
        val participants: Int,
        val orderItems: List<OrderItem>,
        val liveCafeOrderFields: LiveCafeOrderFields,
    )

    data class Image(
        val id: String,
        /**
         * 画像のURL
         */
        val imageUrl: String,
    )

    data class OnLiveCafeProduct(
        /**
         * 商品名
         */
        val name: String,
        /**
         * 概要
         */
        val summary: String,
    )

    data class OrderItem(
        /**
         * ID
         */
        val id: String,
        /**
         * 注文した数量
         */
        val quantity: Int,
        val product: Product,
    )

    /**
     * images and id are selected for every product type, while onLiveCafeProduct is null unless
     * the product is a LiveCafeProduct.
     */
    data class Product(
        val __typename: String,
        /**
         * ID
         */
        val id: String,
        /**
         * 商品に紐づく画像
         */
        val images: List<Image>,
        val onLiveCafeProduct: OnLiveCafeProduct?,
    )
}
