/*
 * Converts the resolver destination's one required string, deeplink, between a Bundle and a typed
 * object. fromBundle rejects both a missing key and a null value with IllegalArgumentException.
 * DeeplinkResolverFragmentDirections writes the same key, so arguments built by its action read
 * back here.
 */
package com.torvera.android.torvera_tv.ui.deeplink_resolver

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

/** Safe-Args arguments of deeplink_resolver (xml/deeplink_resolver_nav_graph): the followed link's episode. */
public data class DeeplinkResolverFragmentArgs(
  public val deeplink: String,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("deeplink", this.deeplink)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): DeeplinkResolverFragmentArgs {
      bundle.setClassLoader(DeeplinkResolverFragmentArgs::class.java.classLoader)
      val __deeplink : String?
      if (bundle.containsKey("deeplink")) {
        __deeplink = bundle.getString("deeplink")
        if (__deeplink == null) {
          throw IllegalArgumentException("Argument \"deeplink\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"deeplink\" is missing and does not have an android:defaultValue")
      }
      return DeeplinkResolverFragmentArgs(__deeplink)
    }
  }
}
