/*
 * Forwards a selected shop item's program id to the router's product navigation, ignoring items
 * without an id.
 */
package com.torvera.android.torvera_tv.feature.shop

import shop.ShopItem

class ItemSelectHandler(
    private val navigation: ShopPage.ShopRouter,
) : (ShopItem) -> Unit{
    override fun invoke(item: ShopItem) {
        val id = item.programId
        if (id !=null){
            navigation.navigateToProduct(id)
        }
    }
}
