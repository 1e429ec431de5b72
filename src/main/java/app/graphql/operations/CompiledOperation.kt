package app.graphql.operations

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType

public class CompiledOperation(@JvmField public val value: CompiledField) {
  public companion object {
    /**
     * The root field of an operation on [rootType] ("Query" or "Mutation"). It carries no
     * selections: only a normalized cache reads them, and the client runs without one.
     */
    public fun root(rootType: String): CompiledField =
        CompiledField.Builder("data", ObjectType.Builder(rootType).build()).build()
  }
}
