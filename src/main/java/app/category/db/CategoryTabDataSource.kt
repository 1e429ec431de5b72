package app.category.db

/**
 * Local source of the category tabs. It declares nothing that CategoryTabDao must implement.
 */
interface CategoryTabDataSource
