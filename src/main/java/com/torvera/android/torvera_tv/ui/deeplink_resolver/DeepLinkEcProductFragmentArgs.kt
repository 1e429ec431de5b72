/*
 * Converts the EC product destination's single required Int between a Bundle and a typed object.
 * fromBundle throws IllegalArgumentException when productId is absent.
 */
package com.torvera.android.torvera_tv.ui.deeplink_resolver

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

/** Safe-Args arguments of deepLink_ec_product (xml/deeplink_resolver_nav_graph): the EC product rule to open. */
public data class DeepLinkEcProductFragmentArgs(
  public val productId: Int,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("productId", this.productId)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): DeepLinkEcProductFragmentArgs {
      bundle.setClassLoader(DeepLinkEcProductFragmentArgs::class.java.classLoader)
      val __productId : Int
      if (bundle.containsKey("productId")) {
        // getInt returns 0 for a missing key, so presence is checked first. A productId actually
        // stored as 0 is still accepted.
        __productId = bundle.getInt("productId")
      } else {
        throw IllegalArgumentException("Required argument \"productId\" is missing and does not have an android:defaultValue")
      }
      return DeepLinkEcProductFragmentArgs(__productId)
    }
  }
}
