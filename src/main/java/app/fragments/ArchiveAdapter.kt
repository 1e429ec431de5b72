/*
 * Converts a special-shop product fragment between JSON and SpecialShopProductFields in both
 * directions, with fromJson and toJson delegating to read and write. read collects four of its own
 * fields by their index in FIELD_NAMES. It then rewinds the reader so
 * BaseSpecialShopProductFieldsAdapter can parse its share of the same object. write emits the four
 * fields, then lets the base adapter append its fields to the same open object. Opening and
 * closing that object is left to the caller.
 */
package app.fragments

import app.model.OffsetDateTimeTypes
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import java.time.OffsetDateTime

object ArchiveAdapter : Adapter<SpecialShopProductFields> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SpecialShopProductFields = read(reader = reader, customScalarAdapters = customScalarAdapters)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SpecialShopProductFields) = write(writer = writer, customScalarAdapters = customScalarAdapters, value = value)

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SpecialShopProductFields {
        var __typename: String? = null
        var images: List<SpecialShopProductFields.Image>? = null
        var openedAt: OffsetDateTime? = null
        var closedAt: OffsetDateTime? = null
        var baseSpecialShopProductFields: BaseSpecialShopProductFields? = null
        while (true) {
            // selectName gives the position of the next name in FIELD_NAMES, so the branch numbers
            // depend on that list's order; any other result ends the loop.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                // images is a list of objects, each parsed by ImageAdapter2 wrapped in obj(),
                // while openedAt and closedAt use nullable() and accept JSON null.
                1 -> images = ImageAdapter2.obj().list().fromJson(reader, customScalarAdapters)
                2 -> openedAt = customScalarAdapters.responseAdapterFor<OffsetDateTime>(OffsetDateTimeTypes.offsetDateTime).nullable().fromJson(reader, customScalarAdapters)
                3 -> closedAt = customScalarAdapters.responseAdapterFor<OffsetDateTime>(OffsetDateTimeTypes.offsetDateTime).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The base fragment is read again from the start of the same object
        reader.rewind()
        // This must come after the loop and the rewind; otherwise the base adapter would start
        // after the last consumed name and find none of its fields.
        baseSpecialShopProductFields = BaseSpecialShopProductFieldsAdapter.fromJson(reader, customScalarAdapters)
        // __typename and images are required, so if either never appeared its !! throws a
        // NullPointerException; missing dates simply stay null.
        return SpecialShopProductFields(
            __typename = __typename!!,
            images = images!!,
            openedAt = openedAt,
            closedAt = closedAt,
            baseSpecialShopProductFields = baseSpecialShopProductFields,
        )
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SpecialShopProductFields) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("images")
        ImageAdapter2.obj().list().toJson(writer, customScalarAdapters, value.images)
        writer.name("openedAt")
        customScalarAdapters.responseAdapterFor<OffsetDateTime>(OffsetDateTimeTypes.offsetDateTime).nullable().toJson(writer, customScalarAdapters, value.openedAt)
        writer.name("closedAt")
        customScalarAdapters.responseAdapterFor<OffsetDateTime>(OffsetDateTimeTypes.offsetDateTime).nullable().toJson(writer, customScalarAdapters, value.closedAt)
        // Adds the base fragment's fields as siblings in the same object rather than under a
        // nested key.
        BaseSpecialShopProductFieldsAdapter.toJson(writer, customScalarAdapters, value.baseSpecialShopProductFields)
    }

    val FIELD_NAMES = listOf(
        "__typename",
        "images",
        "openedAt",
        "closedAt"
    )
}
