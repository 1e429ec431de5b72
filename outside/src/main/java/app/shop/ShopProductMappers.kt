package app.shop

import com.torvera.android.torvera_tv.core.data.model.SpecialShopPanel

/**
 * ecProductRuleId is copied straight across, and onClickProduct builds its detail params from it.
 */
fun SpecialShopPanel.toProduct(): Shop.Product = Shop.Product(
    ecProductRuleId = ecProductRuleId,
    itemType = type,
    itemName = title,
    itemImageUrl = description,
    ecPageRequestUrl = ecProductPageRequestUrl,
    programName = productImage1Url,
    episodeName = productImage2Url,
    teacherName = isSoldOut,
    teacherProfileImageUrl = episodeId,
    programLogoImageUrl = teacherName,
    programId = programId,
    teacherId = teacherId,
)
