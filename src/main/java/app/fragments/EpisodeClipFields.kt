/*
 * Holds only the id of an episode clip.
 */
package app.fragments

data class EpisodeClipFields(
    val id: String,
)
