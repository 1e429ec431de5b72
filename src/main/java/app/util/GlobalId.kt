package app.util

import java.util.Base64

/**
 * The GraphQL global id of the object of type [typeName] with the plain number [id]: Base64 of
 * "typeName:id".
 */
fun buildGlobalId(id: Int, typeName: String): String =
    Base64.getEncoder().encodeToString("$typeName:$id".toByteArray(Charsets.UTF_8))
