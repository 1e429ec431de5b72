package com.torvera.android.torvera_tv.core.data.model

import uc.A_2
import uc.D_2
import uc.t_2
import uc.w_2
import vc.b_2

internal class SubscriptionProductJsonAdapter(
    moshi: D_2
) : t_2<SubscriptionProduct>() {
    /**
     * Index 0 of these options is the sku branch below.
     */
    private val options: w_2.a_2 = w_2.a_2.a("sku")

    private val stringAdapter: t_2<String> = moshi.b(String::class.java, emptySet(), "sku")

    override fun b(reader: w_2): SubscriptionProduct {
        reader.e()

        var sku: String? = null

        while (reader.hasNext()) {
            when (reader.U(options)) {
                -1 -> {
                    reader.W()
                    reader.j()
                }

                // A null sku fails here via b_2.l. A missing sku fails after the loop via b_2.f.
                0 -> {
                    sku = stringAdapter.b(reader)
                    if (sku == null) {
                        throw b_2.l("sku", "sku", reader)
                    }
                }
            }
        }
        reader.u()
        return SubscriptionProduct(sku = sku ?: throw b_2.f("sku", "sku", reader))
    }

    override fun e(writer: A_2, value: SubscriptionProduct?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.e()
        writer.I("sku")
        stringAdapter.e(writer, value.sku)
        writer.E()
    }

    override fun toString(): String {
        // 41 is the length of "GeneratedJsonAdapter(SubscriptionProduct)".
        return buildString(41) { append("GeneratedJsonAdapter(SubscriptionProduct)") }
    }
}
