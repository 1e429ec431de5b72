package app.graphql.adapter

import app.fragments.ArchiveAdapter
import app.fragments.SpecialShopProductFields
import app.graphql.operations.LiveEcQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * The episode node of LiveEcQuery with the products sold with the episode and the recipe card products.
 */
object LiveEcNodeAdapter : Adapter<LiveEcQuery.Node> {
  val RESPONSE_NAMES = listOf("__typename", "onEpisode")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LiveEcQuery.Node {
    var __typename: String? = null
    var onEpisode: LiveEcQuery.EpisodeNode? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> onEpisode = EpisodeNodeAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return LiveEcQuery.Node(__typename = __typename!!, onEpisode = onEpisode)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LiveEcQuery.Node) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("onEpisode")
    EpisodeNodeAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.onEpisode)
  }

  object EpisodeNodeAdapter : Adapter<LiveEcQuery.EpisodeNode> {
    val RESPONSE_NAMES = listOf("withEpisodeProducts", "recipeCardProducts")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LiveEcQuery.EpisodeNode {
      var withEpisodeProducts: LiveEcQuery.WithEpisodeProducts? = null
      var recipeCardProducts: LiveEcQuery.RecipeCardProducts? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> withEpisodeProducts = WithEpisodeProductsAdapter.obj().fromJson(reader, customScalarAdapters)
          1 -> recipeCardProducts = RecipeCardProductsAdapter.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LiveEcQuery.EpisodeNode(withEpisodeProducts = withEpisodeProducts!!, recipeCardProducts = recipeCardProducts!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LiveEcQuery.EpisodeNode) {
      writer.name("withEpisodeProducts")
      WithEpisodeProductsAdapter.obj().toJson(writer, customScalarAdapters, value.withEpisodeProducts)
      writer.name("recipeCardProducts")
      RecipeCardProductsAdapter.obj().toJson(writer, customScalarAdapters, value.recipeCardProducts)
    }

  object WithEpisodeProductsAdapter : Adapter<LiveEcQuery.WithEpisodeProducts> {
    val RESPONSE_NAMES = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LiveEcQuery.WithEpisodeProducts {
      var edges: List<LiveEcQuery.WithEpisodeEdge>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> edges = WithEpisodeEdgeAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LiveEcQuery.WithEpisodeProducts(edges = edges)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LiveEcQuery.WithEpisodeProducts) {
      writer.name("edges")
      WithEpisodeEdgeAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.edges)
    }

  object WithEpisodeEdgeAdapter : Adapter<LiveEcQuery.WithEpisodeEdge> {
    val RESPONSE_NAMES = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LiveEcQuery.WithEpisodeEdge {
      var node: LiveEcQuery.WithEpisodeNode? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> node = WithEpisodeNodeAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LiveEcQuery.WithEpisodeEdge(node = node)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LiveEcQuery.WithEpisodeEdge) {
      writer.name("node")
      WithEpisodeNodeAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }

  object WithEpisodeNodeAdapter : Adapter<LiveEcQuery.WithEpisodeNode> {
    val RESPONSE_NAMES = listOf("__typename", "maximumQuantity")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LiveEcQuery.WithEpisodeNode {
      var __typename: String? = null
      var maximumQuantity: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> maximumQuantity = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val specialShopProductFields = ArchiveAdapter.fromJson(reader, customScalarAdapters)
      return LiveEcQuery.WithEpisodeNode(__typename = __typename!!, maximumQuantity = maximumQuantity!!, specialShopProductFields = specialShopProductFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LiveEcQuery.WithEpisodeNode) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("maximumQuantity")
      IntAdapter.toJson(writer, customScalarAdapters, value.maximumQuantity)
      ArchiveAdapter.toJson(writer, customScalarAdapters, value.specialShopProductFields)
    }
  }
  }
  }

  object RecipeCardProductsAdapter : Adapter<LiveEcQuery.RecipeCardProducts> {
    val RESPONSE_NAMES = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LiveEcQuery.RecipeCardProducts {
      var edges: List<LiveEcQuery.RecipeCardEdge>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> edges = RecipeCardEdgeAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LiveEcQuery.RecipeCardProducts(edges = edges)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LiveEcQuery.RecipeCardProducts) {
      writer.name("edges")
      RecipeCardEdgeAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.edges)
    }

  object RecipeCardEdgeAdapter : Adapter<LiveEcQuery.RecipeCardEdge> {
    val RESPONSE_NAMES = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LiveEcQuery.RecipeCardEdge {
      var node: LiveEcQuery.RecipeCardNode? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> node = RecipeCardNodeAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LiveEcQuery.RecipeCardEdge(node = node)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LiveEcQuery.RecipeCardEdge) {
      writer.name("node")
      RecipeCardNodeAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }

  object RecipeCardNodeAdapter : Adapter<LiveEcQuery.RecipeCardNode> {
    val RESPONSE_NAMES = listOf("__typename", "maximumQuantity", "preferredImageUrl")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LiveEcQuery.RecipeCardNode {
      var __typename: String? = null
      var maximumQuantity: Int? = null
      var preferredImageUrl: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> maximumQuantity = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> preferredImageUrl = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val specialShopProductFields = ArchiveAdapter.fromJson(reader, customScalarAdapters)
      return LiveEcQuery.RecipeCardNode(__typename = __typename!!, maximumQuantity = maximumQuantity!!, preferredImageUrl = preferredImageUrl, specialShopProductFields = specialShopProductFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LiveEcQuery.RecipeCardNode) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("maximumQuantity")
      IntAdapter.toJson(writer, customScalarAdapters, value.maximumQuantity)
      writer.name("preferredImageUrl")
      StringAdapter.nullable().toJson(writer, customScalarAdapters, value.preferredImageUrl)
      ArchiveAdapter.toJson(writer, customScalarAdapters, value.specialShopProductFields)
    }
  }
  }
  }
  }
}

