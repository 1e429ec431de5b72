/*
 * Wraps an episode callback and passes each selected episode straight through.
 */
package app.episode

import shop.Episode2

internal class ItemSelectHandler(
    private val onSelect: (Episode2) -> Unit,
) : (Episode2) -> Unit {
    override fun invoke(episode: Episode2) {
        onSelect(episode)
    }
}
