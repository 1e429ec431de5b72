/*
 * Implements AppPreferences on top of a PreferenceStore, where each property maps to a fixed
 * string key from the companion and its getter and setter forward to the store. Some values go
 * through the store's encrypted put and decrypted get, while user id, version code and
 * last-reviewed time use dedicated store accessors instead of keys. Campaign serials live in one
 * string set, which is read and rewritten whole on each add. Display flags are read with
 * getBoolean and set back to false by the reset methods, and clear hands off to the store's own
 * clear.
 */
package app.preferences

import app.preferences2.PreferenceStore
import app.preferences2.SharedPreferenceStore

class AppPreferencesImpl(store: SharedPreferenceStore) : AppPreferences {
  private val store: PreferenceStore = store

  override var snsEndpointArn: String?
    get() {
      // Checks contains first, so an absent key yields null without calling getDecrypted.
      return if (store.contains(KEY_SNS_ENDPOINT_ARN)) store.getDecrypted(KEY_SNS_ENDPOINT_ARN) else null
    }
    set(snsEndpointArn) {
      // Assigning null throws NullPointerException; any other value is written through the
      // encrypted writer.
      store.putEncryptedString(KEY_SNS_ENDPOINT_ARN, snsEndpointArn!!)
    }

  /**
   * Reports whether the key is present, unlike userId, which gives 0 when none is stored.
   */
  override val hasUserId: Boolean
    get() = store.contains(KEY_USER_ID)

  override var userId: Int
    get() = store.userId
    set(userId) {
      store.putUserId(userId)
    }

  override var cdid: String?
    get() {
      return if (store.contains(KEY_CDID)) store.getString(KEY_CDID) else null
    }
    set(cdid) {
      store.putString(KEY_CDID, cdid)
    }

  override var userProfileName: String?
    get() {
      return store.getString(KEY_USER_PROFILE_NAME)
    }
    set(userProfileName) {
      store.putString(KEY_USER_PROFILE_NAME, userProfileName)
    }

  override var userProfileIconUrl: String?
    get() {
      return store.getString(KEY_USER_PROFILE_ICON_URL)
    }
    set(userProfileIconUrl) {
      store.putString(KEY_USER_PROFILE_ICON_URL, userProfileIconUrl)
    }

  override var messageToken: String?
    get() {
      // Unlike snsEndpointArn there is no contains check, so an absent token is whatever
      // getDecrypted returns.
      return store.getDecrypted(KEY_MESSAGE_TOKEN)
    }
    set(messageToken) {
      store.putEncryptedString(KEY_MESSAGE_TOKEN, messageToken!!)
    }

  override fun setLastReviewedAppVersion(version: String) {
    // Write-only in this class; the version is stored encrypted and no getter reads it back here.
    store.putEncryptedString(KEY_LAST_APP_REVIEWED_VERSION, version)
  }

  override var timestamp: Long?
    get() {
      // Uses dedicated store accessors rather than a key; assigning null throws at the non-null
      // assertion in the setter.
      return store.getLastReviewedAt()
    }
    set(timestamp) {
      store.putLastReviewedAt(timestamp!!)
    }

  override val isFavoriteNotRegisteredAlertShown: Boolean
    get() {
      // Read with getBoolean; the matching reset method below writes false back under the same
      // key.
      return store.getBoolean(KEY_IS_SHOW_FAVORITE_NOT_REGISTERED_ALERT)
    }

  override val isProfileNotRegisteredAlertShown: Boolean
    get() {
      return store.getBoolean(KEY_IS_SHOW_PROFILE_NOT_REGISTERED_ALERT)
    }

  override val isGmStampButtonShown: Boolean
    get() {
      return store.getBoolean(KEY_IS_SHOW_GM_STAMP_BUTTON)
    }

  override val isStudioViewGuideShown: Boolean
    get() {
      return store.getBoolean(KEY_IS_SHOW_STUDIO_VIEW_GUIDE)
    }

  override val isSpecialClipGuideShown: Boolean
    get() {
      return store.getBoolean(KEY_IS_SHOW_GUIDE_FOR_SPECIAL_CLIP)
    }

  override var versionCode: Int
    get() {
      return store.versionCode
    }
    set(versionCode) {
      store.putVersionCode(versionCode)
    }

  override var generalTermsOfServiceAgreementDate: String?
    get() {
      return store.getString(KEY_GENERAL_TERMS_OF_SERVICE_AGREEMENT_DATE)
    }
    set(generalTermsOfServiceAgreementDate) {
      store.putString(KEY_GENERAL_TERMS_OF_SERVICE_AGREEMENT_DATE, generalTermsOfServiceAgreementDate)
    }

