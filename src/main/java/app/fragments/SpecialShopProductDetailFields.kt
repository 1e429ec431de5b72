/*
 * Product detail fragment: typename, image list, and base product fields from the same JSON
 * object.
 */
package app.fragments

data class SpecialShopProductDetailFields(
    val __typename: String,
    val images: List<Image>,
    val baseSpecialShopProductFields: BaseSpecialShopProductFields,
) {
  data class Image(
      val id: String,
      val imageUrl: String,
  )
}
