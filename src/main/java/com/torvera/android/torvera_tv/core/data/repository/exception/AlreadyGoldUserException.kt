package com.torvera.android.torvera_tv.core.data.repository.exception

/**
 * Unchecked exception whose message is always the fixed text "Already Gold User".
 */
class AlreadyGoldUserException : RuntimeException("Already Gold User")
