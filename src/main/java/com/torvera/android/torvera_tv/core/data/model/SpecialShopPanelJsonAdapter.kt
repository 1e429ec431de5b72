/*
 * Reads and writes SpecialShopPanel as a JSON object through Moshi's streaming API, using five
 * value adapters fetched once from the Moshi instance and shared by all calls. fromJson puts each
 * known key into a nullable local and skips unknown keys. After the object closes, it throws if
 * any of the nine required values is missing, while the four optional values pass through even
 * when absent. toJson visits all thirteen keys in one fixed order.
 */
package com.torvera.android.torvera_tv.core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SpecialShopPanelJsonAdapter(moshi: Moshi) : JsonAdapter<SpecialShopPanel>() {

    /**
     * Positions in this table are the branch numbers in fromJson, with 0 to 8 the required keys
     * and 9 to 12 the optional ones; adding or moving a key means renumbering the branches to
     * match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "ec_product_rule_id", "type", "header_title", "title", "description",
            "ec_product_page_request_url", "product_image_1_url", "product_image_2_url", "is_sold_out",
            "episode_id", "teacher_name", "teacher_image_url", "program_logo_image_url"
    )

    /**
     * Int::class.java is primitive int, so this adapter serves only the required rule id; the
     * optional episode id uses the boxed adapter below.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, setOf(),
            "ecProductRuleId")

    /**
     * Shared by all seven required string fields; the name argument reflects only the first
     * property that asked for it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "type")

    /**
     * Boolean::class.java is the primitive boolean here, and it backs only is_sold_out.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            setOf(), "isSoldOut")

    /**
     * javaObjectType requests java.lang.Integer rather than int, the type whose adapter accepts
     * null, which lets episode_id be null or absent.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, setOf(),
            "episodeId")

    /**
     * Requested with the same type as stringAdapter; the two differ only in declared Kotlin
     * nullability, which decides whether fromJson checks the result for null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(),
            "teacherName")

    override fun toString(): String = "GeneratedJsonAdapter(SpecialShopPanel)"

    /**
     * A slot left null after the loop means the key was missing. For the four optional fields,
     * null can also come from an explicit JSON null.
     */
    override fun fromJson(reader: JsonReader): SpecialShopPanel {
        var ecProductRuleId: Int? = null
        var type: String? = null
        var headerTitle: String? = null
        var title: String? = null
        var description: String? = null
        var ecProductPageRequestUrl: String? = null
        var productImage1Url: String? = null
        var productImage2Url: String? = null
        var isSoldOut: Boolean? = null
        var episodeId: Int? = null
        var teacherName: String? = null
        var teacherImageUrl: String? = null
        var programLogoImageUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // The index comes from options, and -1 covers every key not listed. Duplicated keys
            // keep the last value, so {"title": "A", "title": "B"} gives title "B".
            when (reader.selectName(options)) {
                // For required keys a JSON null is refused at once with an exception naming the
                // property and key, rather than being treated as missing.
                0 -> ecProductRuleId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "ecProductRuleId", "ec_product_rule_id", reader)
                1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                        reader)
                2 -> headerTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("headerTitle",
                        "header_title", reader)
                3 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
                        reader)
                4 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
                        "description", reader)
                5 -> ecProductPageRequestUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "ecProductPageRequestUrl", "ec_product_page_request_url", reader)
                6 -> productImage1Url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "productImage1Url", "product_image_1_url", reader)
                7 -> productImage2Url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "productImage2Url", "product_image_2_url", reader)
                8 -> isSoldOut = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSoldOut",
                        "is_sold_out", reader)
                // Optional keys take the adapter's result unchecked, so a JSON null and a missing
                // key both end as null.
                9 -> episodeId = nullableIntAdapter.fromJson(reader)
                10 -> teacherName = nullableStringAdapter.fromJson(reader)
                11 -> teacherImageUrl = nullableStringAdapter.fromJson(reader)
                12 -> programLogoImageUrl = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName is needed first because selectName does not consume a name it fails
                    // to match; skipValue then drops the value, nested content included.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checked only after endObject, so keys may arrive in any order. For example, an object
        // with every key except is_sold_out throws JsonDataException here naming isSoldOut and
        // is_sold_out.
        return SpecialShopPanel(
                ecProductRuleId = ecProductRuleId ?: throw Util.missingProperty("ecProductRuleId",
                        "ec_product_rule_id", reader),
                type = type ?: throw Util.missingProperty("type", "type", reader),
                headerTitle = headerTitle ?: throw Util.missingProperty("headerTitle", "header_title",
                        reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                description = description ?: throw Util.missingProperty("description", "description",
                        reader),
                ecProductPageRequestUrl = ecProductPageRequestUrl ?: throw Util.missingProperty(
                        "ecProductPageRequestUrl", "ec_product_page_request_url", reader),
                productImage1Url = productImage1Url ?: throw Util.missingProperty("productImage1Url",
                        "product_image_1_url", reader),
                productImage2Url = productImage2Url ?: throw Util.missingProperty("productImage2Url",
                        "product_image_2_url", reader),
                isSoldOut = isSoldOut ?: throw Util.missingProperty("isSoldOut", "is_sold_out", reader),
                episodeId = episodeId,
                teacherName = teacherName,
                teacherImageUrl = teacherImageUrl,
                programLogoImageUrl = programLogoImageUrl
        )
    }

    /**
     * A null panel is rejected; wrap the adapter with nullSafe() to write one as JSON null. Keys
     * use the same names as options, in the same order.
     */
    override fun toJson(writer: JsonWriter, value: SpecialShopPanel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ec_product_rule_id")
        intAdapter.toJson(writer, value.ecProductRuleId)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("header_title")
        stringAdapter.toJson(writer, value.headerTitle)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("ec_product_page_request_url")
        stringAdapter.toJson(writer, value.ecProductPageRequestUrl)
        writer.name("product_image_1_url")
        stringAdapter.toJson(writer, value.productImage1Url)
        writer.name("product_image_2_url")
        stringAdapter.toJson(writer, value.productImage2Url)
        writer.name("is_sold_out")
        booleanAdapter.toJson(writer, value.isSoldOut)
        writer.name("episode_id")
        nullableIntAdapter.toJson(writer, value.episodeId)
        writer.name("teacher_name")
        nullableStringAdapter.toJson(writer, value.teacherName)
        writer.name("teacher_image_url")
        nullableStringAdapter.toJson(writer, value.teacherImageUrl)
        writer.name("program_logo_image_url")
        nullableStringAdapter.toJson(writer, value.programLogoImageUrl)
        writer.endObject()
    }
}
