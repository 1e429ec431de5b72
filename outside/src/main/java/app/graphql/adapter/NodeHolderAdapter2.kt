package app.graphql.adapter

import app.graphql.operations.ProgramDetailQuery

/**
 * Edge with one nullable "node" field. A response without "node" gives an edge whose node is null.
 */
object NodeHolderAdapter2 : A3.b_2<ProgramDetailQuery.RecipeCardProductEdge> {
  val RESPONSE_NAMES = listOf("node")

  override fun b(reader: E3.e_2, customScalarAdapters: A3.o_2): ProgramDetailQuery.RecipeCardProductEdge {
    var _node: ProgramDetailQuery.RecipeCardProductNode? = null
    while(true) {
      when(reader.n1(RESPONSE_NAMES)) {
        0 -> _node = A3.d_2.a(A3.A_2(ProductQuantityAdapter, true)).b(reader, customScalarAdapters)
        else -> break
      }
    }
    return ProgramDetailQuery.RecipeCardProductEdge(
      node = _node
    )
  }

  override fun a(writer: E3.f_2, customScalarAdapters: A3.o_2, value: ProgramDetailQuery.RecipeCardProductEdge) {
    writer.v("node")
    A3.d_2.a(A3.A_2(ProductQuantityAdapter, true)).a(writer, customScalarAdapters, value.node)
  }
}
