package com.torvera.android.torvera_tv.core.data.repository.exception

/**
 * Unchecked exception with neither message nor cause; only its type carries meaning.
 */
class GoldUserDetectedByFetchingOrderCodesException : RuntimeException()
