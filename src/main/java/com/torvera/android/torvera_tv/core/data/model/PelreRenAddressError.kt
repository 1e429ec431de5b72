/*
 * Models an address error response body: a message, a numeric code and per-field validation
 * messages, each held as a nullable list of strings. When the nested type is constructed, it joins
 * each of its lists into one newline-separated string so that one block of text can be shown per
 * field. Moshi reads and writes both types through the generated adapters.
 */
package com.torvera.android.torvera_tv.core.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi pairs this annotation with the generated adapter PelreRenAddressErrorJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class PelreRenAddressError(
    @Json(name = "message") val message: String?,
    @Json(name = "error_code") val errorCode: Int?,
    @Json(name = "validation_errors") val validationErrors: ValidationErrors?
) {
    @JsonClass(generateAdapter = true)
    data class ValidationErrors(
        @Json(name = "name") val name: List<String>?,
        @Json(name = "postal_code") val postalCode: List<String>?,
        @Json(name = "state") val state: List<String>?,
        @Json(name = "city") val city: List<String>?,
        @Json(name = "line1") val line1: List<String>?,
        @Json(name = "line2") val line2: List<String>?,
        @Json(name = "email") val email: List<String>?,
        @Json(name = "phone_number") val phoneNumber: List<String>?
    ) {
        /**
         * These are computed once at construction. A null list gives null, an empty list gives "",
         * and ["Required", "Too long"] gives "Required\nToo long".
         */
        val nameMessage = name?.joinToString(separator = "\n")
        val postalCodeMessage = postalCode?.joinToString(separator = "\n")

        init {
            // The joined state messages are built but not kept.
            state?.joinToString(separator = "\n")
        }

        val cityMessage = city?.joinToString(separator = "\n")
        val line1Message = line1?.joinToString(separator = "\n")
        val line2Message = line2?.joinToString(separator = "\n")
        val emailMessage = email?.joinToString(separator = "\n")
        val phoneNumberMessage = phoneNumber?.joinToString(separator = "\n")
    }
}
