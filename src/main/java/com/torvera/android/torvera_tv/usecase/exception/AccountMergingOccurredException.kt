package com.torvera.android.torvera_tv.usecase.exception

/**
 * The restored receipt belongs to another account: the restore ended in an account merge, done
 * ([isMerged]) or failed ([cause]). [userId] is the user the restore started with.
 */
class AccountMergingOccurredException(
    cause: Throwable,
    val isMerged: Boolean,
    val userId: String,
) : RuntimeException("Account merging occurred (merged: $isMerged)", cause)
