package app.fragments

/**
 * 番組情報フィールド
 *
 */
data class ProgramFields(
    val id: String,
    /**
     * タイトル
     *
     */
    val title: String,
    /**
     * 説明
     *
     */
    val description: String,
    /**
     * カバーイメージ画像URL
     *
     */
    val coverImageUrl: String,
)
