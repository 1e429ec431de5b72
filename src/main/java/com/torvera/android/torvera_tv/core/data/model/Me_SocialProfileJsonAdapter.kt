/*
 * Converts Me.SocialProfile, an object with one required string, provider. fromJson ignores every
 * other name, rejects provider: null at once, and reports a missing provider only after the object
 * ends. toJson writes provider alone.
 */
package com.torvera.android.torvera_tv.core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class Me_SocialProfileJsonAdapter(moshi: Moshi) : JsonAdapter<Me.SocialProfile>()
    {
    public val options: JsonReader.Options = JsonReader.Options.of("provider")
    public val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "provider")


    public override fun fromJson(reader: JsonReader): Me.SocialProfile
        {
        reader.beginObject()
        var provider: String? = null
        while (reader.hasNext())
            {
            // Returns 0 for "provider" and -1 for any other name.
            val index: Int = reader.selectName(this.options)
            when(index)
                {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    continue
                    }

                0 -> {
                    // If provider appears more than once, the last value read is the one kept.
                    provider = this.stringAdapter.fromJson(reader)
                    if (provider == null)
                        {
                        throw Util.unexpectedNull("provider", "provider", reader)
                        }
                    }
                }
            }
        reader.endObject()
        if (provider != null)
            {
            return Me.SocialProfile(provider)
            }
        // Reached only when no provider name was present in the object.
        throw Util.missingProperty("provider", "provider", reader)
        }


    public override fun toJson(writer: JsonWriter, value: Me.SocialProfile?)
        {
        if (value != null)
            {
            writer.beginObject()
            writer.name("provider")
            this.stringAdapter.toJson(writer, value.provider)
            writer.endObject()
            return
            }
        throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }


    public override fun toString(): String
        {
        // The capacity 38 is 21 for "GeneratedJsonAdapter(", plus 16 for "Me.SocialProfile", plus
        // 1 for ')'.
        val sb: StringBuilder = StringBuilder(38)
        sb.append("GeneratedJsonAdapter(")
        sb.append("Me.SocialProfile")
        sb.append(')')
        return sb.toString()
        }
    }
