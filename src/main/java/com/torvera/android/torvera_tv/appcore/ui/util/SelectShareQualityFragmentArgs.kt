package com.torvera.android.torvera_tv.appcore.ui.util

import android.os.Bundle
import androidx.navigation.NavArgs
import app.deeplink.NavigationParams

/**
 * The arguments of the share/quality sheet, as Navigation's Safe Args writes them: the caller's request key.
 * Written under the router's key ("KEY_ARGUMENTS", a [NavigationParams.SelectShareQualityParams]) so that the
 * sheet reads the same bundle whether the router or [SelectShareQualityFragment.newInstance] made it.
 */
data class SelectShareQualityFragmentArgs(val requestKey: String) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putParcelable(KEY_ARGUMENTS, NavigationParams.SelectShareQualityParams(requestKey))
    }

    companion object {
        private const val KEY_ARGUMENTS = "KEY_ARGUMENTS"

        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectShareQualityFragmentArgs {
            bundle.classLoader = NavigationParams::class.java.classLoader
            @Suppress("DEPRECATION")
            val params = requireNotNull(bundle.getParcelable<NavigationParams.SelectShareQualityParams>(KEY_ARGUMENTS)) {
                "Argument \"requestKey\" is missing"
            }
            return SelectShareQualityFragmentArgs(params.requestKey)
        }
    }
}
