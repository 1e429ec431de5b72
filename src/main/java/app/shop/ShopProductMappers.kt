/*
 * Turns a SpecialShopPanel model into a ShopItem.Product for the shop list, copying each field one
 * to one into the same-named property.
 */
package app.shop

import com.torvera.android.torvera_tv.core.data.model.SpecialShopPanel

fun SpecialShopPanel.toProduct(): ShopItem.Product = ShopItem.Product(
    ecProductRuleId = ecProductRuleId,
    type = type,
    title = title,
    description = description,
    ecProductPageRequestUrl = ecProductPageRequestUrl,
    productImage1Url = productImage1Url,
    productImage2Url = productImage2Url,
    isSoldOut = isSoldOut,
    episodeId = episodeId,
    teacherName = teacherName,
    teacherImageUrl = teacherImageUrl,
    programLogoImageUrl = programLogoImageUrl,
)
