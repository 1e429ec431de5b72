package shop

/** A teacher as the program and episode screens show it. */
data class Teacher2(
    val id: String,
    val name: String,
    val introduction: String? = null,
    val coverImageUrl: String? = null,
    val iconImageUrl: String,
) {
    /** Sample teachers for previews and the sample episodes. */
    companion object {
        val SUB_TEACHER_ONE = Teacher2("1", "サブ講師", "introduction", null, "https://example.com/teacher_1.jpg")
        val SUB_TEACHER_THREE_PLACEHOLDER = Teacher2("3", "講師", null, null, "https://example.com/teacher_3.jpg")
        val COOKIE_TEACHER = Teacher2("4", "クッキー講師", "introduction", null, "https://example.com/teacher_4.jpg")
        val MUSHROOM_TEACHER = Teacher2("5", "きのこ講師", "introduction", null, "https://example.com/teacher_5.jpg")
        val FONDUE_TEACHER = Teacher2("6", "フォンデュ講師", "introduction", null, "https://example.com/teacher_6.jpg")
    }
}
