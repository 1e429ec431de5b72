package app.billing

import billing2.ProductId

/**
 * The products one product-details query asks for.
 */
internal data class ProductDetailsCommand(val productIds: List<ProductId>)
