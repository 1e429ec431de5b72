/*
 * Converts EpisodeRecipes to and from a JSON object with Moshi. fromJson walks the object once,
 * matches each key against a fixed option table and hands its value to a delegate adapter that
 * Moshi supplied at construction; toJson writes the same three keys in a fixed order. Only the
 * sample image URL is required, while recipes and recipe cards may be absent or null and then stay
 * null.
 */
package com.torvera.android.torvera_tv.core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("unused")
public class EpisodeRecipesJsonAdapter(moshi: Moshi) : JsonAdapter<EpisodeRecipes>() {
  /**
   * Option indices follow this key order, so indices 0, 1 and 2 in fromJson map to these three
   * names, and reordering the list would shift them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("recipe_card_sample_image_url", "recipes",
      "recipe_cards")

  private val recipeCardSampleImageUrlAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "recipeCardSampleImageUrl")

  private val recipesAdapter: JsonAdapter<List<Recipe>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Recipe::class.java), emptySet(), "recipes")

  private val recipeCardsAdapter: JsonAdapter<List<EcProductRule>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, EcProductRule::class.java), emptySet(), "recipeCards")

  public override fun fromJson(reader: JsonReader): EpisodeRecipes {
    var recipeCardSampleImageUrl: String? = null
    var recipes: List<Recipe>? = null
    var recipeCards: List<EcProductRule>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here fails at once, with both the property name and the key, instead of
        // leaving the field unset.
        0 -> recipeCardSampleImageUrl = recipeCardSampleImageUrlAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("recipeCardSampleImageUrl",
            "recipe_card_sample_image_url", reader)
        // There is no null check, so an explicit null and a missing key both leave recipes null.
        1 -> recipes = recipesAdapter.fromJson(reader)
        2 -> recipeCards = recipeCardsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required key that never appeared is still null here and is reported as a missing property;
    // if a key repeats, the last value read is kept.
    return EpisodeRecipes(
      recipeCardSampleImageUrl = recipeCardSampleImageUrl ?:
          throw Util.missingProperty("recipeCardSampleImageUrl", "recipe_card_sample_image_url",
              reader),
      recipes = recipes,
      recipeCards = recipeCards
    )
  }

  public override fun toJson(writer: JsonWriter, value: EpisodeRecipes?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("recipe_card_sample_image_url")
    recipeCardSampleImageUrlAdapter.toJson(writer, value.recipeCardSampleImageUrl)
    writer.name("recipes")
    recipesAdapter.toJson(writer, value.recipes)
    writer.name("recipe_cards")
    recipeCardsAdapter.toJson(writer, value.recipeCards)
    writer.endObject()
  }

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("EpisodeRecipes").append(')')
    }
}
