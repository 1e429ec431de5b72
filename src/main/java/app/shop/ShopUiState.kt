/*
 * Shop list contents with loading, error and product-URL-loading flags.
 */
package app.shop

data class ShopUiState(
    val shops: List<ShopItem> = emptyList(),
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val isLoadingProductUrl: Boolean = false,
)
