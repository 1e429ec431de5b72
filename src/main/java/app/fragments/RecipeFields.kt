package app.fragments

/**
 * レシピフィールド
 *
 */
data class RecipeFields(
    val id: String,
    val name: String,
    val description: String,
)
