package app.category.db

/**
 * One row of category_tabs: a category tab and its position in the tab bar.
 */
data class CategoryTab(
    val id: String,
    val name: String,
    val order: Int
)
