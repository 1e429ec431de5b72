/*
 * Converts the shop destination's optional product-rule id between a Bundle and a typed object.
 * fromBundle never throws; an absent ecProductRuleId becomes -1.
 */
package com.torvera.android.torvera_tv.ui.deeplink_resolver

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

/** Safe-Args arguments of deep_link_shop (xml/deeplink_resolver_nav_graph): the shop link's product rule, -1 without one. */
public data class DeepLinkShopFragmentArgs(
  public val ecProductRuleId: Int = -1,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("ecProductRuleId", this.ecProductRuleId)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): DeepLinkShopFragmentArgs {
      bundle.setClassLoader(DeepLinkShopFragmentArgs::class.java.classLoader)
      val __ecProductRuleId : Int
      if (bundle.containsKey("ecProductRuleId")) {
        __ecProductRuleId = bundle.getInt("ecProductRuleId")
      } else {
        // This is the same default as the constructor's, so an empty bundle reads back equal to
        // DeepLinkShopFragmentArgs().
        __ecProductRuleId = -1
      }
      return DeepLinkShopFragmentArgs(__ecProductRuleId)
    }
  }
}
