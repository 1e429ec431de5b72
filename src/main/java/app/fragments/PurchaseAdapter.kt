/*
 * Reads and writes an order as LiveCafeOrderFields, matching eight JSON names to constructor
 * arguments. fromReader gathers the fields in any order and decodes each one: dates through the
 * OffsetDateTime custom scalar, status through OrderStatus raw values, payment method through
 * PaymentMethodAdapter, and the nested episode and event period through ObjectAdapter wrappers. It
 * then checks the required fields. write emits the same eight names in a fixed order into an
 * object the caller has already opened. id, uniqueId, status and eventPeriod are required, while
 * paidAt, paymentMethod, expiresAt and episode may be null.
 */
package app.fragments

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

import app.model.OffsetDateTimeTypes
import app.model.OrderStatus
import app.model.PaymentMethod
import app.model.adapter.PaymentMethodAdapter
import java.time.OffsetDateTime

object PurchaseAdapter : Adapter<LiveCafeOrderFields> {
    @JvmField
    val FIELD_NAMES = listOf("id", "paidAt", "uniqueId", "status", "paymentMethod", "expiresAt", "episode", "eventPeriod")

    @JvmStatic
    fun fromReader(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LiveCafeOrderFields {
        var id: String? = null
        var paidAt: OffsetDateTime? = null
        var uniqueId: String? = null
        var status: OrderStatus? = null
        var paymentMethod: PaymentMethod? = null
        var expiresAt: OffsetDateTime? = null
        var episode: LiveCafeOrderFields.Episode? = null
        var eventPeriod: LiveCafeOrderFields.EventPeriod? = null
        // Any selectName result outside 0 to 7 ends the loop, so the reader must already be inside
        // the order object when this starts.
        loop@ while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> paidAt = customScalarAdapters.responseAdapterFor<OffsetDateTime>(OffsetDateTimeTypes.offsetDateTime).nullable().fromJson(reader, customScalarAdapters)
                2 -> uniqueId = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> {
                    // A null status fails here through !!. By contrast, paymentMethod is decoded
                    // by its own adapter and may be null.
                    val rawValue = reader.nextString()!!
                    // Unknown raw values map to UNKNOWN__
                    status = OrderStatus.values().firstOrNull { it.rawValue == rawValue } ?: OrderStatus.UNKNOWN__
                }
                4 -> paymentMethod = PaymentMethodAdapter.nullable().fromJson(reader, customScalarAdapters)
                5 -> expiresAt = customScalarAdapters.responseAdapterFor<OffsetDateTime>(OffsetDateTimeTypes.offsetDateTime).nullable().fromJson(reader, customScalarAdapters)
                // ObjectAdapter opens and closes the nested episode object around EpisodeAdapter.
                // The nullable() wrapper outside it accepts a JSON null as a null episode.
                6 -> episode = ObjectAdapter(EpisodeAdapter, false).nullable().fromJson(reader, customScalarAdapters)
                // eventPeriod has no nullable() wrapper and is later forced with !!, so a missing
                // event period fails the whole read.
                7 -> eventPeriod = ObjectAdapter(EventPeriodAdapter, false).fromJson(reader, customScalarAdapters)

                else -> break@loop
            }
        }
        return LiveCafeOrderFields(
            id = id!!,
            paidAt = paidAt,
            uniqueId = uniqueId!!,
            status = status!!,
            paymentMethod = paymentMethod,
            expiresAt = expiresAt,
            episode = episode,
            eventPeriod = eventPeriod!!,
        )
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LiveCafeOrderFields {
        return fromReader(reader, customScalarAdapters)
    }

    @JvmStatic
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LiveCafeOrderFields) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("paidAt")
        customScalarAdapters.responseAdapterFor<OffsetDateTime>(OffsetDateTimeTypes.offsetDateTime).nullable().toJson(writer, customScalarAdapters, value.paidAt)
        writer.name("uniqueId")
        StringAdapter.toJson(writer, customScalarAdapters, value.uniqueId)
        writer.name("status")
        // The received string was not kept, so for an unmatched status this writes UNKNOWN__'s own
        // rawValue.
        writer.value(value.status.rawValue)
        writer.name("paymentMethod")
        PaymentMethodAdapter.nullable().toJson(writer, customScalarAdapters, value.paymentMethod)
        writer.name("expiresAt")
        customScalarAdapters.responseAdapterFor<OffsetDateTime>(OffsetDateTimeTypes.offsetDateTime).nullable().toJson(writer, customScalarAdapters, value.expiresAt)
        writer.name("episode")
        ObjectAdapter(EpisodeAdapter, false).nullable().toJson(writer, customScalarAdapters, value.episode)
        writer.name("eventPeriod")
        // The explicit beginObject and endObject give the same object nesting that ObjectAdapter
        // supplies when reading, and EventPeriodAdapter.toJson runs between them.
        writer.beginObject()
        EventPeriodAdapter.toJson(writer, customScalarAdapters, value.eventPeriod)
        writer.endObject()
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LiveCafeOrderFields) {
        write(writer, customScalarAdapters, value)
    }
}
