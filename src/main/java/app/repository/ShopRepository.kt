/*
 * Defines loading the whole shop page in one suspending call.
 */
package app.repository

import shop.ShopPage

interface ShopRepository {
    suspend fun fetchShopPage(): ShopPage
}
