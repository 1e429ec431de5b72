/*
 * Converts AccountMergeErrorEntity to and from JSON with Moshi. statusCode is required and rejects
 * JSON null. errorCode and error accept JSON null, and each has a mask bit that is cleared
 * whenever its key appears. If both keys appear, fromJson builds the object directly. If either is
 * missing, it passes the mask to Kotlin's default-argument constructor, which fills that field
 * with null.
 */
package com.torvera.android.torvera_tv.core.data.identity.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class AccountMergeErrorEntityJsonAdapter(moshi: Moshi) : JsonAdapter<AccountMergeErrorEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status_code", "error_code",
            "error")

    /**
     * A non-null Int adapter, so a JSON null under status_code throws unexpectedNull instead of
     * parsing.
     */
    private val statusCodeAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
            "statusCode")

    /**
     * The boxed Int type lets this adapter return null for JSON null.
     */
    private val errorCodeAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
            emptySet(), "errorCode")

    private val errorAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "error")

    @Volatile
    private var constructorRef: Constructor<AccountMergeErrorEntity>? = null

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("AccountMergeErrorEntity").append(')')
    }

    override fun fromJson(reader: JsonReader): AccountMergeErrorEntity {
        var statusCode: Int? = null
        var errorCode: Int? = null
        var error: String? = null
        // Bit 1 stands for errorCode and bit 2 for error; a set bit means that parameter takes its
        // default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> statusCode = statusCodeAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("statusCode", "status_code", reader)
                1 -> {
                    // An explicit JSON null still counts as present here, because the mask bit is
                    // cleared either way.
                    errorCode = errorCodeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    error = errorAdapter.fromJson(reader)
                    // Clears bit 2: 0xFFFFFFFD and 0xFFFFFFFB gives 0xFFFFFFF9 once both keys are
                    // seen.
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFF9 means both optional keys were read. For example, input with only status_code
        // and error_code leaves 0xFFFFFFFD and takes the reflective path.
        return if (mask0 == 0xFFFFFFF9.toInt()) {
            AccountMergeErrorEntity(
                    statusCode = statusCode ?: throw Util.missingProperty("statusCode", "status_code", reader),
                    errorCode = errorCode,
                    error = error
            )
        } else {
            // The constructor is found once by its parameter types, with the mask Int and the
            // marker last, and then reused from constructorRef.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef ?: AccountMergeErrorEntity::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType, Int::class.javaObjectType, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            localConstructor.newInstance(
                    statusCode ?: throw Util.missingProperty("statusCode", "status_code", reader),
                    errorCode,
                    error,
                    mask0,
                    /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: AccountMergeErrorEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status_code")
        statusCodeAdapter.toJson(writer, value.statusCode)
        writer.name("error_code")
        // Null optional fields still write their key, with a null value or whatever the configured
        // JsonWriter does with nulls.
        errorCodeAdapter.toJson(writer, value.errorCode)
        writer.name("error")
        errorAdapter.toJson(writer, value.error)
        writer.endObject()
    }
}
