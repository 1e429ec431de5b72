/*
 * Adjusts one product's quantity in a view model's selected items. It asks the EC repository for a
 * cart using the change in quantity, then stores that cart and the new quantity in the UI state.
 * GraphQL error codes map to message resources, and every path ends with the screen marked Loaded.
 */
package app.productcart

import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.graphql.GraphQLException
import app.screen.ScreenState
import shop.V3Cart
import timber.log.Timber
import kotlin.coroutines.cancellation.CancellationException

class UpdateSelectedItemAction(
    private val viewModel: EpisodeEcProductRulesViewModel,
    private val productId: String,
    private val quantity: Int
) {
    suspend fun run() {
        try {
            val uiState = viewModel.getUiState()
            // The baseline is the selected quantity, else the ordered quantity, else 0.
            val prevQuantity = uiState.content.selectedItems[productId] ?: uiState.content.orderItems[productId] ?: 0
            // Sends only the difference: with 2 already selected and a quantity of 5, it passes 3.
            val cart = viewModel.ecRepository.getEcPaymentToken(quantity - prevQuantity, productId) as V3Cart
            viewModel.loadingEvent.value = true
            viewModel.uiState.value = viewModel.getUiState().copy(
                cart = cart,
                content = viewModel.getUiState().content.copy(
                    selectedItems = viewModel.getUiState().content.selectedItems + Pair(productId, quantity)
                )
            )
        } catch (t:GraphQLException) {
            Timber.w(t)
            viewModel.selectedIndexEvent.value = when(t.errors.firstOrNull()?.extensions?.get("code")){
                "PRODUCT_CLOSED" ->R.string.variation_item_sale_over
                "PRODUCT_OUT_OF_STOCK" ->R.string.variation_item_zero_inventories
                else -> R.string.ec_error_message
            }
        } catch (t: CancellationException) {
            // Rethrown so that cancellation is not reported as an error message.
            throw t
        } catch (t: Exception) {
            Timber.w(t)
            viewModel.selectedIndexEvent.value = R.string.ec_error_message
        } finally {
            viewModel.uiState.value = viewModel.getUiState().copy(screenState = ScreenState.Loaded)
        }
    }
}
