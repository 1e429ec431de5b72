/*
 * Declares the GraphQL scalar Url, bound to a plain Kotlin String.
 */
package app.model

import com.apollographql.apollo3.api.CustomScalarType

public object UrlTypes {
    public val url: CustomScalarType = CustomScalarType("Url", "String")
}
