/*
 * Holds a guest's id and name, both required non-null strings.
 */
package app.fragments

data class EpisodeGuestFields(
  val id: String,
  val name: String,
)
