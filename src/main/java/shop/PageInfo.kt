/*
 * Paging state: a nullable end cursor and whether another page follows.
 */
package shop

data class PageInfo(
    val endCursor: String?,
    val hasNextPage: Boolean
)
