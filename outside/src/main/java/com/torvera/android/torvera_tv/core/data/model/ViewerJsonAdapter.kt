package com.torvera.android.torvera_tv.core.data.model

import uc.A_2
import uc.D_2
import uc.t_2
import uc.w_2
import vc.b_2

internal class ViewerJsonAdapter(
    moshi: D_2
) : t_2<Viewer>() {
    /**
     * The order of option indexes sets the when branches: 0 gold, 1 continuous gold, 2 platinum.
     */
    private val options: w_2.a_2 = w_2.a_2.a("gold_subscriber",
            "continuous_gold_subscriber", "platinum_subscriber")

    /**
     * One Boolean adapter is shared by all three flags.
     */
    private val booleanAdapter: t_2<Boolean> = moshi.b(Boolean::class.javaPrimitiveType!!,
            emptySet(), "goldSubscriber")

    override fun b(reader: w_2): Viewer {
        reader.e()

        var goldSubscriber: Boolean? = null
        var continuousGoldSubscriber: Boolean? = null
        var platinumSubscriber: Boolean? = null

        while (reader.hasNext()) {
            when (reader.U(options)) {
                -1 -> {
                    reader.W()
                    reader.j()
                }

                // A JSON null for a flag fails here via b_2.l and is not read as false.
                0 -> {
                    goldSubscriber = booleanAdapter.b(reader)
                    if (goldSubscriber == null) {
                        throw b_2.l("goldSubscriber", "gold_subscriber", reader)
                    }
                }
                1 -> {
                    continuousGoldSubscriber = booleanAdapter.b(reader)
                    if (continuousGoldSubscriber == null) {
                        throw b_2.l("continuousGoldSubscriber", "continuous_gold_subscriber",
                                reader)
                    }
                }
                2 -> {
                    platinumSubscriber = booleanAdapter.b(reader)
                    if (platinumSubscriber == null) {
                        throw b_2.l("platinumSubscriber", "platinum_subscriber", reader)
                    }
                }
            }
        }
        reader.u()
        // A flag that was never sent fails here via b_2.f instead of defaulting to false.
        return Viewer(
                goldSubscriber ?: throw b_2.f("goldSubscriber", "gold_subscriber", reader),
                continuousGoldSubscriber ?: throw b_2.f("continuousGoldSubscriber",
                "continuous_gold_subscriber", reader),
                platinumSubscriber ?: throw b_2.f("platinumSubscriber", "platinum_subscriber",
                reader))
    }

    override fun e(writer: A_2, value: Viewer?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Writing always emits all three keys in this fixed order.
        writer.e()
        writer.I("gold_subscriber")
        booleanAdapter.e(writer, value.goldSubscriber)

        writer.I("continuous_gold_subscriber")
        booleanAdapter.e(writer, value.continuousGoldSubscriber)

        writer.I("platinum_subscriber")
        booleanAdapter.e(writer, value.platinumSubscriber)

        writer.E()
    }

    override fun toString(): String {
        // 28 matches the length of "GeneratedJsonAdapter(Viewer)".
        return buildString(28) { append("GeneratedJsonAdapter(Viewer)") }
    }
}
