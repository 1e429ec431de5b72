package shop

import com.torvera.android.torvera_tv.core.data.model.VariantStream

/**
 * One playable stream of an archived special episode, with its size and its variant streams.
 */
data class ArchiveSpecialStreaming(
    val url: String?,
    val width: Int,
    val height: Int,
    val variants: List<VariantStream>?,
)
