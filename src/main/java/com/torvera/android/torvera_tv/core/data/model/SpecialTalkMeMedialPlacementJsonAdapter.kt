/*
 * Maps SpecialTalkMeMedialPlacement to and from a JSON object whose four keys, audio_fallback_url,
 * audio_host_url, signaling_url and turn_control_url, all hold required non-null strings. fromJson
 * accepts the keys in any order and stores each in a nullable local. Only after endObject does it
 * check that all four arrived, then calls the constructor. toJson writes the four keys back in a
 * fixed order, and a single String adapter from the supplied Moshi instance handles every read and
 * write.
 */
package com.torvera.android.torvera_tv.core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SpecialTalkMeMedialPlacementJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SpecialTalkMeMedialPlacement>() {

    /**
     * selectName returns the index of the matching name in this list, from 0 for
     * audio_fallback_url to 3 for turn_control_url, which the when branches in fromJson rely on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "audio_fallback_url",
        "audio_host_url",
        "signaling_url",
        "turn_control_url"
    )

    /**
     * Resolved once when the adapter is constructed and reused for all four fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "audioFallbackUrl"
    )

    override fun fromJson(reader: JsonReader): SpecialTalkMeMedialPlacement {
        var audioFallbackUrl: String? = null
        var audioHostUrl: String? = null
        var signalingUrl: String? = null
        var turnControlUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys take the -1 branch, and a key seen twice keeps the later value.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws unexpectedNull here, naming the Kotlin property
                    // and the JSON key, instead of waiting for the final presence check.
                    audioFallbackUrl = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "audioFallbackUrl",
                            "audio_fallback_url",
                            reader
                        )
                }

                1 -> {
                    audioHostUrl = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "audioHostUrl",
                            "audio_host_url",
                            reader
                        )
                }

                2 -> {
                    signalingUrl = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "signalingUrl",
                            "signaling_url",
                            reader
                        )
                }

                3 -> {
                    turnControlUrl = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "turnControlUrl",
                            "turn_control_url",
                            reader
                        )
                }

                -1 -> {
                    // The name must be skipped as well as the value, because selectName does not
                    // consume a name it fails to match.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Absent keys are reported one at a time in parameter order. For example, if only
        // audio_fallback_url and audio_host_url were present, the error names signalingUrl and
        // turn_control_url is never checked.
        return SpecialTalkMeMedialPlacement(
            audioFallbackUrl = audioFallbackUrl ?: throw Util.missingProperty(
                "audioFallbackUrl",
                "audio_fallback_url",
                reader
            ),
            audioHostUrl = audioHostUrl ?: throw Util.missingProperty(
                "audioHostUrl",
                "audio_host_url",
                reader
            ),
            signalingUrl = signalingUrl ?: throw Util.missingProperty(
                "signalingUrl",
                "signaling_url",
                reader
            ),
            turnControlUrl = turnControlUrl ?: throw Util.missingProperty(
                "turnControlUrl",
                "turn_control_url",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: SpecialTalkMeMedialPlacement?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All four keys are always written, since none of the fields can be null, and their order
        // does not depend on how the input was ordered.
        writer.beginObject()
        writer.name("audio_fallback_url")
        stringAdapter.toJson(writer, value_.audioFallbackUrl)
        writer.name("audio_host_url")
        stringAdapter.toJson(writer, value_.audioHostUrl)
        writer.name("signaling_url")
        stringAdapter.toJson(writer, value_.signalingUrl)
        writer.name("turn_control_url")
        stringAdapter.toJson(writer, value_.turnControlUrl)
        writer.endObject()
    }

    /**
     * 50 is only the StringBuilder's starting capacity. The result is the fixed label with the
     * model name in parentheses.
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(")
            .append("SpecialTalkMeMedialPlacement")
            .append(')')
    }
}
