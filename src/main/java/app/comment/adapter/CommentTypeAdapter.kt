package app.comment.adapter

import app.comment.CommentType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * The GraphQL enum CommentType by its raw value (the comments subscription's commentType); a value
 * this build does not know reads as UNKNOWN__.
 */
object CommentTypeAdapter : Adapter<CommentType> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommentType {
        val rawValue = reader.nextString()!!
        return CommentType.values().firstOrNull { it.rawValue == rawValue } ?: CommentType.UNKNOWN__
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CommentType) {
        writer.value(value.rawValue)
    }
}
