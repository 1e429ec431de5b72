/*
 * Declares a realtime GraphQL subscription for special-talk user pushes to one user, and says how
 * each push is read. SpecialTalkUserSubscription sends its document with userId as the only
 * variable. Its adapter turns each push into a SpecialTalkUserResponse, whose user is null when
 * the push carries none. Responses are only parsed, never written back.
 */
package com.torvera.android.torvera_tv.graphql

import app.graphql.operations.CompiledOperation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.Subscription
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/** A special-talk user pushed to the user it concerns (the host calls them). */
class SpecialTalkUserData(
    private val id: Int,
    private val userId: Int,
    private val userName: String,
    private val userIconImageUrl: String,
    private val comment: String,
) {
    fun id() = id
    fun userId() = userId
    fun userName() = userName
    fun userIconImageUrl() = userIconImageUrl
    fun comment() = comment
}

/** One push of [SpecialTalkUserSubscription]. */
class SpecialTalkUserResponse(private val onPutSpecialTalkUser: SpecialTalkUserData?) : Subscription.Data {
    fun onPutSpecialTalkUser() = onPutSpecialTalkUser
}

/** The realtime subscription of the special-talk users put for [userId]. */
data class SpecialTalkUserSubscription(val userId: Int) : Subscription<SpecialTalkUserResponse> {
    override fun id(): String = "SpecialTalkUser"

    /**
     * The fields selected here are the ones the adapter reads back by name. If a field the adapter
     * reads is missing from the payload, its cast throws.
     */
    override fun document(): String =
        "subscription SpecialTalkUser(\$userId: Int!) { onPutSpecialTalkUser(userId: \$userId) { id userId userName userIconImageUrl comment } }"

    override fun name(): String = "SpecialTalkUser"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("userId")
        // userId is written under the same name as the document's $userId variable.
        IntAdapter.toJson(writer, customScalarAdapters, userId)
    }

    override fun rootField(): CompiledField = CompiledOperation.root("Subscription")

    override fun adapter(): Adapter<SpecialTalkUserResponse> = object : Adapter<SpecialTalkUserResponse> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SpecialTalkUserResponse {
            // The whole payload is read as untyped maps. A null onPutSpecialTalkUser gives a
            // response with a null user, while a payload that is not an object fails the Map cast.
            val user = (AnyAdapter.fromJson(reader, customScalarAdapters) as Map<*, *>)["onPutSpecialTalkUser"] as Map<*, *>?
            return SpecialTalkUserResponse(user?.let {
                // id and userId are cast to Number and narrowed with toInt, so any numeric type
                // the untyped reader yields is accepted.
                SpecialTalkUserData((it["id"] as Number).toInt(), (it["userId"] as Number).toInt(), it["userName"] as String,
                    it["userIconImageUrl"] as String, it["comment"] as String)
            })
        }

        // Serialising a response is not supported and throws whenever it is called.
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SpecialTalkUserResponse) =
            throw UnsupportedOperationException("pushes are only read")
    }
}
