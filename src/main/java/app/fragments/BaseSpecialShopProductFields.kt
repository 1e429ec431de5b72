/*
 * Holds a special shop product's fields as BaseSpecialShopProductFieldsAdapter reads and writes
 * them. Only gmBenefits and gmBenefitsDescription may be null, and postage and price are plain
 * integers.
 */
package app.fragments

import app.model.ProductPublicationStatus
import app.model.StorageKind

data class BaseSpecialShopProductFields(
    val id: String,
    val name: String,
    val summary: String,
    val description: String,
    val postage: Int,
    val price: Int,
    val publicationStatus: ProductPublicationStatus,
    val gmBenefits: String?,
    val gmBenefitsDescription: String?,
    val storageType: StorageKind,
    val shipping: String,
    val warning: String,
)
