package com.torvera.android.torvera_tv.core.data.model

import app.live.LiveViewType
import uc.A_2
import uc.D_2
import uc.H_2
import uc.t_2
import uc.w_2
import vc.b_2

/**
 * Reads keys in any order but writes them in the fixed order used in e. Variants is the only field
 * that may be absent or null.
 */
internal class StreamingJsonAdapter(
    moshi: D_2
) : t_2<Streaming>() {
    /**
     * Each name's position here is the when branch that handles it in b, so reorder both together.
     */
    private val options: w_2.a_2 = w_2.a_2.a("name", "streaming_url", "max_width",
            "max_height", "variants")

    private val nameAdapter: t_2<LiveViewType> =
            moshi.b(LiveViewType::class.java, emptySet(), "name")

    private val stringAdapter: t_2<String> = moshi.b(String::class.java, emptySet(),
            "streamingUrl")

    /**
     * This one adapter serves both max_width and max_height.
     */
    private val intAdapter: t_2<Int> = moshi.b(Int::class.javaPrimitiveType!!, emptySet(),
            "maxWidth")

    private val variantsAdapter: t_2<List<VariantStream>> =
            moshi.b(H_2.d(VariantStream::class.java), emptySet(),
            "variants")

    override fun b(reader: w_2): Streaming {
        reader.e()

        var varName: LiveViewType? = null
        var streamingUrl: String? = null
        var maxWidth: Int? = null
        var maxHeight: Int? = null
        var variants: List<VariantStream>? = null

        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so only the last one counts.
            when (reader.U(options)) {
                -1 -> {
                    reader.W()
                    reader.j()
                }

                0 -> {
                    varName = nameAdapter.b(reader)
                    // A key present with a null value fails here via b_2.l, before the object is
                    // built.
                    if (varName == null) {
                        throw b_2.l("name", "name", reader)
                    }
                }
                1 -> {
                    streamingUrl = stringAdapter.b(reader)
                    if (streamingUrl == null) {
                        throw b_2.l("streamingUrl", "streaming_url", reader)
                    }
                }
                2 -> {
                    maxWidth = intAdapter.b(reader)
                    if (maxWidth == null) {
                        throw b_2.l("maxWidth", "max_width", reader)
                    }
                }
                3 -> {
                    maxHeight = intAdapter.b(reader)
                    if (maxHeight == null) {
                        throw b_2.l("maxHeight", "max_height", reader)
                    }
                }
                // There is no null check, so a null or missing variants reaches Streaming as null.
                4 -> variants = variantsAdapter.b(reader)
            }
        }
        reader.u()
        // Keys that never appeared fail here via b_2.f rather than inside the loop.
        return Streaming(
                varName ?: throw b_2.f("name", "name", reader),
                streamingUrl ?: throw b_2.f("streamingUrl", "streaming_url", reader),
                maxWidth ?: throw b_2.f("maxWidth", "max_width", reader),
                maxHeight ?: throw b_2.f("maxHeight", "max_height", reader),
                variants)
    }

    override fun e(writer: A_2, value: Streaming?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.e()
        writer.I("name")
        nameAdapter.e(writer, value.name)

        writer.I("streaming_url")
        stringAdapter.e(writer, value.streamingUrl)

        writer.I("max_width")
        intAdapter.e(writer, value.maxWidth)

        writer.I("max_height")
        intAdapter.e(writer, value.maxHeight)

        writer.I("variants")
        variantsAdapter.e(writer, value.variants)

        writer.E()
    }

    override fun toString(): String {
        // Capacity 31 is the exact length of the appended text.
        return buildString(31) { append("GeneratedJsonAdapter(Streaming)") }
    }
}
