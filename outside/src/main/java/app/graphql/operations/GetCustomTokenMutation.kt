package app.graphql.operations

import A3.A_2
import A3.B_2
import A3.o_2
import A3.y_2
import E3.f_2
import app.graphql.adapter.CustomTokenAdapter

/**
 * This is a plain class, not a data class, because it has no variables. The equals and hashCode
 * below give value equality.
 */
class GetCustomTokenMutation : y_2<GetCustomTokenMutation.Data> {
    override fun c(): String =
        "81ffe7f5ca5d5540aa8b6d3a795c6a6e859bdeb82a0e4acab8489e4822dac585"

    override fun d(): String =
        OPERATION_DOCUMENT

    override fun name(): String =
        OPERATION_NAME

    /**
     * Nothing is written because the document declares no variables and passes an empty input
     * object.
     */
    override fun a(writer: f_2, customScalarAdapters: o_2) {
    }

    override fun b(): A_2<Data> {
        return A_2(CustomTokenAdapter, false)
    }

    // Without variables, all instances are equal.
    override fun equals(other: Any?): Boolean =
        other != null && other.javaClass == GetCustomTokenMutation::class.java

    /**
     * Every instance hashes alike, which keeps hashCode consistent with equals.
     */
    override fun hashCode(): Int =
        GetCustomTokenMutation::class.hashCode()

    companion object {
        const val OPERATION_DOCUMENT: String = "mutation GetCustomToken { getCustomToken(input: {  } ) { customToken } }"

        const val OPERATION_NAME: String = "GetCustomToken"
    }

    data class Data(
        val getCustomToken: GetCustomToken?,
    ) : B_2.a_2

    data class GetCustomToken(
        val customToken: String,
    )
}
