/*
 * Declares the app's stored settings: user identity, tokens, profile fields, review data, one-off
 * display flags and redeemed campaign serials, with reset and clear operations to undo them.
 */
package app.preferences

interface AppPreferences {
  var snsEndpointArn: String?

  val hasUserId: Boolean

  /** 0 when no user id is stored. */
  var userId: Int

  var cdid: String?

  var userProfileName: String?

  var userProfileIconUrl: String?

  var messageToken: String?

  fun setLastReviewedAppVersion(version: String)

  var timestamp: Long?

  val isFavoriteNotRegisteredAlertShown: Boolean

  val isProfileNotRegisteredAlertShown: Boolean

  val isGmStampButtonShown: Boolean

  val isStudioViewGuideShown: Boolean

  val isSpecialClipGuideShown: Boolean

  var versionCode: Int

  var generalTermsOfServiceAgreementDate: String?

  var selectedVariantStreamName: String?

  fun addCampaignSerial(campaignCode: String, serialCode: String)

  /**
   * True when addCampaignSerial has not yet recorded this exact campaign and serial pair.
   */
  fun isCampaignSerialAbsent(campaignCode: String, serialCode: String): Boolean

  fun clearMessageToken()

  fun resetFavoriteAlert()

  fun resetProfileAlert()

  fun resetGmStampButton()

  fun resetStudioViewGuide()

  fun resetSpecialClipGuide()

  fun clearUserId()

  fun clear()
}
