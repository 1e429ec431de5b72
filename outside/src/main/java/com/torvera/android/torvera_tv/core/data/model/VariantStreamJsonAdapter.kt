package com.torvera.android.torvera_tv.core.data.model

import app.live.Priority
import uc.A_2
import uc.D_2
import uc.t_2
import uc.w_2
import vc.b_2

internal class VariantStreamJsonAdapter(
    moshi: D_2
) : t_2<VariantStream>() {
    /**
     * Position 0 is name and position 1 is bandwidth, matching the when branches in b.
     */
    private val options: w_2.a_2 = w_2.a_2.a("name", "bandwidth")

    private val nameAdapter: t_2<Priority> =
            moshi.b(Priority::class.java, emptySet(), "name")

    private val bandwidthAdapter: t_2<Int> = moshi.b(Int::class.javaPrimitiveType!!,
            emptySet(), "bandwidth")

    /**
     * Both fields are required. A null fails in the loop via b_2.l, and an absent key fails after
     * it via b_2.f.
     */
    override fun b(reader: w_2): VariantStream {
        reader.e()

        var varName: Priority? = null
        var bandwidth: Int? = null

        while (reader.hasNext()) {
            // Any key order is accepted, and a repeated key keeps its last value.
            when (reader.U(options)) {
                -1 -> {
                    reader.W()
                    reader.j()
                }
                0 -> {
                    varName = nameAdapter.b(reader)
                    if (varName == null) {
                        throw b_2.l("name", "name", reader)
                    }
                }
                1 -> {
                    bandwidth = bandwidthAdapter.b(reader)
                    if (bandwidth == null) {
                        throw b_2.l("bandwidth", "bandwidth", reader)
                    }
                }
            }
        }
        reader.u()
        return VariantStream(
                varName ?: throw b_2.f("name", "name", reader),
                bandwidth ?: throw b_2.f("bandwidth", "bandwidth", reader))
    }

    override fun e(writer: A_2, value: VariantStream?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.e()
        writer.I("name")
        nameAdapter.e(writer, value.name)

        writer.I("bandwidth")
        bandwidthAdapter.e(writer, value.bandwidth)

        writer.E()
    }

    override fun toString(): String {
        // 35 is the exact length of the appended text.
        return buildString(35) { append("GeneratedJsonAdapter(VariantStream)") }
    }
}
