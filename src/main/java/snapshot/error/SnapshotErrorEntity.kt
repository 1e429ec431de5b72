/*
 * Holds an error code, an optional message and an optional pair of account tokens.
 */
package snapshot.error

data class SnapshotErrorEntity(
    val errorCode: String,
    val message: String?,
    val anotherAccountToken: AnotherAccountToken?
) {
    data class AnotherAccountToken(
        val customToken: String,
        val accountMergeToken: String,
    )
}
