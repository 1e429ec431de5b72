/*
 * A search result entry holding id, title, cover image URL and teacher name, with fixed sample
 * instances for previews.
 */
package app.live

data class SearchedProgram(
    val id: String,
    val title: String,
    val coverImageUrl: String,
    val teacherName: String
) {
    /**
     * These instances are constants, not loaded data, and each one uses id "1".
     */
    companion object {
        // Sample data for previews
        val sample = SearchedProgram(
            "1",
            "グループAうまうまミッション",
            "https://staging.example/images/programs_cover_image/w=640/10118.jpg?1717575338",
            "Group A"
        )

        /**
         * Shares id "1" with sample, so code keyed on id cannot tell them apart.
         */
        val sample2 = SearchedProgram(
            "1",
            "グループBキッチンステージ",
            "https://staging.example/images/programs_cover_image/w=640/11681.jpg?1689905928",
            "Group B"
        )

        /**
         * Differs from sample only in teacherName, letting previews show how a longer name is laid
         * out.
         */
        val sampleLongTeacherName = SearchedProgram(
            "1",
            "グループAうまうまミッション",
            "https://staging.example/images/programs_cover_image/w=640/10118.jpg?1717575338",
            "\uff11\uff14\u6587\u5b57\u306e\u540d\u524d\u306e\u5148\u751f\u3092\u6301\u3063\u305f\u5148\u751f\u540d"
        )
    }
}
