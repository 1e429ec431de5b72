package app.repository

import android.content.res.Resources
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import api.QuavoLixApi
import api.QuavoLixGraphqlClient
import app.analytics2.ComposeUtils.buildGlobalId
import app.live.EcReceipt
import app.live.EcReceiptDetail
import app.live.PaymentMethod
import com.google.firebase.auth.FirebaseAuth
import com.torvera.android.torvera_tv.core.data.api.entities.EcReceiptEntity
import com.torvera.android.torvera_tv.core.data.model.Address
import com.torvera.android.torvera_tv.core.data.model.Cart
import com.torvera.android.torvera_tv.core.data.model.CartDetail
import com.torvera.android.torvera_tv.core.data.model.EcOrderEntity
import com.torvera.android.torvera_tv.core.data.model.EcProductUrl
import com.torvera.android.torvera_tv.core.data.model.SpecialShopPanel
import kotlinx.coroutines.flow.Flow
import mapper.toV3Cart
import retrofit2.HttpException
import retrofit2.Response
import shop.SpecialShopProduct
import shop.V3Cart

/**
 * The shop's repository behind [EcService] (the split-out bodies GetAddressSuspend, PostEcPaymentSuspend
 * and UpdateCartSuspend, which its members call, name it with these two members): the cart, orders, payment and
 * receipts over the REST API, the shipping address and the special-shop cart over GraphQL.
 */
class EcDataRepository(
    val service: QuavoLixApi,
    val graphqlClient: QuavoLixGraphqlClient,
) : EcService {
    override suspend fun getCart(): Cart = service.getCart()

    override suspend fun getCartDetail(): CartDetail = service.getCartDetail()

    override suspend fun getAddress(zipCode: String): Address = GetAddressSuspend(this, zipCode)()

    /** Registers the address on the cart [shopId] (RegisterShippingAddressMutation), with the signed-in user's email. */
    override suspend fun updateAddress(
        shopId: Int,
        zipCode: String,
        prefecture: String,
        city: String,
        line1: String,
        line2: String,
        firstName: String,
        lastName: String,
        phoneNumber: String?,
    ) {
        graphqlClient.postShippingAddress(
            cartId = buildGlobalId(shopId, "SpecialShopOrder"),
            name = "$lastName $firstName".trim(),
            email = FirebaseAuth.getInstance().currentUser?.email.orEmpty(),
            phoneNumber = phoneNumber.orEmpty(),
            postalCode = zipCode,
            state = prefecture,
            city = city,
            line1 = line1,
            line2 = line2,
        )
    }

    override suspend fun deleteCartItem(itemId: Int) {
        service.deleteCartOrder(itemId).orThrow()
    }

    /**
     * The EC product rules of the episode [shopId] with the viewer's cart (an [EcProductRuleList]; its only caller,
     * the older product-rules screen's view model, reads these), images sized for the screen's width.
     */
    override suspend fun clearCart(shopId: Int): Any =
        service.getEcProductRuleList(shopId, Resources.getSystem().displayMetrics.widthPixels)

    override suspend fun getEcProductUrl(productId: Int): EcProductUrl = service.getEcProductUrl(productId)

    /** The special-shop product [productKey] (a global id) and the viewer's cart (SpecialShopProductDetailQuery). */
    override suspend fun login(productKey: String): Pair<SpecialShopProduct, V3Cart> {
        val data = requireNotNull(graphqlClient.getSpecialShopProductDetail(productKey))
        val product = requireNotNull(data.node?.onSpecialShopProduct) { "product $productKey not found" }
        val fields = product.specialShopProductDetailFields.baseSpecialShopProductFields
        val cart = requireNotNull(data.cart).onSpecialShopOrder.specialShopOrderFields
        return SpecialShopProduct(
            id = fields.id,
            imageUrls = product.specialShopProductDetailFields.images.map { it.imageUrl },
            name = fields.name,
            summary = fields.summary,
            description = fields.description,
            postage = fields.postage,
            price = fields.price,
            publicationStatus = fields.publicationStatus,
            gmBenefits = fields.gmBenefits,
            gmBenefitsDescription = fields.gmBenefitsDescription,
            storageType = fields.storageType,
            shipping = fields.shipping,
            warning = fields.warning,
            maximumQuantity = product.maximumQuantity,
        ) to cart.toV3Cart()
    }

    override suspend fun getSpecialShopPanels(productId: Int, cartId: Int): List<SpecialShopPanel> =
        service.getSpecialShopPanels(productId, cartId, cartId)

    override suspend fun getEcOrderStatus(receiptId: Int): EcReceiptDetail = service.getEcReceipt(receiptId).let {
        EcReceiptDetail(
            id = it.id,
            paidAt = it.paidAt,
            totalPrice = it.totalPrice,
            totalQuantity = it.totalQuantity,
            subtotalPrice = it.subtotalPrice,
            appliedPostage = it.appliedPostage,
            orderCode = it.orderCode,
            productImage = it.ecOrders.firstOrNull()?.ecProduct?.preferredImageUrl.orEmpty(),
            paymentMethod = it.paymentMethod,
            paymentUrl = it.paymentUrl,
            ecOrders = it.ecOrders,
            status = it.status,
        )
    }

    /** The receipts, newest first, page by page (the server's Link header names the next page); [orderId] is the image width. */
    override fun observeEcStatus(orderId: Int): Flow<PagingData<EcReceipt>> =
        Pager(PagingConfig(pageSize = PAGE_SIZE)) { ReceiptPagingSource(orderId) }.flow

    override suspend fun postEcPayment(orderId: Int, payment: PaymentMethod) = PostEcPaymentSuspend(this, orderId, payment)()

    /** Changes the quantity of the product rule [orderId] in the cart by [ecOrderId]; returns the changed order. */
    override suspend fun getEcOrder(orderId: Int, ecOrderId: Int): EcOrderEntity = service.updateCartOrderQuantity(orderId, ecOrderId)

    /**
     * Adds [orderId] (a quantity) of the special-shop product [paymentType] (its global id) to the cart
     * (UpdateCartMutation, through UpdateCartSuspend); returns the updated cart as a [V3Cart].
     */
    override suspend fun getEcPaymentToken(orderId: Int, paymentType: String): Any =
        requireNotNull(UpdateCartSuspend(this, paymentType, orderId)())

    private fun <T> Response<T>.orThrow(): Response<T> = also { if (!it.isSuccessful) throw HttpException(it) }

    private inner class ReceiptPagingSource(private val imageWidth: Int) : PagingSource<String, EcReceipt>() {
        override fun getRefreshKey(state: PagingState<String, EcReceipt>): String? = null

        override suspend fun load(params: LoadParams<String>): LoadResult<String, EcReceipt> = try {
            val key = params.key
            val response = if (key == null) service.getEcReceipts(1, PAGE_SIZE, imageWidth) else service.getEcReceiptsByUrl(key)
            response.orThrow()
            val next = response.headers()["Link"]?.let { NEXT_LINK.find(it)?.groupValues?.get(1) }
            LoadResult.Page(response.body().orEmpty().map(EcReceiptEntity::toModel), null, next)
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    private companion object {
        const val PAGE_SIZE = 20
    }
}

/** The next page's address in a paged answer's `Link` header (its query may hold commas). */
internal val NEXT_LINK = Regex("<([^>]*)>;\\s*rel=\"next\"")
