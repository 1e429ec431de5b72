/*
 * Describes a product sold in a special shop, with its text, pricing, storage and publication
 * fields, and formats its yen price for display. The companion object holds two sample products
 * that share almost every value, so code and previews can show both an open and a closed listing.
 */
package shop

import app.model.ProductPublicationStatus
import app.model.StorageKind

/**
 * Price and postage are whole yen as Int, and the nullable benefit fields may be absent.
 */
data class SpecialShopProduct(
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
) {
    fun formatPrice(): String {
        // The %,d pattern adds the default locale's grouping separator, so a price of 1_980 gives
        // "1,980 円" under an English or Japanese locale.
        return String.format("%,d", price) + " 円"
    }

    companion object {
        /**
         * This sample is open, ships with postage 0 and has maximumQuantity 0.
         */
        val TEST_PRODUCT = SpecialShopProduct(
            id = "1",
            imageUrls = listOf(
                "https://staging.example/images/ec_product_images_image/w=200/7.jpg?1590040386",
                "https://staging.example/images/ec_product_images_image/w=200/8.jpg?1590040398",
            ),
            name = "山田花子さんプロデュース　夏！ホットなハナコ商店セット",
            summary = "summary",
            description = "description",
            postage = 0,
            price = 1_980,
            publicationStatus = ProductPublicationStatus.OPEN,
            gmBenefits = null,
            gmBenefitsDescription = null,
            storageType = StorageKind.NORMAL,
            shipping = "shipping",
            warning = "warning",
            maximumQuantity = 0
        )

        /**
         * This sample differs from TEST_PRODUCT only in its id "2" and its CLOSE publication
         * status.
         */
        val TEST_CLOSED_PRODUCT = SpecialShopProduct(
            id = "2",
            imageUrls = listOf(
                "https://staging.example/images/ec_product_images_image/w=200/7.jpg?1590040386",
                "https://staging.example/images/ec_product_images_image/w=200/8.jpg?1590040398",
            ),
            name = "山田花子さんプロデュース　夏！ホットなハナコ商店セット",
            summary = "summary",
            description = "description",
            postage = 0,
            price = 1_980,
            publicationStatus = ProductPublicationStatus.CLOSE,
            gmBenefits = null,
            gmBenefitsDescription = null,
            storageType = StorageKind.NORMAL,
            shipping = "shipping",
            warning = "warning",
            maximumQuantity = 0
        )
    }
}
