package app.graphql.adapter

import app.fragments.RecipeFieldsAdapter
import app.graphql.operations.CategoryQuery.LatestRecipeSummary
import app.model.UrlTypes

object ImageAdapter : A3.b_2<LatestRecipeSummary> {

  val FIELD_NAMES = listOf(
    "__typename",
    "imageUrl",
  )

  override fun b(
    reader: E3.e_2,
    customScalarAdapters: A3.o_2,
  ): LatestRecipeSummary {
    var typename: String? = null
    var imageUrl: String? = null

    loop@ while(true) {
      when(reader.n1(FIELD_NAMES)) {
        0 -> typename = A3.d_2.a.b(reader, customScalarAdapters)
        // imageUrl goes through whatever adapter customScalarAdapters holds for UrlTypes.url.
        // Writing uses the same lookup, so both directions depend on that registration.
        1 -> imageUrl = customScalarAdapters.e<String>(UrlTypes.url)
          .b(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    reader.s()
    val recipeFields = RecipeFieldsAdapter.fromReader(reader, customScalarAdapters)

    // Both typename!! and imageUrl!! throw if their field never appeared.
    return LatestRecipeSummary(
      typename!!,
      imageUrl!!,
      recipeFields,
    )
  }

  override fun a(
    writer: E3.f_2,
    customScalarAdapters: A3.o_2,
    value: LatestRecipeSummary,
  ) {
    writer.v("__typename")
    A3.d_2.a.a(writer, customScalarAdapters, value.typename)
    writer.v("imageUrl")
    customScalarAdapters.e<String>(UrlTypes.url)
      .a(writer, customScalarAdapters, value.imageUrl)

    RecipeFieldsAdapter.FIELD_NAMES
    RecipeFieldsAdapter.write(writer, customScalarAdapters, value.recipeFields)
  }
}
