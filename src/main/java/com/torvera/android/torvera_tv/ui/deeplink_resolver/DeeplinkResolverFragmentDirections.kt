/*
 * Builds the NavDirections for action_deeplink_resolver. Because both the outer constructor and
 * the action class are private, the companion's actionDeeplinkResolver is the only way to create
 * them.
 */
package com.torvera.android.torvera_tv.ui.deeplink_resolver

import android.os.Bundle
import androidx.navigation.NavDirections
import com.torvera.android.torvera_tv.R

/** Safe-Args directions from deeplink_resolver (xml/deeplink_resolver_nav_graph): the action the fragment takes. */
public class DeeplinkResolverFragmentDirections private constructor() {
  private data class ActionDeeplinkResolver(
    public val deeplink: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_deeplink_resolver

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // This uses the key DeeplinkResolverFragmentArgs.fromBundle reads. A new Bundle is built
        // on every access.
        result.putString("deeplink", this.deeplink)
        return result
      }
  }

  public companion object {
    public fun actionDeeplinkResolver(deeplink: String): NavDirections = ActionDeeplinkResolver(deeplink)
  }
}
