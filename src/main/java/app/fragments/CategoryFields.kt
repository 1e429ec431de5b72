package app.fragments

/**
 * カテゴリの基本情報のフラグメント。
 */
data class CategoryFields(
    val id: String,
    val name: String,
    val sortNo: Int,
)
