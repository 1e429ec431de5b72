/*
 * Converts Me to and from JSON with Moshi, using delegate adapters looked up in the constructor.
 * fromJson reads each name, routes it through a chain of index tests to the matching delegate, and
 * rejects an explicit null for id or either subscriber flag. After the object it requires those
 * three fields, while contactable and social_profiles stay optional. toJson writes all five fields
 * in options order.
 */
package com.torvera.android.torvera_tv.core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class MeJsonAdapter(moshi: Moshi) : JsonAdapter<Me>()
    {
    /**
     * Positions 0 to 4 are the indexes the nested if chain in fromJson tests, so the order here
     * must match that chain.
     */
    public val options: JsonReader.Options = JsonReader.Options.of("id",
        "gold_subscriber", "platinum_subscriber", "contactable", "social_profiles")

    public val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
        emptySet(), "id")

    /**
     * Shared by gold_subscriber and platinum_subscriber in both directions.
     */
    public val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
        emptySet(), "goldSubscriber")

    /**
     * Uses the object Boolean type so contactable can hold null.
     */
    public val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "contactable")

    public val socialProfilesAdapter: JsonAdapter<List<Me.SocialProfile>?> = moshi.adapter(Types.newParameterizedType(
        List::class.java, Me.SocialProfile::class.java), emptySet(), "socialProfiles")


    public override fun fromJson(reader: JsonReader): Me
        {
        reader.beginObject()
        var id: Int? = null
        var goldSubscriber: Boolean? = null
        var platinumSubscriber: Boolean? = null
        var contactable: Boolean? = null
        var socialProfiles: List<Me.SocialProfile>? = null
        while (reader.hasNext())
            {
            // Position of the name in options, or -1 for an unknown name
            val index2: Int = reader.selectName(this.options)
            // Each nested test peels off one index. For example, index 2 fails the tests for -1, 0
            // and 1 and then reads platinum_subscriber. Index 4 reaches the innermost test and
            // reads social_profiles.
            if (index2 != -1)
                {
                if (index2 != 0)
                    {
                    if (index2 != 1)
                        {
                        if (index2 != 2)
                            {
                            if (index2 != 3)
                                {
                                if (index2 != 4)
                                    {
                                    continue
                                    }
                                socialProfiles = this.socialProfilesAdapter.fromJson(reader)
                                continue
                                }
                            // contactable and socialProfiles take whatever the delegate returns,
                            // including null, with no check.
                            contactable = this.nullableBooleanAdapter.fromJson(reader)
                            continue
                            }
                        platinumSubscriber = this.booleanAdapter.fromJson(reader)
                        if (platinumSubscriber == null)
                            {
                            throw Util.unexpectedNull("platinumSubscriber", "platinum_subscriber", reader)
                            }
                        } else
                        {
                        goldSubscriber = this.booleanAdapter.fromJson(reader)
                        if (goldSubscriber == null)
                            {
                            throw Util.unexpectedNull("goldSubscriber", "gold_subscriber", reader)
                            }
                        }
                    } else
                    {
                    id = this.intAdapter.fromJson(reader)
                    if (id == null)
                        {
                        throw Util.unexpectedNull("id", "id", reader)
                        }
                    }
                } else
                {
                // Drops an unknown name and its entire value so that parsing continues with the
                // next field.
                reader.skipName()
                reader.skipValue()
                }
            }
        reader.endObject()
        // Checks id, then gold_subscriber, then platinum_subscriber, so the first missing one in
        // that order is the one reported.
        if (id == null)
            {
            throw Util.missingProperty("id", "id", reader)
            }
        val intValue: Int = id
        if (goldSubscriber == null)
            {
            throw Util.missingProperty("goldSubscriber", "gold_subscriber", reader)
            }
        val booleanValue: Boolean = goldSubscriber
        // The last check is inverted: Me is built only when platinumSubscriber is present,
        // otherwise control falls through to the throw.
        if (platinumSubscriber != null)
            {
            // The two Boolean arguments are positional, so swapping gold and platinum would
            // compile and would silently swap the values.
            return Me(intValue, booleanValue, platinumSubscriber, contactable, socialProfiles)
            }
        throw Util.missingProperty("platinumSubscriber", "platinum_subscriber", reader)
        }

    public override fun toJson(writer: JsonWriter, value: Me?)
        {
        if (value != null)
            {
            writer.beginObject()
            writer.name("id")
            this.intAdapter.toJson(writer, value.id)
            writer.name("gold_subscriber")
            this.booleanAdapter.toJson(writer, value.goldSubscriber)
            writer.name("platinum_subscriber")
            this.booleanAdapter.toJson(writer, value.platinumSubscriber)
            writer.name("contactable")
            // contactable and social_profiles are always named in the output. A null value is
            // handled by their nullable delegates.
            this.nullableBooleanAdapter.toJson(writer, value.contactable)
            writer.name("social_profiles")
            this.socialProfilesAdapter.toJson(writer, value.socialProfiles)
            writer.endObject()
            return
            }
        throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

    public override fun toString(): String
        {
        // The capacity 24 is 21 for "GeneratedJsonAdapter(", plus 2 for "Me", plus 1 for ')'.
        val sb: StringBuilder = StringBuilder(24)
        sb.append("GeneratedJsonAdapter(")
        sb.append("Me")
        sb.append(')')
        return sb.toString()
        }
    }
