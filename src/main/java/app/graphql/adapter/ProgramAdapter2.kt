/*
 * Converts the Program object nested in TopPageQuery. fromJson reads only __typename, then rewinds
 * the reader so ProgramFieldsAdapter can read the fragment's fields from the same object. toJson
 * writes __typename followed by the fragment's fields into that one object. The reader passed in
 * must be able to rewind to the start of the object.
 */
package app.graphql.adapter

import app.fragments.ProgramFields
import app.fragments.ProgramFieldsAdapter
import app.graphql.operations.TopPageQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * The program of an on-air episode in TopPageQuery: __typename and the programFields fragment.
 */
object ProgramAdapter2 : Adapter<TopPageQuery.Program> {
  val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopPageQuery.Program {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The name loop has already read to the end of the object, so the reader is rewound before
    // ProgramFieldsAdapter reads it.
    reader.rewind()
    val programFields = ProgramFieldsAdapter.fromJson(reader, customScalarAdapters)
    // A program object without __typename fails here with NullPointerException.
    return TopPageQuery.Program(__typename = __typename!!, programFields = programFields)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopPageQuery.Program) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    ProgramFieldsAdapter.toJson(writer, customScalarAdapters, value.programFields)
  }
}

