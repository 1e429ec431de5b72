/*
 * Converts a user fragment between JSON and UserFields. read loops over the object's names, places
 * each value in a local by its index in FIELD_NAMES, then builds the data class, requiring every
 * field except name and firebaseUid. write emits all nine names in FIELD_NAMES order. It writes
 * identityProviders by hand as an array of each enum constant's rawValue. Identity provider
 * strings become IdentityProvider constants on read and turn back into strings on write.
 */
package app.fragments

import app.model.IdentityProvider
import app.model.UrlTypes
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UserFieldsAdapter : Adapter<UserFields> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserFields = read(reader = reader, customScalarAdapters = customScalarAdapters)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserFields) = write(writer = writer, customScalarAdapters = customScalarAdapters, value = value)

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserFields {
        var id: String? = null
        var name: String? = null
        var iconImageUrl: String? = null
        var gold: Boolean? = null
        var platinum: Boolean? = null
        var identityProviders: List<IdentityProvider>? = null
        var firebaseUid: String? = null
        var useFirebaseAuthentication: Boolean? = null
        var messageToken: String? = null
        while (true) {
            // Branch numbers are positions in the nine-entry FIELD_NAMES list; any other result
            // ends the loop.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> iconImageUrl = customScalarAdapters.responseAdapterFor<String>(UrlTypes.url).fromJson(reader, customScalarAdapters)
                3 -> gold = BooleanAdapter.fromJson(reader, customScalarAdapters)
                4 -> platinum = BooleanAdapter.fromJson(reader, customScalarAdapters)
                // Each string is matched against every IdentityProvider constant's rawValue by a
                // linear scan, and a string matching none becomes UNKNOWN__ instead of failing.
                // For example, a two-element list whose second string matches no rawValue yields
                // the first entry's constant followed by UNKNOWN__, keeping the list length.
                5 -> identityProviders = StringAdapter.list().fromJson(reader, customScalarAdapters).map { app.model.IdentityProvider.values().firstOrNull { p -> p.rawValue == it } ?: app.model.IdentityProvider.UNKNOWN__ }
                6 -> firebaseUid = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                7 -> useFirebaseAuthentication = BooleanAdapter.fromJson(reader, customScalarAdapters)
                8 -> messageToken = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Seven fields need a value, and if any of them never appeared its !! throws a
        // NullPointerException; name and firebaseUid stay null when absent.
        return UserFields(
            id = id!!,
            name = name,
            iconImageUrl = iconImageUrl!!,
            gold = gold!!,
            platinum = platinum!!,
            identityProviders = identityProviders!!,
            firebaseUid = firebaseUid,
            useFirebaseAuthentication = useFirebaseAuthentication!!,
            messageToken = messageToken!!
        )
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserFields) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("iconImageUrl")
        customScalarAdapters.responseAdapterFor<String>(UrlTypes.url).toJson(writer, customScalarAdapters, value.iconImageUrl)
        writer.name("gold")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.gold)
        writer.name("platinum")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.platinum)
        writer.name("identityProviders")
        // The array is written directly with the writer rather than through a list adapter. An
        // UNKNOWN__ entry is written as its own rawValue, so a string that was unrecognised on
        // read is not restored.
        writer.beginArray()
        value.identityProviders.forEach { 
            writer.value(it.rawValue)
        }
        writer.endArray()
        writer.name("firebaseUid")
        // Null name and firebaseUid values are written as explicit JSON null.
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.firebaseUid)
        writer.name("useFirebaseAuthentication")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.useFirebaseAuthentication)
        writer.name("messageToken")
        StringAdapter.toJson(writer, customScalarAdapters, value.messageToken)
    }

    val FIELD_NAMES = listOf(
        "id",
        "name",
        "iconImageUrl",
        "gold",
        "platinum",
        "identityProviders",
        "firebaseUid",
        "useFirebaseAuthentication",
        "messageToken"
    )
}
