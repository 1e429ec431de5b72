/*
 * Converts a JSON object with "cart" and "viewer" keys to and from CartDetail, passing each value
 * to the adapter that the Moshi instance supplies for Cart or Viewer. Reading matches keys by
 * their index in one option list, so that list and the when branches must stay in the same order.
 * A missing or null "viewer" fails the read, while "cart" may be absent or null and then stays
 * null.
 */
package com.torvera.android.torvera_tv.core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CartDetailJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CartDetail>() {

    /**
     * selectName returns the position in this list, so "cart" is 0 and "viewer" is 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cart", "viewer")

    private val cartAdapter: JsonAdapter<Cart?> = moshi.adapter<Cart?>(Cart::class.java,
            emptySet(), "cart")

    private val viewerAdapter: JsonAdapter<Viewer> = moshi.adapter<Viewer>(Viewer::class.java,
            emptySet(), "viewer")

    final override fun fromJson(reader: JsonReader): CartDetail? {
        reader.beginObject()
        var cart: Cart? = null
        var viewer: Viewer? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> cart = cartAdapter.fromJson(reader)
                1 -> viewer = viewerAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("viewer", "viewer", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CartDetail(
            cart = cart,
            viewer = viewer ?: throw Util.missingProperty("viewer", "viewer", reader)
        )
    }

    final override fun toJson(writer: JsonWriter, value: CartDetail?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cart")
        cartAdapter.toJson(writer, value.cart)
        writer.name("viewer")
        viewerAdapter.toJson(writer, value.viewer)
        writer.endObject()
    }

    final override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(CartDetail)")
    }
}