  override var selectedVariantStreamName: String?
    get() {
      return store.getString(KEY_SELECTED_VARIANT_STREAM_NAME)
    }
    set(streamName) {
      store.putString(KEY_SELECTED_VARIANT_STREAM_NAME, streamName)
    }

  public override fun addCampaignSerial(campaignCode: String, serialCode: String) {
    // Reads the whole stored set, treating a missing one as empty, copies it, adds the composed
    // key and writes the full set back; for campaign A1 and serial 42 it adds "A1-42", and adding
    // the same pair twice leaves the set unchanged.
    val orDefault: Set<String> = store.campaignSerials ?: emptySet()
    // Works on a new mutable copy instead of changing the set returned by the store.
    val set: MutableSet<String> = orDefault.toMutableSet()
    val key: String = composeKey(campaignCode, serialCode)
    set.add(key)
    store.putCampaignSerials(set)
  }

  override fun isCampaignSerialAbsent(campaignCode: String, serialCode: String): Boolean {
    val orDefault: Set<String> = store.campaignSerials ?: emptySet()
    val key: String = composeKey(campaignCode, serialCode)
    // Matches the exact composed key, so the same serial under another campaign still counts as
    // absent.
    return !orDefault.contains(key)
  }

  override fun clearMessageToken() {
    store.remove(KEY_MESSAGE_TOKEN)
  }

  override fun resetFavoriteAlert() {
    store.putFalse(KEY_IS_SHOW_FAVORITE_NOT_REGISTERED_ALERT)
  }

  override fun resetProfileAlert() {
    store.putFalse(KEY_IS_SHOW_PROFILE_NOT_REGISTERED_ALERT)
  }

  override fun resetGmStampButton() {
    store.putFalse(KEY_IS_SHOW_GM_STAMP_BUTTON)
  }

  override fun resetStudioViewGuide() {
    store.putFalse(KEY_IS_SHOW_STUDIO_VIEW_GUIDE)
  }

  override fun resetSpecialClipGuide() {
    store.putFalse(KEY_IS_SHOW_GUIDE_FOR_SPECIAL_CLIP)
  }

  override fun clearUserId() {
    // Removing the key makes hasUserId false.
    store.remove(KEY_USER_ID)
  }

  override fun clear() {
    store.clear()
  }

  companion object {
    /**
     * Stored data is saved under these exact strings; changing one means existing values are no
     * longer found under the new key.
     */
    private const val KEY_USER_ID: String= "KEY_USER_ID"
    private const val KEY_SNS_ENDPOINT_ARN: String= "KEY_SNS_ENDPOINT_ARN"
    private const val KEY_CDID: String= "KEY_CDID"
    private const val KEY_USER_PROFILE_NAME: String= "KEY_USER_PROFILE_NAME"
    private const val KEY_USER_PROFILE_ICON_URL: String= "KEY_USER_PROFILE_ICON_URL"
    private const val KEY_MESSAGE_TOKEN: String= "KEY_MESSAGE_TOKEN"
    private const val KEY_LAST_APP_REVIEWED_VERSION: String= "key_last_app_reviewed_version"
    private const val KEY_IS_SHOW_FAVORITE_NOT_REGISTERED_ALERT: String= "key_is_show_favorite_not_registered_alert"
    private const val KEY_IS_SHOW_PROFILE_NOT_REGISTERED_ALERT: String= "key_is_show_profile_not_registered_alert"
    private const val KEY_IS_SHOW_GM_STAMP_BUTTON: String= "key_is_show_gm_stamp_button"
    private const val KEY_IS_SHOW_STUDIO_VIEW_GUIDE: String= "key_is_show_studio_view_guide"
    private const val KEY_IS_SHOW_GUIDE_FOR_SPECIAL_CLIP: String= "key_is_show_guide_for_special_clip"
    private const val KEY_GENERAL_TERMS_OF_SERVICE_AGREEMENT_DATE: String= "KEY_GENERAL_TERMS_OF_SERVICE_AGREEMENT_DATE"
    private const val KEY_SELECTED_VARIANT_STREAM_NAME: String= "KEY_SELECTED_VARIANT_STREAM_NAME"

    // Key under which a campaign/serial pair is stored in the serial set
    @JvmStatic
    fun composeKey(campaignCode: String, serialCode: String): String {
      return "$campaignCode-$serialCode"
    }
  }
}
