/*
 * Product summary fragment: typename, images, nullable open and close times, and nested base
 * product fields.
 */
package app.fragments

import java.time.OffsetDateTime

data class SpecialShopProductFields(
    val __typename: String,
    val images: List<Image>,
    val openedAt: OffsetDateTime?,
    val closedAt: OffsetDateTime?,
    val baseSpecialShopProductFields: BaseSpecialShopProductFields,
) {
  data class Image(
      val id: String,
      val imageUrl: String,
  )
}
