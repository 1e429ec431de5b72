/*
 * Immutable model of a product record read through Moshi: id, name, summary and preferred image
 * URL are required, while the description, the image list and the benefits explanation may be
 * null.
 */
package com.torvera.android.torvera_tv.core.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi resolves EcProductJsonAdapter for this annotated class, and that adapter decides which
 * keys may be absent or null.
 */
@JsonClass(generateAdapter = true)
data class EcProduct(
    @Json(name = "id") val id: Int,
    @Json(name = "name") val name: String,
    @Json(name = "summary") val summary: String,
    @Json(name = "description") val description: String?,
    @Json(name = "has_gm_benefits") val hasGmBenefits: Boolean,
    @Json(name = "gm_benefits_description") val gmBenefitsDescription: String?,
    @Json(name = "preferred_image_url") val preferredImageUrl: String,
    @Json(name = "ec_product_images") val ecProductImages: List<EcProductImage>?
)
