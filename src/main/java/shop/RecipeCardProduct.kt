/*
 * Holds one product as immutable data: id, image URLs, text fields, postage, price, publication
 * status, optional gmBenefits texts, storage kind, shipping and warning text, a maximumQuantity
 * and an optional preferred image. All fields are plain values, so equality and copy come from the
 * data class. The only derived value is formattedPrice, which is built from price each time it is
 * read. A companion keeps a fixed list of three sample instances.
 */
package shop

import app.model.ProductPublicationStatus
import app.model.StorageKind

data class RecipeCardProduct(
    val id: String,
    val imageUrls: List<String>,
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
    val maximumQuantity: Int,
    val preferredImageUrl: String?
) {
    /**
     * The value is recomputed on every read. "%,d" inserts the grouping separators of the default
     * format locale, and a space and the yen sign follow, so a price of 1980 gives "1,980 円" under
     * an English locale. A negative price keeps its minus sign.
     */
    val formattedPrice
        get() = "${String.format("%,d", price)} 円"

    /**
     * The three samples share a price of 1980, postage of 0 and maximumQuantity of 0. They differ
     * in id, name, image and status: the second is CLOSE and the other two are OPEN.
     */
    companion object {
        // Sample products for previews.
        private val samples = listOf(
            RecipeCardProduct(
                id = "1",
                imageUrls = emptyList(),
                name = "Aタイプ",
                summary = "summary",
                description = "description",
                postage = 0,
                price = 1980,
                publicationStatus = ProductPublicationStatus.OPEN,
                gmBenefits = null,
                gmBenefitsDescription = null,
                storageType = StorageKind.NORMAL,
                shipping = "shipping",
                warning = "warning",
                maximumQuantity = 0,
                preferredImageUrl = "https://staging.shop.example/images/ec_product_images_image/w=200/7.jpg?1590040386",
            ),

            RecipeCardProduct(
                id = "2",
                imageUrls = emptyList(),
                name = "Bタイプ",
                summary = "summary",
                description = "description",
                postage = 0,
                price = 1980,
                publicationStatus = ProductPublicationStatus.CLOSE,
                gmBenefits = null,
                gmBenefitsDescription = null,
                storageType = StorageKind.NORMAL,
                shipping = "shipping",
                warning = "warning",
                maximumQuantity = 0,
                preferredImageUrl = "https://staging.shop.example/images/ec_product_images_image/w=200/8.jpg?1590040398",
            ),

            RecipeCardProduct(
                id = "3",
                imageUrls = emptyList(),
                name = "Cタイプ",
                summary = "summary",
                description = "description",
                postage = 0,
                price = 1980,
                publicationStatus = ProductPublicationStatus.OPEN,
                gmBenefits = null,
                gmBenefitsDescription = null,
                storageType = StorageKind.NORMAL,
                shipping = "shipping",
                warning = "warning",
                maximumQuantity = 0,
                preferredImageUrl = "https://staging.shop.example/images/ec_product_images_image/w=200/9.jpg?1590040398",
            ),
        )
    }
}
