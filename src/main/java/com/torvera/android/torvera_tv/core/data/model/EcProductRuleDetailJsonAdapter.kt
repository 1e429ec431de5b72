/*
 * Reads and writes EcProductRuleDetail as a JSON object keyed ec_product_rule, viewer and cart,
 * passing each nested object to the adapter Moshi resolves for its type. fromJson accepts the keys
 * in any order and ignores unknown ones. ec_product_rule and viewer must be present and non-null,
 * while cart may be missing or null.
 */
package com.torvera.android.torvera_tv.core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EcProductRuleDetailJsonAdapter(moshi: Moshi) : JsonAdapter<EcProductRuleDetail>() {
    
    /**
     * selectName maps ec_product_rule to 0, viewer to 1, cart to 2 and any other key to -1,
     * matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ec_product_rule", "viewer", "cart")

    private val ecProductRuleAdapter: JsonAdapter<EcProductRule> = 
        moshi.adapter(EcProductRule::class.java, emptySet(), "ecProductRule")

    private val viewerAdapter: JsonAdapter<Viewer> = 
        moshi.adapter(Viewer::class.java, emptySet(), "viewer")

    /**
     * This adapter is typed nullable because cart is optional, and its result is stored without a
     * null check.
     */
    private val cartAdapter: JsonAdapter<Cart?> = 
        moshi.adapter(Cart::class.java, emptySet(), "cart")

    override fun fromJson(reader: JsonReader): EcProductRuleDetail {
        reader.beginObject()

        var ecProductRule: EcProductRule? = null
        var viewer: Viewer? = null
        var cart: Cart? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    ecProductRule = ecProductRuleAdapter.fromJson(reader) 
                        ?: throw Util.unexpectedNull("ecProductRule", "ec_product_rule", reader)
                }
                1 -> {
                    viewer = viewerAdapter.fromJson(reader) 
                        ?: throw Util.unexpectedNull("viewer", "viewer", reader)
                }
                2 -> {
                    // A null cart is kept, and a repeated cart key replaces the earlier value.
                    cart = cartAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The checks run in argument order, so an object that lacks both required keys fails on
        // ec_product_rule first.
        return EcProductRuleDetail(
            ecProductRule = ecProductRule ?: throw Util.missingProperty("ecProductRule", "ec_product_rule", reader),
            viewer = viewer ?: throw Util.missingProperty("viewer", "viewer", reader),
            cart = cart
        )
    }

    /**
     * A null detail throws here; otherwise all three keys are written in a fixed order through the
     * same adapters used for reading.
     */
    override fun toJson(writer: JsonWriter, value: EcProductRuleDetail?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("ec_product_rule")
        ecProductRuleAdapter.toJson(writer, value.ecProductRule)
        writer.name("viewer")
        viewerAdapter.toJson(writer, value.viewer)
        writer.name("cart")
        cartAdapter.toJson(writer, value.cart)
        writer.endObject()
    }

    /**
     * The capacity of 41 is the exact length: 21 for the prefix, 19 for EcProductRuleDetail and 1
     * for the parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(")
        append("EcProductRuleDetail")
        append(')')
    }
}
