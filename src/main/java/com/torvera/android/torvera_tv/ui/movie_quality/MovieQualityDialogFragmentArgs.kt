/*
 * Holds the quality dialog's three arguments and converts them to and from a Bundle. The key
 * strings in toBundle and fromBundle must match, or fromBundle fails or reads defaults.
 */
package com.torvera.android.torvera_tv.ui.movie_quality

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.torvera.android.torvera_tv.core.data.model.VariantStream

/**
 * The arguments of the video-quality dialog, as Navigation's Safe Args writes them: the caller's
 * request key, the preselected index and the streams to choose from.
 */
data class MovieQualityDialogFragmentArgs(
    val requestKey: String,
    val selectedIndex: Int,
    val variantStreams: Array<VariantStream>,
) : NavArgs {

    /**
     * Writes each field under its own name so that fromBundle can read it back.
     */
    fun toBundle(): Bundle = Bundle().apply {
        putString("requestKey", requestKey)
        putInt("selectedIndex", selectedIndex)
        // The array goes in as Parcelables, which is why fromBundle has to cast each element back
        // to VariantStream.
        putParcelableArray("variantStreams", variantStreams)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MovieQualityDialogFragmentArgs {
            // Sets the class loader before the parcelable array is read, so that VariantStream can
            // be unmarshalled.
            bundle.classLoader = MovieQualityDialogFragmentArgs::class.java.classLoader
            // A missing requestKey throws IllegalArgumentException with this message.
            val requestKey = requireNotNull(bundle.getString("requestKey")) { "Argument \"requestKey\" is missing" }
            // The untyped getParcelableArray is deprecated on newer API levels, so the warning is
            // suppressed.
            @Suppress("DEPRECATION")
            val streams = requireNotNull(bundle.getParcelableArray("variantStreams")) { "Argument \"variantStreams\" is missing" }
            // A missing selectedIndex reads as 0. An element that is not a VariantStream throws
            // ClassCastException.
            return MovieQualityDialogFragmentArgs(
                requestKey,
                bundle.getInt("selectedIndex"),
                streams.map { it as VariantStream }.toTypedArray(),
            )
        }
    }
}
