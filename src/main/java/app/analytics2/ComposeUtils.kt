package app.analytics2

import android.util.Base64

/**
 * GraphQL global ids: base64 of "Type-n", where n is the object's numeric (REST) id.
 */
object ComposeUtils {
    @JvmStatic
    fun buildGlobalId(id: Int, type: String): String =
        Base64.encodeToString("$type-$id".toByteArray(Charsets.UTF_8), Base64.NO_WRAP)

    /** The numeric id inside a global id; e.g. base64("Episode-12") gives 12. */
    @JvmStatic
    fun parseGlobalId(encodedId: String): Int =
        String(Base64.decode(encodedId, Base64.DEFAULT), Charsets.UTF_8).substringAfterLast('-').toInt()

    /** A Compose state holding [data], compared by [policy]. */
    fun <T> createStateHolder(data: T, policy: androidx.compose.runtime.SnapshotMutationPolicy<T>): androidx.compose.runtime.MutableState<T> =
        androidx.compose.runtime.mutableStateOf(data, policy)

    /** A border [width] dp wide in [color]. */
    fun createBorderStroke(width: Float, color: androidx.compose.ui.graphics.Color): androidx.compose.foundation.BorderStroke =
        androidx.compose.foundation.BorderStroke(androidx.compose.ui.unit.Dp(width), color)
}
