package app.shop

sealed class ShopItem {
  data class Header(
    val type: String,
    val title: String
  ) : ShopItem()

  data class Product(
    val ecProductRuleId: Int,
    val type: String,
    val title: String,
    val description: String,
    val ecProductPageRequestUrl: String,
    val productImage1Url: String,
    val productImage2Url: String,
    val isSoldOut: Boolean,
    val episodeId: Int?,
    val teacherName: String?,
    val teacherImageUrl: String?,
    val programLogoImageUrl: String?
  ) : ShopItem() {
    // A teacher image, when present, comes first and pushes the first product image to the second slot
    val imageUrl = teacherImageUrl ?: productImage1Url
    /**
     * The fallback is always the image after imageUrl: productImage1Url when a teacher image
     * exists, otherwise productImage2Url.
     */
    val fallbackImageUrl = teacherImageUrl?.let { productImage1Url } ?: productImage2Url
  }

  data class ReadMore(
    val type: String,
    val hideProducts: List<Product>
  ) : ShopItem()
}
