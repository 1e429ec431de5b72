/*
 * Holds a teacher's id, name, introduction and icon image URL.
 */
package app.fragments

data class TeacherFields(
    val id: String,
    val name: String,
    val introduction: String,
    val iconImageUrl: String
)
