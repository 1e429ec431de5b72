/*
 * Wraps an episode callback and hands each selected episode to it unchanged.
 */
package app.episode

import shop.Episode2

internal class SectionSelectHandler(
    private val onSelect: (Episode2) -> Unit,
) : (Episode2) -> Unit {
    override fun invoke(episode: Episode2) {
        onSelect(episode)
    }
}
