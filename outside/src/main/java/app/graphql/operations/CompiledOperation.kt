package app.graphql.operations

public class CompiledOperation(@JvmField public val value: z3.b_2)
