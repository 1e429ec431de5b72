/*
 * Reads and writes ArchiveDetailQuery.Step as __typename plus the StepFields fragment, all in one
 * object. fromJson scans once for __typename, rewinds, and then hands the whole object to
 * StepFieldsAdapter regardless of the typename. toJson appends the fragment's fields after
 * __typename inside the object the caller opened.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import app.fragments.StepFieldsAdapter
import app.graphql.operations.ArchiveDetailQuery

object PolymorphicItemAdapter : Adapter<ArchiveDetailQuery.Step> {

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:  ArchiveDetailQuery.Step) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        StepFieldsAdapter.run { toJson(writer, customScalarAdapters, value.stepFields) }
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArchiveDetailQuery.Step {
        var typename = null as? kotlin.String
        while(true) {
            typename = when(reader.selectName(RESPONSE_NAMES)) {
                0 -> StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        val stepFields = let {
            // The scan loop left the reader at the end of the object. Rewinding returns it to the
            // first field so StepFieldsAdapter can read from there.
            reader.rewind()
            StepFieldsAdapter.run { fromJson(reader, customScalarAdapters) }
        }
        // Checked only after the fragment read, so a missing __typename still lets
        // StepFieldsAdapter run before IllegalStateException is thrown.
        checkNotNull(typename)
        return ArchiveDetailQuery.Step(
            __typename = typename,
            stepFields = stepFields
        )
    }

    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("__typename")
}
