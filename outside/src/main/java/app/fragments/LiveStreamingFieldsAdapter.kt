package app.fragments

import app.model.StreamingKind
import app.model.UrlTypes

/**
 * Branch indices in fromReader follow the order of FIELD_NAMES. Changing one without the other
 * assigns values to the wrong fields.
 */
object LiveStreamingFieldsAdapter : A3.b_2<LiveStreamingFields> {
    @JvmField
    val FIELD_NAMES = listOf("id", "streamingType", "streamingUrl")

    @JvmStatic
    fun fromReader(reader: E3.e_2, customScalarAdapters: A3.o_2): LiveStreamingFields {
        var id: String? = null
        var streamingType: StreamingKind? = null
        var streamingUrl: String? = null
        loop@ while (true) {
            when (reader.n1(FIELD_NAMES)) {
                0 -> id = A3.d_2.a.b(reader, customScalarAdapters)
                1 -> {
                    // A missing streamingType throws here; only unrecognized strings fall back.
                    val rawValue = reader.h()!!
                    // Unknown raw values map to UNKNOWN__
                    streamingType = StreamingKind.values().firstOrNull { it.rawValue == rawValue } ?: StreamingKind.UNKNOWN__
                }
                2 -> streamingUrl = A3.d_2.a(customScalarAdapters.e<String>(UrlTypes.url)).b(reader, customScalarAdapters)

                else -> break@loop
            }
        }
        // Only streamingUrl may be absent. A missing id or streamingType throws
        // NullPointerException at !!.
        return LiveStreamingFields(
            id = id!!,
            streamingType = streamingType!!,
            streamingUrl = streamingUrl
        )
    }

    override fun b(reader: E3.e_2, customScalarAdapters: A3.o_2): LiveStreamingFields {
        return fromReader(reader, customScalarAdapters)
    }

    @JvmStatic
    fun toJson(writer: E3.f_2, customScalarAdapters: A3.o_2, value: LiveStreamingFields) {
        writer.v("id")
        A3.d_2.a.a(writer, customScalarAdapters, value.id)
        writer.v("streamingType")
        // UNKNOWN__ writes its own rawValue, so an unrecognized input string is not kept.
        writer.k(value.streamingType.rawValue)
        writer.v("streamingUrl")
        A3.d_2.a(customScalarAdapters.e<String>(UrlTypes.url)).a(writer, customScalarAdapters, value.streamingUrl)
    }

    override fun a(writer: E3.f_2, customScalarAdapters: A3.o_2, value: LiveStreamingFields) {
        toJson(writer, customScalarAdapters, value)
    }
}
