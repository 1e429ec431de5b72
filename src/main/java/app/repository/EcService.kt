/*
 * Declares the shop operations: cart, address, product URL, special-shop panels, orders and
 * payment. All of them suspend except observeEcStatus, which returns a Flow of paged receipts for
 * collectors to observe.
 */
package app.repository

import androidx.paging.PagingData
import app.live.EcReceipt
import app.live.EcReceiptDetail
import app.live.PaymentMethod
import com.torvera.android.torvera_tv.core.data.model.Cart
import com.torvera.android.torvera_tv.core.data.model.CartDetail
import com.torvera.android.torvera_tv.core.data.model.EcOrderEntity
import com.torvera.android.torvera_tv.core.data.model.EcProductUrl
import com.torvera.android.torvera_tv.core.data.model.SpecialShopPanel
import kotlinx.coroutines.flow.Flow
import shop.SpecialShopProduct
import shop.V3Cart

interface EcService {
    suspend fun getCart(): Cart

    suspend fun getCartDetail(): CartDetail

    /**
     * The result is typed Any, so callers must cast it to use it.
     */
    suspend fun getAddress(zipCode: String): Any

    /**
     * Of the address fields, only phoneNumber may be null.
     */
    suspend fun updateAddress(
        shopId: Int,
        zipCode: String,
        prefecture: String,
        city: String,
        line1: String,
        line2: String,
        firstName: String,
        lastName: String,
        phoneNumber: String?,
    )

    suspend fun deleteCartItem(itemId: Int)

    suspend fun clearCart(shopId: Int): Any

    suspend fun getEcProductUrl(productId: Int): EcProductUrl

    /**
     * A single call returns both the special-shop product and its cart.
     */
    suspend fun login(productKey: String): Pair<SpecialShopProduct, V3Cart>

    suspend fun getSpecialShopPanels(productId: Int, cartId: Int): List<SpecialShopPanel>

    suspend fun getEcOrderStatus(receiptId: Int): EcReceiptDetail

    /**
     * The call itself does no I/O. Receipts load page by page as the Flow is collected.
     */
    fun observeEcStatus(orderId: Int): Flow<PagingData<EcReceipt>>

    suspend fun postEcPayment(orderId: Int, payment: PaymentMethod)

    suspend fun getEcOrder(orderId: Int, ecOrderId: Int): EcOrderEntity

    suspend fun getEcPaymentToken(orderId: Int, paymentType: String): Any
}
