package app.billing

import billing2.ProductType

/**
 * Which of the checked product types the store supports.
 */
internal data class FeatureMap(val features: Map<ProductType, Boolean>)
