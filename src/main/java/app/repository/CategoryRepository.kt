/*
 * A suspend contract that turns a category id into LiveContent sections.
 */
package app.repository

import shop.LiveContent

interface CategoryRepository {
    suspend fun fetchCategory(categoryId: String): List<LiveContent>
}
