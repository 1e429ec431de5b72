/*
 * Defines a shop category with a sort key and two fixed categories kept in the companion object.
 */
package shop

data class V3Category(
    val id: String,
    val name: String,
    val sortNo: Int
) {
    companion object {
        /**
         * With sortNo 0 and Int.MAX_VALUE, these two fall at the low and high ends of an ascending
         * sortNo order.
         */
        val RecipeCardCategory = V3Category(
            id = "Q2F0ZWdvcnktMjE0NzQ4MzY0Ng==",
            name = "トップ",
            sortNo = 0
        )

        val ShopSettingCategory = V3Category(
            id = "Q2F0ZWdvcnktMjE0NzQ4MzY0Nw==",
            name = "設定",
            sortNo = Int.MAX_VALUE
        )
    }
}
