package app.analytics2

import android.util.Base64

/**
 * GraphQL global ids: Base64 of "<Type>-<number>", e.g. "Category-2147483646".
 */
object ComposeUtils {
    fun buildGlobalId(id: Int, typeName: String): String =
        Base64.encodeToString("$typeName-$id".toByteArray(), Base64.NO_WRAP)

    fun parseGlobalId(encodedId: String): Int =
        String(Base64.decode(encodedId, Base64.DEFAULT)).substringAfterLast('-').toInt()
}
