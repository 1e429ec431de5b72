package app.graphql.adapter

import app.fragments.IngredientFieldsAdapter
import app.graphql.operations.EpisodeDetailQuery.Ingredient2

/**
 * Reads only __typename and hands the rest of the object to IngredientFieldsAdapter. A missing
 * __typename makes the `!!` throw.
 */
object TypedGroupAdapter : A3.b_2<Ingredient2> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun b(reader: E3.e_2, customScalarAdapters: A3.o_2): Ingredient2 {
        var typename: String? = null
        while (reader.n1(RESPONSE_NAMES) == 0) {
            typename = A3.d_2.a.b(reader, customScalarAdapters)
        }
        reader.s()
        val ingredientFields = IngredientFieldsAdapter.fromReader(reader, customScalarAdapters)
        return Ingredient2(typename!!, ingredientFields)
    }

    override fun a(writer: E3.f_2, customScalarAdapters: A3.o_2, value: Ingredient2) {
        writer.v("__typename")
        A3.d_2.a.a(writer, customScalarAdapters, value.typename)
        IngredientFieldsAdapter.RESPONSE_NAMES
        // The fragment fields are written at the same level as __typename, not as a nested object.
        IngredientFieldsAdapter.toWriter(writer, customScalarAdapters, value.ingredientFields)
    }
}
