/*
 * Maps a guest to its name, for joining guest names into one text.
 */
package app.episode2

import shop.EpisodeGuest

object NameSelector : (EpisodeGuest) -> String {
    override fun invoke(guest: EpisodeGuest) = guest.name
}
