/*
 * Reads and writes the payload that pairs an episodeId with a list of comments, handing each
 * element to CommentAdapter.
 */
package api.episode

import app.episode.rx.NewCommentsSubscription.Comment
import app.episode.rx.NewCommentsSubscription.OnPutComments
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object CommentListAdapter : Adapter<OnPutComments> {
  public val RESPONSE_KEYS = listOf("episodeId", "comments")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      app.episode.rx.NewCommentsSubscription.OnPutComments {
    var episodeId: Int? = null
    var comments: List<Comment?>? = null
    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> episodeId = IntAdapter.fromJson(reader, customScalarAdapters)
        // Read the chain from the inside out: obj() handles each element's object braces,
        // nullable() lets an element be JSON null, list() reads the array, and the outer
        // nullable() lets the whole array be null. So [{…}, null] gives a two-item list whose
        // second item is null, while an absent key leaves comments null.
        1 -> comments = CommentAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Only episodeId is required; if it never arrives, !! throws NullPointerException.
    return OnPutComments(
      episodeId = episodeId!!,
      comments = comments
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: app.episode.rx.NewCommentsSubscription.OnPutComments
  ) {
    writer.name("episodeId")
    IntAdapter.toJson(writer, customScalarAdapters, value.episodeId)
    writer.name("comments")
    CommentAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.comments)
  }
}
