/*
 * Reads and writes EcProductRuleList as a JSON object with the keys ec_product_rules, viewer and
 * cart. fromJson collects each value into a nullable local and skips unknown keys, then requires
 * the list and the viewer while leaving cart optional. toJson emits the three keys in table order
 * through the same delegate adapters.
 */
package com.torvera.android.torvera_tv.core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class EcProductRuleListJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EcProductRuleList>() {
    private val options: JsonReader.Options = JsonReader.Options.of("ec_product_rules",
            "viewer",
            "cart")

    /**
     * The list type is built with Types.newParameterizedType so Moshi resolves a collection
     * adapter whose elements go through the EcProductRule adapter. An element that fails to parse
     * fails the whole list.
     */
    private val ecProductRulesAdapter: JsonAdapter<List<EcProductRule>> =
            moshi.adapter<List<EcProductRule>>(Types.newParameterizedType(List::class.java, EcProductRule::class.java), emptySet(),
                    "ecProductRules")

    private val viewerAdapter: JsonAdapter<Viewer> = moshi.adapter<Viewer>(Viewer::class.java, emptySet(),
            "viewer")

    private val cartAdapter: JsonAdapter<Cart?> = moshi.adapter<Cart?>(Cart::class.java, emptySet(), "cart")

    override fun fromJson(reader: JsonReader): EcProductRuleList {
        reader.beginObject()
        var ecProductRules: List<EcProductRule>? = null
        var viewer: Viewer? = null
        var cart: Cart? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // selectName does not consume an unmatched name, so both the name and its
                    // value are skipped.
                    reader.skipName()
                    reader.skipValue()
                }

                // An empty JSON array is accepted and yields an empty list; only null or an absent
                // key is an error.
                0 -> ecProductRules = this.ecProductRulesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ecProductRules",
                        "ec_product_rules", reader)

                1 -> viewer = this.viewerAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("viewer", "viewer", reader)

                // cart accepts JSON null, and a missing key also leaves it null, so callers see
                // both cases the same way.
                2 -> cart = this.cartAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return EcProductRuleList(
                ecProductRules = ecProductRules ?: throw Util.missingProperty("ecProductRules",
                        "ec_product_rules", reader),
                viewer = viewer ?: throw Util.missingProperty("viewer", "viewer", reader),
                cart = cart
        )
    }

    override fun toJson(writer: JsonWriter, value_: EcProductRuleList?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ec_product_rules")
        this.ecProductRulesAdapter.toJson(writer, value_.ecProductRules)
        writer.name("viewer")
        this.viewerAdapter.toJson(writer, value_.viewer)
        writer.name("cart")
        this.cartAdapter.toJson(writer, value_.cart)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(EcProductRuleList)"
    }
}
