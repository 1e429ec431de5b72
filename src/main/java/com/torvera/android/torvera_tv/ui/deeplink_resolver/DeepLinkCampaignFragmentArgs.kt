/*
 * Converts the campaign deep-link destination's two required strings between a Bundle and a typed
 * object. toBundle writes both under their argument names. fromBundle reads them back and throws
 * IllegalArgumentException when either key is missing or holds null, so a bundle made by toBundle
 * reads back equal.
 */
package com.torvera.android.torvera_tv.ui.deeplink_resolver

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

/** Safe-Args arguments of deep_link_campaign (xml/deeplink_resolver_nav_graph): the campaign and its serial code. */
public data class DeepLinkCampaignFragmentArgs(
  public val campaignId: String,
  public val source: String,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("campaignId", this.campaignId)
    result.putString("source", this.source)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): DeepLinkCampaignFragmentArgs {
      // The class loader is set before any read, so the bundle unparcels its contents with this
      // class's loader.
      bundle.setClassLoader(DeepLinkCampaignFragmentArgs::class.java.classLoader)
      val __campaignId : String?
      if (bundle.containsKey("campaignId")) {
        __campaignId = bundle.getString("campaignId")
        // containsKey is not enough on its own: a key stored with a null value passes it, but
        // getString then returns null.
        if (__campaignId == null) {
          throw IllegalArgumentException("Argument \"campaignId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"campaignId\" is missing and does not have an android:defaultValue")
      }
      val __source : String?
      if (bundle.containsKey("source")) {
        __source = bundle.getString("source")
        if (__source == null) {
          throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
      }
      return DeepLinkCampaignFragmentArgs(__campaignId, __source)
    }
  }
}
