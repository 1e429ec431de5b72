/*
 * Declares the GraphQL scalar ISO8601DateTime, bound to java.time.OffsetDateTime in Kotlin.
 */
package app.model

import com.apollographql.apollo3.api.CustomScalarType

public object OffsetDateTimeTypes {
    public val offsetDateTime: CustomScalarType =
            CustomScalarType("ISO8601DateTime", "java.time.OffsetDateTime")
}
