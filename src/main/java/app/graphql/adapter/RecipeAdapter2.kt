/*
 * Reads and writes ArchiveDetailQuery.Recipe, which holds scalar fields, three lists of nested
 * objects and a recipe fragment taken from the same JSON object. fromJson scans the fields once
 * and sends each list element to its own buffered element adapter. It then rewinds the reader so
 * RecipeFieldsAdapter can read the object again from the start. toJson writes the fields in the
 * order of RESPONSE_NAMES and appends the fragment's fields to the same object.
 */
package app.graphql.adapter

import app.fragments.RecipeFieldsAdapter
import app.graphql.operations.ArchiveDetailQuery
import app.model.UrlTypes
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object RecipeAdapter2 : Adapter<ArchiveDetailQuery.Recipe> {
    /**
     * selectName returns a name's position in this list, so branches 0 to 6 depend on this exact
     * order; a new field needs both an appended name and a matching branch.
     */
    val RESPONSE_NAMES = """
        __typename
        imageUrl
        serving
        tips
        ingredients
        steps
        specialShopProducts
    """.trimIndent().split("\n")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArchiveDetailQuery.Recipe {
        var __typename: String? = null
        var imageUrl: String? = null
        var serving: String? = null
        var tips: String? = null
        var ingredients: List<ArchiveDetailQuery.Ingredient>? = null
        var steps: List<ArchiveDetailQuery.Step>? = null
        var specialShopProducts: List<ArchiveDetailQuery.SpecialShopProduct>? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

                // imageUrl is a custom URL scalar, decoded by whatever adapter
                // customScalarAdapters holds for UrlTypes.url rather than by a built-in string
                // adapter.
                1 -> imageUrl = customScalarAdapters.responseAdapterFor<String>(UrlTypes.url)
                    .fromJson(reader, customScalarAdapters)

                // serving and tips accept JSON null and also stay null when absent.
                2 -> serving = NullableStringAdapter.fromJson(reader, customScalarAdapters)

                3 -> tips = NullableStringAdapter.fromJson(reader, customScalarAdapters)

                4 -> {
                    // Buffered, so TypenameNodeAdapter4 gets each ingredient object as a copy it
                    // can rewind.
                    val adapter = ObjectAdapter(TypenameNodeAdapter4, true)
                    // The array is read by hand instead of with list(); beginArray expects an
                    // array token here, not JSON null.
                    reader.beginArray()
                    val list = ArrayList<ArchiveDetailQuery.Ingredient>()
                    // The list is assigned before the loop, so an empty array still yields a
                    // non-null empty list that passes the !! below.
                    ingredients = list
                    while (reader.hasNext()) {
                        list.add(adapter.fromJson(reader, customScalarAdapters))
                    }
                    reader.endArray()
                }

                5 -> {
                    // Steps follow the same buffered pattern, with PolymorphicItemAdapter reading
                    // each element.
                    val adapter = ObjectAdapter(PolymorphicItemAdapter, true)
                    reader.beginArray()
                    val list = ArrayList<ArchiveDetailQuery.Step>()
                    steps = list
                    while (reader.hasNext()) {
                        list.add(adapter.fromJson(reader, customScalarAdapters))
                    }
                    reader.endArray()
                }

                6 -> {
                    // Special shop products are read the same way, one ProductAdapter call per
                    // element.
                    val adapter = ObjectAdapter(ProductAdapter, true)
                    reader.beginArray()
                    val list = ArrayList<ArchiveDetailQuery.SpecialShopProduct>()
                    specialShopProducts = list
                    while (reader.hasNext()) {
                        list.add(adapter.fromJson(reader, customScalarAdapters))
                    }
                    reader.endArray()
                }

                else -> break
            }
        }
        // The loop has consumed every field, so the fragment can read them only after the reader
        // returns to the object's start.
        reader.rewind()
        val recipeFields = RecipeFieldsAdapter.fromReader(reader, customScalarAdapters)

        // Example: a recipe without "steps" reaches steps!! and throws NullPointerException, while
        // "steps": [] gives an empty list. serving and tips are the only values passed without !!.
        return ArchiveDetailQuery.Recipe(
            __typename = __typename!!,
            imageUrl = imageUrl!!,
            serving = serving,
            tips = tips,
            ingredients = ingredients!!,
            steps = steps!!,
            specialShopProducts = specialShopProducts!!,
            recipeFields = recipeFields
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ArchiveDetailQuery.Recipe
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("imageUrl")
        customScalarAdapters.responseAdapterFor<String>(UrlTypes.url)
            .toJson(writer, customScalarAdapters, value.imageUrl)
        writer.name("serving")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.serving)
        writer.name("tips")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.tips)
        writer.name("ingredients")
        // Uses the same buffered adapters as reading, so each element is written as a complete
        // object.
        val ingredientAdapter = ObjectAdapter(TypenameNodeAdapter4, true)
        writer.beginArray()
        for (item in value.ingredients) {
            ingredientAdapter.toJson(writer, customScalarAdapters, item)
        }
        writer.endArray()
        writer.name("steps")
        val stepAdapter = ObjectAdapter(PolymorphicItemAdapter, true)
        writer.beginArray()
        for (item in value.steps) {
            stepAdapter.toJson(writer, customScalarAdapters, item)
        }
        writer.endArray()
        writer.name("specialShopProducts")
        val productAdapter = ObjectAdapter(ProductAdapter, true)
        writer.beginArray()
        for (item in value.specialShopProducts) {
            productAdapter.toJson(writer, customScalarAdapters, item)
        }
        writer.endArray()
        // The fragment's fields go into the object that is already open, after
        // specialShopProducts.
        RecipeFieldsAdapter.toJson(writer, customScalarAdapters, value.recipeFields)
    }
}
