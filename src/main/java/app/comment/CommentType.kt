/*
 * Maps comment-type wire strings to constants; the companion EnumType lists only SYSTEM, not the
 * UNKNOWN__ fallback.
 */
package app.comment

import com.apollographql.apollo3.api.EnumType

enum class CommentType(
  val rawValue: String
) {
  SYSTEM(
    rawValue = "SYSTEM"
  ),
  UNKNOWN__(
    rawValue = "UNKNOWN__"
  );

  companion object {
    val type: EnumType = EnumType(
      name = "CommentType",
      values = listOf(
        "SYSTEM"
      )
    )
  }
}
