/*
 * Sealed base for live content; Episode wraps an Episode2 value.
 */
package app.live

import shop.Episode2

sealed class LiveContent {
    data class Episode(val episode: Episode2) : LiveContent()
}
