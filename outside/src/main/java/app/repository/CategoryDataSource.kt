/*
 * Declares the suspend operations a category source offers: loading, refreshing, saving and bulk
 * updating categories, loading tabs and sections, searching with filter, sort and page-size
 * strings, and looking one up by id.
 */
package app.repository

import java.util.ArrayList
import model.CategoryRequest

interface CategoryDataSource {
    suspend fun loadCategories(): List<CategoryEntity>
    suspend fun refreshCategories()
    suspend fun saveCategory(category: CategoryRequest.Body)
    suspend fun updateCategories(categories: ArrayList<CategoryEntity>)
    suspend fun loadTabs(): List<CategoryEntity>?
    suspend fun loadSection(): List<CategoryEntity>?
    suspend fun searchCategories(query: String, filters: String, sort: String, perPage: String): List<CategoryEntity>?
    suspend fun loadCategoryById(categoryId: String): CategoryEntity?
}
