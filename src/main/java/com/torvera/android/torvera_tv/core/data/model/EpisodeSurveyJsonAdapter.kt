/*
 * Maps EpisodeSurvey to and from a JSON object with five keys. Two shared delegates serve every
 * field: one int adapter for id and episode_id, and one string adapter for the three text fields.
 * fromJson accepts keys in any order, rejects an explicit null as soon as it is read and, once the
 * object closes, rejects any of the five keys that never appeared; toJson always writes all five
 * in declaration order.
 */
package com.torvera.android.torvera_tv.core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
public class EpisodeSurveyJsonAdapter(moshi: Moshi) : JsonAdapter<EpisodeSurvey>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "episode_id", "title", "description",
      "survey_url")

  /**
   * The "id" label is used only for the lookup; the same instance also reads and writes
   * episode_id.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

  public override fun fromJson(reader: JsonReader): EpisodeSurvey {
    var id: Int? = null
    var episodeId: Int? = null
    var title: String? = null
    var description: String? = null
    var surveyUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of the matched key in options, or -1 for any other name; for
      // example, "title" gives 2.
      when (reader.selectName(options)) {
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> episodeId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("episodeId",
            "episode_id", reader)
        2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
        3 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
            "description", reader)
        4 -> surveyUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("surveyUrl",
            "survey_url", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in constructor-argument order, so when several keys are missing the error
    // names the first absent one in the order id, episode_id, title, description, survey_url.
    return EpisodeSurvey(
      id = id ?: throw Util.missingProperty("id", "id", reader),
      episodeId = episodeId ?: throw Util.missingProperty("episodeId", "episode_id", reader),
      title = title ?: throw Util.missingProperty("title", "title", reader),
      description = description ?: throw Util.missingProperty("description", "description", reader),
      surveyUrl = surveyUrl ?: throw Util.missingProperty("surveyUrl", "survey_url", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: EpisodeSurvey?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("episode_id")
    intAdapter.toJson(writer, value.episodeId)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("description")
    stringAdapter.toJson(writer, value.description)
    writer.name("survey_url")
    stringAdapter.toJson(writer, value.surveyUrl)
    writer.endObject()
  }

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("EpisodeSurvey").append(')')
    }
}
