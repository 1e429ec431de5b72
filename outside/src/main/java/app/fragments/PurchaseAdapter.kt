package app.fragments

import app.model.OffsetDateTimeTypes
import app.model.OrderStatus
import app.model.PaymentMethod
import app.model.adapter.PaymentMethodAdapter
import java.time.OffsetDateTime

/**
 * Reads and writes LiveCafeOrderFields field by field. Each branch index in fromReader matches the
 * position of its name in FIELD_NAMES, so the list and the branches must change together.
 */
object PurchaseAdapter : A3.b_2<LiveCafeOrderFields> {
    @JvmField
    val FIELD_NAMES = listOf("id", "paidAt", "uniqueId", "status", "paymentMethod", "expiresAt", "episode", "eventPeriod")

    @JvmStatic
    fun fromReader(reader: E3.e_2, customScalarAdapters: A3.o_2): LiveCafeOrderFields {
        var id: String? = null
        var paidAt: OffsetDateTime? = null
        var uniqueId: String? = null
        var status: OrderStatus? = null
        var paymentMethod: PaymentMethod? = null
        var expiresAt: OffsetDateTime? = null
        var episode: LiveCafeOrderFields.Episode2? = null
        var eventPeriod: LiveCafeOrderFields.EventPeriod? = null
        // The loop ends on any result other than 0 to 7, and fields never seen stay null.
        loop@ while (true) {
            when (reader.n1(FIELD_NAMES)) {
                0 -> id = A3.d_2.a.b(reader, customScalarAdapters)
                1 -> paidAt = A3.d_2.a(customScalarAdapters.e<OffsetDateTime>(OffsetDateTimeTypes.offsetDateTime)).b(reader, customScalarAdapters)
                2 -> uniqueId = A3.d_2.a.b(reader, customScalarAdapters)
                3 -> {
                    // A missing status value throws here rather than falling back to UNKNOWN__.
                    val rawValue = reader.h()!!
                    // Unknown raw values map to UNKNOWN__
                    status = OrderStatus.values().firstOrNull { it.rawValue == rawValue } ?: OrderStatus.UNKNOWN__
                }
                4 -> paymentMethod = A3.d_2.a(PaymentMethodAdapter).b(reader, customScalarAdapters)
                5 -> expiresAt = A3.d_2.a(customScalarAdapters.e<OffsetDateTime>(OffsetDateTimeTypes.offsetDateTime)).b(reader, customScalarAdapters)
                6 -> episode = A3.d_2.a(A3.A_2(EpisodeAdapter, false)).b(reader, customScalarAdapters)
                7 -> eventPeriod = A3.A_2(EventPeriodAdapter, false).b(reader, customScalarAdapters)

                else -> break@loop
            }
        }
        // id, uniqueId, status and eventPeriod are required, so if any was absent the !! throws
        // NullPointerException. The other four may stay null.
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

    override fun b(reader: E3.e_2, customScalarAdapters: A3.o_2): LiveCafeOrderFields {
        return fromReader(reader, customScalarAdapters)
    }

    @JvmStatic
    fun write(writer: E3.f_2, customScalarAdapters: A3.o_2, value: LiveCafeOrderFields) {
        writer.v("id")
        A3.d_2.a.a(writer, customScalarAdapters, value.id)
        writer.v("paidAt")
        A3.d_2.a(customScalarAdapters.e<OffsetDateTime>(OffsetDateTimeTypes.offsetDateTime)).a(writer, customScalarAdapters, value.paidAt)
        writer.v("uniqueId")
        A3.d_2.a.a(writer, customScalarAdapters, value.uniqueId)
        writer.v("status")
        // Status is written by its rawValue, so a status read as UNKNOWN__ is written back with
        // that constant's rawValue, not the original string.
        writer.k(value.status.rawValue)
        writer.v("paymentMethod")
        A3.d_2.a(PaymentMethodAdapter).a(writer, customScalarAdapters, value.paymentMethod)
        writer.v("expiresAt")
        A3.d_2.a(customScalarAdapters.e<OffsetDateTime>(OffsetDateTimeTypes.offsetDateTime)).a(writer, customScalarAdapters, value.expiresAt)
        writer.v("episode")
        A3.d_2.a(A3.A_2(EpisodeAdapter, false)).a(writer, customScalarAdapters, value.episode)
        writer.v("eventPeriod")
        writer.c()
        EventPeriodAdapter.a(writer, customScalarAdapters, value.eventPeriod)
        writer.b()
    }

    override fun a(writer: E3.f_2, customScalarAdapters: A3.o_2, value: LiveCafeOrderFields) {
        write(writer, customScalarAdapters, value)
    }
}
