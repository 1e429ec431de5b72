/*
 * Converts an EcProductRule to and from a JSON object whose snake_case keys map to the Kotlin
 * properties. fromJson reads keys in any order into local nullable holders, then builds the rule,
 * throwing when a required value is null or absent. toJson writes all eleven keys in a fixed
 * order. Both directions share per-type adapters built once from the Moshi instance, and the order
 * of the options table fixes the indices that the reading switch depends on.
 */
package com.torvera.android.torvera_tv.core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.live.EventStatus

class EcProductRuleJsonAdapter(
        moshi: Moshi
) : JsonAdapter<EcProductRule>() {
    /**
     * Key order here must match the when branches in fromJson. selectName returns the position of
     * the matched key, so inserting or reordering a name shifts every branch after it; for
     * example, moving "price" would make index 2 assign the wrong field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "sale_status",
            "price",
            "postage",
            "raw_postage",
            "maximum_quantity",
            "ec_product",
            "enable_continuous_gold_subscriber_discount",
            "preferred_name",
            "enable_paypay",
            "cvs_bank_payment")

    private val idAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
            "id")

    private val saleStatusAdapter: JsonAdapter<EventStatus> = moshi.adapter<EventStatus>(EventStatus::class.java,
            emptySet(), "saleStatus")

    /**
     * Built on the boxed Integer type so that JSON null comes through as null. It is reused for
     * price, postage, raw_postage and maximum_quantity, which are all optional.
     */
    private val priceAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(),
            "price")

    private val ecProductAdapter: JsonAdapter<EcProduct?> = moshi.adapter<EcProduct?>(EcProduct::class.java,
            emptySet(), "ecProduct")

    private val enableContinuousGoldSubscriberDiscountAdapter: JsonAdapter<Boolean?> =
            moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(),
                    "enableContinuousGoldSubscriberDiscount")

    private val preferredNameAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
            "preferredName")

    /**
     * Shared by enable_paypay and cvs_bank_payment, which are both required, so a null from this
     * adapter is turned into an exception by the caller.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java, emptySet(),
            "isEnablePayPay")

    override fun fromJson(reader: JsonReader): EcProductRule {
        reader.beginObject()
        // Every holder starts null, so after the loop null means the key never appeared. Required
        // fields are checked only then, which lets keys arrive in any order.
        var id: Int? = null
        var saleStatus: EventStatus? = null
        var price: Int? = null
        var postage: Int? = null
        var rawPostage: Int? = null
        var maximumQuantity: Int? = null
        var ecProduct: EcProduct? = null
        var enableContinuousGoldSubscriberDiscount: Boolean? = null
        var preferredName: String? = null
        var isEnablePayPay: Boolean? = null
        var isEnableBankPayment: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // selectName leaves an unknown key unconsumed, so its name and then its whole
                    // value, including any nested object or array, must be skipped to keep the
                    // reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }

                // If a key repeats, each occurrence is parsed and the last one wins, because the
                // holder is simply reassigned.
                0 -> id = this.idAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("id", "id", reader)

                1 -> saleStatus = this.saleStatusAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("saleStatus", "sale_status", reader)

                // Optional numeric fields accept JSON null and also stay null when their key is
                // missing.
                2 -> price = this.priceAdapter.fromJson(reader)
                3 -> postage = this.priceAdapter.fromJson(reader)
                4 -> rawPostage = this.priceAdapter.fromJson(reader)
                5 -> maximumQuantity = this.priceAdapter.fromJson(reader)
                6 -> ecProduct = this.ecProductAdapter.fromJson(reader)
                7 -> enableContinuousGoldSubscriberDiscount =
                        this.enableContinuousGoldSubscriberDiscountAdapter.fromJson(reader)

                8 -> preferredName = this.preferredNameAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("preferredName", "preferred_name", reader)
                9 -> isEnablePayPay = this.booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("isEnablePayPay", "enable_paypay", reader)

                10 -> isEnableBankPayment = this.booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("isEnableBankPayment", "cvs_bank_payment", reader)
            }
        }
        reader.endObject()
        // Missing required keys are reported here rather than in the loop, so the error names the
        // first absent one in constructor order: id, sale_status, preferred_name, enable_paypay,
        // cvs_bank_payment.
        return EcProductRule(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                saleStatus = saleStatus ?: throw Util.missingProperty("saleStatus", "sale_status", reader),
                price = price,
                postage = postage,
                rawPostage = rawPostage,
                maximumQuantity = maximumQuantity,
                ecProduct = ecProduct,
                enableContinuousGoldSubscriberDiscount = enableContinuousGoldSubscriberDiscount,
                preferredName = preferredName ?: throw Util.missingProperty("preferredName",
                        "preferred_name", reader),
                isEnablePayPay = isEnablePayPay ?: throw Util.missingProperty("isEnablePayPay",
                        "enable_paypay", reader),
                isEnableBankPayment = isEnableBankPayment ?: throw
                        Util.missingProperty("isEnableBankPayment", "cvs_bank_payment", reader)
        )
    }

    /**
     * Writes keys in the same order as the options table. Optional properties that are null are
     * passed to their adapters as null, and whether the key is then emitted depends on the
     * writer's serializeNulls setting. A null rule itself is rejected.
     */
    override fun toJson(writer: JsonWriter, value_: EcProductRule?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.idAdapter.toJson(writer, value_.id)
        writer.name("sale_status")
        this.saleStatusAdapter.toJson(writer, value_.saleStatus)
        writer.name("price")
        this.priceAdapter.toJson(writer, value_.price)
        writer.name("postage")
        this.priceAdapter.toJson(writer, value_.postage)
        writer.name("raw_postage")
        this.priceAdapter.toJson(writer, value_.rawPostage)
        writer.name("maximum_quantity")
        this.priceAdapter.toJson(writer, value_.maximumQuantity)
        writer.name("ec_product")
        this.ecProductAdapter.toJson(writer, value_.ecProduct)
        writer.name("enable_continuous_gold_subscriber_discount")
        this.enableContinuousGoldSubscriberDiscountAdapter.toJson(writer,
                value_.enableContinuousGoldSubscriberDiscount)
        writer.name("preferred_name")
        this.preferredNameAdapter.toJson(writer, value_.preferredName)
        writer.name("enable_paypay")
        this.booleanAdapter.toJson(writer, value_.isEnablePayPay)
        writer.name("cvs_bank_payment")
        this.booleanAdapter.toJson(writer, value_.isEnableBankPayment)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(EcProductRule)"
    }

}
