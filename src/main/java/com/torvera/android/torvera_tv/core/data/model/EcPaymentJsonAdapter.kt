/*
 * Reads and writes EcPayment JSON, in which "payment_method" must be present and non-null, while
 * "payment_url" may be absent or null. The method value goes to the adapter Moshi supplies for
 * PaymentMethod, and the URL goes to a nullable String adapter. Unknown keys are skipped, and the
 * object is built only after the whole JSON object has been read.
 */
package com.torvera.android.torvera_tv.core.data.model

import app.live.PaymentMethod
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EcPaymentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EcPayment>() {

    /**
     * Index 0 is "payment_method" and index 1 is "payment_url", matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("payment_method",
            "payment_url")

    private val paymentMethodAdapter: JsonAdapter<PaymentMethod> =
            moshi.adapter<PaymentMethod>(PaymentMethod::class.java, emptySet(),
            "paymentMethod")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "paymentUrl")

    final override fun fromJson(reader: JsonReader): EcPayment? {
        reader.beginObject()
        var paymentMethod: PaymentMethod? = null
        var paymentUrl: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> paymentMethod = paymentMethodAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("paymentMethod", "payment_method", reader)
                // Null is kept as it is, so a missing URL and an explicit null both give a null
                // paymentUrl.
                1 -> paymentUrl = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // paymentMethod is checked for absence only here, after endObject, so a key that never
        // appeared is reported as missing rather than null.
        return EcPayment(
            paymentMethod = paymentMethod ?: throw Util.missingProperty("paymentMethod",
                    "payment_method", reader),
            paymentUrl = paymentUrl
        )
    }

    /**
     * Always writes both keys and hands a null URL to the String adapter.
     */
    final override fun toJson(writer: JsonWriter, value: EcPayment?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payment_method")
        paymentMethodAdapter.toJson(writer, value.paymentMethod)
        writer.name("payment_url")
        stringAdapter.toJson(writer, value.paymentUrl)
        writer.endObject()
    }

    final override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(EcPayment)")
    }
}
