/*
 * Converts ValidationErrors to and from a JSON object whose eight keys each hold a list of
 * strings. A single List<String> adapter serves every field, because all of them share that type.
 * fromJson gathers the values into locals and passes them positionally to the constructor, and
 * toJson writes the keys in the order of options.
 */
package com.torvera.android.torvera_tv.core.data.model

import com.torvera.android.torvera_tv.core.data.model.PelreRenAddressError.ValidationErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PelreRenAddressError_ValidationErrorsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ValidationErrors>() {

    /**
     * Position 0 to 7 selects the when branch in fromJson, so reordering these names alone would
     * put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "postal_code",
    "state", "city", "line1", "line2", "email", "phone_number")

    /**
     * The parameterized type makes the delegate decode a JSON array whose elements are strings.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "name")

    override fun toString(): String = "GeneratedJsonAdapter(PelreRenAddressError.ValidationErrors)"

    override fun fromJson(reader: JsonReader): ValidationErrors {
        var name: List<String>? = null
        var postalCode: List<String>? = null
        var state: List<String>? = null
        var city: List<String>? = null
        // street and street2 hold the values of keys 4 and 5, line1 and line2, and are passed in
        // those constructor positions.
        var street: List<String>? = null
        var street2: List<String>? = null
        var email: List<String>? = null
        var phoneNumber: List<String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = listOfStringAdapter.fromJson(reader)
                1 -> postalCode = listOfStringAdapter.fromJson(reader)
                2 -> state = listOfStringAdapter.fromJson(reader)
                3 -> city = listOfStringAdapter.fromJson(reader)
                4 -> street = listOfStringAdapter.fromJson(reader)
                5 -> street2 = listOfStringAdapter.fromJson(reader)
                6 -> email = listOfStringAdapter.fromJson(reader)
                7 -> phoneNumber = listOfStringAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key and its value are skipped, so extra fields in the response
                    // are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Constructing the object also computes its joined message properties. For example, city
        // ["Unknown city"] yields cityMessage "Unknown city".
        return ValidationErrors(
            name,
            postalCode,
            state,
            city,
            street,
            street2,
            email,
            phoneNumber
        )
    }

    override fun toJson(writer: JsonWriter, value: ValidationErrors?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Only the eight lists are written. The joined message properties are never serialized,
        // since they are rebuilt from the lists on every read.
        writer.beginObject()
        writer.name("name")
        listOfStringAdapter.toJson(writer, value.name)
        writer.name("postal_code")
        listOfStringAdapter.toJson(writer, value.postalCode)
        writer.name("state")
        listOfStringAdapter.toJson(writer, value.state)
        writer.name("city")
        listOfStringAdapter.toJson(writer, value.city)
        writer.name("line1")
        listOfStringAdapter.toJson(writer, value.line1)
        writer.name("line2")
        listOfStringAdapter.toJson(writer, value.line2)
        writer.name("email")
        listOfStringAdapter.toJson(writer, value.email)
        writer.name("phone_number")
        listOfStringAdapter.toJson(writer, value.phoneNumber)
        writer.endObject()
    }
}
