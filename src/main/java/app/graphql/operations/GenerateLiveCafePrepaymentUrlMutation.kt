/*
 * Describes the mutation that asks the server for a prepayment URL for a live cafe reservation.
 * The caller builds it with a reservation unique id, and serializeVariables writes that id under
 * the variable name the operation document declares. adapter() reads the reply into Data, whose
 * root field is nullable while the url and order inside it are not.
 */
package app.graphql.operations

import com.apollographql.apollo3.api.CompiledField

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter

import app.graphql.adapter.PrepaymentUrlMutationAdapter
import java.time.OffsetDateTime

data class GenerateLiveCafePrepaymentUrlMutation(
    val reservationUniqueId: String,
) : Mutation<GenerateLiveCafePrepaymentUrlMutation.Data> {
    override fun id(): String =
        "08fec494c5988b0dc745615526a3e0bc91aedde2da1fbd5558bce82e2fa09544"

    override fun document(): String =
        OPERATION_DOCUMENT

    override fun name(): String =
        OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The written name must stay identical to the $reservationUniqueId variable in
        // OPERATION_DOCUMENT, or the declared String! variable is left without a value.
        writer.name("reservationUniqueId")
        StringAdapter.toJson(writer, customScalarAdapters, reservationUniqueId)
    }

    override fun rootField(): CompiledField = CompiledOperation.root("Mutation")

    override fun adapter(): ObjectAdapter<Data> {
        return ObjectAdapter(PrepaymentUrlMutationAdapter, false)
    }

    companion object {
        /**
         * The selection set decides which fields the response adapter must read, so adding a field
         * here means changing the data classes below and PrepaymentUrlMutationAdapter together.
         */
        const val OPERATION_DOCUMENT: String = "mutation GenerateLiveCafePrepaymentUrl(\$reservationUniqueId: String!) { generateLiveCafePrepaymentUrl(input: { reservationUniqueId: \$reservationUniqueId } ) { url liveCafeOrder { id paidAt } } }"

        const val OPERATION_NAME: String = "GenerateLiveCafePrepaymentUrl"
    }

    data class Data(
        val generateLiveCafePrepaymentUrl: GenerateLiveCafePrepaymentUrl?,
    ) : Mutation.Data

    data class GenerateLiveCafePrepaymentUrl(
        val url: String,
        val liveCafeOrder: LiveCafeOrder,
    )

    data class LiveCafeOrder(
        val id: String,
        val paidAt: OffsetDateTime?,
    )
}
