/*
 * Reads and writes one comment of the new-comments subscription as JSON. fromJson matches each
 * incoming name against RESPONSE_KEYS, stores the value in a local variable and builds the Comment
 * once the loop ends. toJson writes the same nine fields back in list order. Both methods work
 * inside a JSON object that the caller opens and closes, as CommentListAdapter does through obj().
 */
package api.episode

import app.comment.adapter.CommentTypeAdapter
import app.episode.rx.NewCommentsSubscription.Comment
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

public object CommentAdapter : Adapter<Comment> {
  /**
   * The position of each name is its branch number in fromJson, so "postedAt" at index 2 is
   * handled by branch 2. Reordering this list without renumbering the branches puts values into
   * the wrong fields.
   */
  public val RESPONSE_KEYS = listOf("episodeId", "commentKey", "postedAt", "text", "userIconImageUrl", "userId", "userName", "commentType", "isGm")

  /**
   * Fields may arrive in any order, and a name seen twice keeps its last value. Every field except
   * commentType must appear, or its !! at construction throws NullPointerException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): app.episode.rx.NewCommentsSubscription.Comment {
    var episodeId: Int? = null
    var commentKey: String? = null
    var postedAt: String? = null
    var text: String? = null
    var userIconImageUrl: String? = null
    var userId: Int? = null
    var userName: String? = null
    var commentType: app.comment.CommentType? = null
    var isGm: Boolean? = null
    // The loop runs until selectName returns a value that no branch handles.
    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> episodeId = IntAdapter.fromJson(reader, customScalarAdapters)
        1 -> commentKey = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> postedAt = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
        4 -> userIconImageUrl = StringAdapter.fromJson(reader, customScalarAdapters)
        5 -> userId = IntAdapter.fromJson(reader, customScalarAdapters)
        6 -> userName = StringAdapter.fromJson(reader, customScalarAdapters)
        // commentType is the only field wrapped in nullable(), so a JSON null or an absent key
        // leaves it null instead of failing.
        7 -> commentType = CommentTypeAdapter.nullable().fromJson(reader, customScalarAdapters)
        8 -> isGm = BooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return Comment(
      episodeId = episodeId!!,
      commentKey = commentKey!!,
      postedAt = postedAt!!,
      text = text!!,
      userIconImageUrl = userIconImageUrl!!,
      userId = userId!!,
      userName = userName!!,
      commentType = commentType,
      isGm = isGm!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: app.episode.rx.NewCommentsSubscription.Comment
  ) {
    // This writes names without calling beginObject, so the enclosing object must already be open
    // on writer.
    writer.name("episodeId")
    IntAdapter.toJson(writer, customScalarAdapters, value.episodeId)
    writer.name("commentKey")
    StringAdapter.toJson(writer, customScalarAdapters, value.commentKey)
    writer.name("postedAt")
    StringAdapter.toJson(writer, customScalarAdapters, value.postedAt)
    writer.name("text")
    StringAdapter.toJson(writer, customScalarAdapters, value.text)
    writer.name("userIconImageUrl")
    StringAdapter.toJson(writer, customScalarAdapters, value.userIconImageUrl)
    writer.name("userId")
    IntAdapter.toJson(writer, customScalarAdapters, value.userId)
    writer.name("userName")
    StringAdapter.toJson(writer, customScalarAdapters, value.userName)
    writer.name("commentType")
    CommentTypeAdapter.nullable().toJson(writer, customScalarAdapters, value.commentType)
    writer.name("isGm")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isGm)
  }
}
