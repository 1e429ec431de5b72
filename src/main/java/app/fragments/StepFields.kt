/*
 * Holds one step's id, its integer position and optional text.
 */
package app.fragments

data class StepFields(
    val id: String,
    val position: Int,
    val text: String?
)
