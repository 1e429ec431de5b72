/*
 * Describes a successful image load: the drawable, the request, the data source, both cache keys,
 * and the sampling and placeholder flags. Two results are equal by value only when all seven
 * fields match.
 */
package app.request2

import android.graphics.drawable.Drawable

class SuccessResult(
    val drawable: Drawable,
    override val request: ImageRequest,
    val dataSource: DataSource,
    @get:JvmName("memoryCacheKey")
    val memoryCacheKey: MemoryCache.Key?,
    @get:JvmName("diskCacheKey")
    val diskCacheKey: String?,
    @get:JvmName("isSampled")
    val isSampled: Boolean,
    @get:JvmName("isPlaceholder")
    val isPlaceholderCached: Boolean
) : ImageResult() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is SuccessResult &&
            drawable == other.drawable &&
            request == other.request &&
            dataSource == other.dataSource &&
            memoryCacheKey == other.memoryCacheKey &&
            diskCacheKey == other.diskCacheKey &&
            isSampled == other.isSampled &&
            isPlaceholderCached == other.isPlaceholderCached
    }

    /**
     * Folds the same seven fields as equals with the usual 31 multiplier and counts null cache
     * keys as 0, so equal results hash alike.
     */
    override fun hashCode(): Int {
        var result = drawable.hashCode()
        result = 31 * result + request.hashCode()
        result = 31 * result + dataSource.hashCode()
        result = 31 * result + (memoryCacheKey?.hashCode() ?: 0)
        result = 31 * result + (diskCacheKey?.hashCode() ?: 0)
        result = 31 * result + isSampled.hashCode()
        result = 31 * result + isPlaceholderCached.hashCode()
        return result
    }
}
