package app.graphql.adapter

import app.fragments.ArchiveAdapter
import app.fragments.EpisodeFields
import app.fragments.EpisodeFieldsAdapter
import app.fragments.SpecialShopOrderFields
import app.fragments.SpecialShopOrderFieldsAdapter
import app.fragments.SpecialShopProductFields
import app.fragments.TeacherFields
import app.fragments.TeacherFieldsAdapter
import app.graphql.operations.ShopPageQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes

/**
 * Data of ShopPageQuery: the viewer's cart and the two product lists of the shop page.
 */
object ShopPageQueryAdapter : Adapter<ShopPageQuery.Data> {
  val RESPONSE_NAMES = listOf("cart", "withEpisodeProducts", "recipeCardProducts")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ShopPageQuery.Data {
    var cart: ShopPageQuery.Cart? = null
    var withEpisodeProducts: ShopPageQuery.WithEpisodeProducts? = null
    var recipeCardProducts: ShopPageQuery.RecipeCardProducts? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> cart = CartAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        1 -> withEpisodeProducts = WithEpisodeProductsAdapter.obj().fromJson(reader, customScalarAdapters)
        2 -> recipeCardProducts = RecipeCardProductsAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return ShopPageQuery.Data(cart = cart, withEpisodeProducts = withEpisodeProducts!!, recipeCardProducts = recipeCardProducts!!)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ShopPageQuery.Data) {
    writer.name("cart")
    CartAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.cart)
    writer.name("withEpisodeProducts")
    WithEpisodeProductsAdapter.obj().toJson(writer, customScalarAdapters, value.withEpisodeProducts)
    writer.name("recipeCardProducts")
    RecipeCardProductsAdapter.obj().toJson(writer, customScalarAdapters, value.recipeCardProducts)
  }

  object CartAdapter : Adapter<ShopPageQuery.Cart> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ShopPageQuery.Cart {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      val onSpecialShopOrder = if (possibleTypes("SpecialShopOrder").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        OnSpecialShopOrderAdapter.fromJson(reader, customScalarAdapters)
      } else {
        null
      }
      return ShopPageQuery.Cart(__typename = __typename!!, onSpecialShopOrder = onSpecialShopOrder!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ShopPageQuery.Cart) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onSpecialShopOrder != null) {
        OnSpecialShopOrderAdapter.toJson(writer, customScalarAdapters, value.onSpecialShopOrder)
      }
    }

  object OnSpecialShopOrderAdapter : Adapter<ShopPageQuery.OnSpecialShopOrder> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ShopPageQuery.OnSpecialShopOrder {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val specialShopOrderFields = SpecialShopOrderFieldsAdapter.fromJson(reader, customScalarAdapters)
      return ShopPageQuery.OnSpecialShopOrder(__typename = __typename!!, specialShopOrderFields = specialShopOrderFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ShopPageQuery.OnSpecialShopOrder) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      SpecialShopOrderFieldsAdapter.toJson(writer, customScalarAdapters, value.specialShopOrderFields)
    }
  }
  }

  object WithEpisodeProductsAdapter : Adapter<ShopPageQuery.WithEpisodeProducts> {
    val RESPONSE_NAMES = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ShopPageQuery.WithEpisodeProducts {
      var edges: List<ShopPageQuery.Edge>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> edges = EdgeAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ShopPageQuery.WithEpisodeProducts(edges = edges)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ShopPageQuery.WithEpisodeProducts) {
      writer.name("edges")
      EdgeAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.edges)
    }

  object EdgeAdapter : Adapter<ShopPageQuery.Edge> {
    val RESPONSE_NAMES = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ShopPageQuery.Edge {
      var node: ShopPageQuery.Node? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> node = NodeAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ShopPageQuery.Edge(node = node)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ShopPageQuery.Edge) {
      writer.name("node")
      NodeAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }

  object NodeAdapter : Adapter<ShopPageQuery.Node> {
    val RESPONSE_NAMES = listOf("__typename", "episode")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ShopPageQuery.Node {
      var __typename: String? = null
      var episode: ShopPageQuery.Episode? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> episode = EpisodeAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val specialShopProductFields = ArchiveAdapter.fromJson(reader, customScalarAdapters)
      return ShopPageQuery.Node(__typename = __typename!!, episode = episode, specialShopProductFields = specialShopProductFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ShopPageQuery.Node) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("episode")
      EpisodeAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.episode)
      ArchiveAdapter.toJson(writer, customScalarAdapters, value.specialShopProductFields)
    }

  object EpisodeAdapter : Adapter<ShopPageQuery.Episode> {
    val RESPONSE_NAMES = listOf("__typename", "program", "teachers")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ShopPageQuery.Episode {
      var __typename: String? = null
      var program: ShopPageQuery.Program? = null
      var teachers: List<ShopPageQuery.Teacher>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> program = ProgramAdapter.obj().fromJson(reader, customScalarAdapters)
          2 -> teachers = TeacherAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val episodeFields = EpisodeFieldsAdapter.fromJson(reader, customScalarAdapters)
      return ShopPageQuery.Episode(__typename = __typename!!, program = program!!, teachers = teachers!!, episodeFields = episodeFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ShopPageQuery.Episode) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("program")
      ProgramAdapter.obj().toJson(writer, customScalarAdapters, value.program)
      writer.name("teachers")
      TeacherAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.teachers)
      EpisodeFieldsAdapter.toJson(writer, customScalarAdapters, value.episodeFields)
    }

  object ProgramAdapter : Adapter<ShopPageQuery.Program> {
    val RESPONSE_NAMES = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ShopPageQuery.Program {
      var id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ShopPageQuery.Program(id = id!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ShopPageQuery.Program) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  object TeacherAdapter : Adapter<ShopPageQuery.Teacher> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ShopPageQuery.Teacher {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val teacherFields = TeacherFieldsAdapter.fromJson(reader, customScalarAdapters)
      return ShopPageQuery.Teacher(__typename = __typename!!, teacherFields = teacherFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ShopPageQuery.Teacher) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      TeacherFieldsAdapter.toJson(writer, customScalarAdapters, value.teacherFields)
    }
  }
  }
  }
  }
  }

  object RecipeCardProductsAdapter : Adapter<ShopPageQuery.RecipeCardProducts> {
    val RESPONSE_NAMES = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ShopPageQuery.RecipeCardProducts {
      var edges: List<ShopPageQuery.Edge1>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> edges = Edge1Adapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ShopPageQuery.RecipeCardProducts(edges = edges)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ShopPageQuery.RecipeCardProducts) {
      writer.name("edges")
      Edge1Adapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.edges)
    }

  object Edge1Adapter : Adapter<ShopPageQuery.Edge1> {
    val RESPONSE_NAMES = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ShopPageQuery.Edge1 {
      var node: ShopPageQuery.Node1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> node = Node1Adapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ShopPageQuery.Edge1(node = node)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ShopPageQuery.Edge1) {
      writer.name("node")
      Node1Adapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }

  object Node1Adapter : Adapter<ShopPageQuery.Node1> {
    val RESPONSE_NAMES = listOf("__typename", "episode")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ShopPageQuery.Node1 {
      var __typename: String? = null
      var episode: ShopPageQuery.Episode1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> episode = Episode1Adapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val specialShopProductFields = ArchiveAdapter.fromJson(reader, customScalarAdapters)
      return ShopPageQuery.Node1(__typename = __typename!!, episode = episode, specialShopProductFields = specialShopProductFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ShopPageQuery.Node1) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("episode")
      Episode1Adapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.episode)
      ArchiveAdapter.toJson(writer, customScalarAdapters, value.specialShopProductFields)
    }

  object Episode1Adapter : Adapter<ShopPageQuery.Episode1> {
    val RESPONSE_NAMES = listOf("__typename", "program", "teachers")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ShopPageQuery.Episode1 {
      var __typename: String? = null
      var program: ShopPageQuery.Program1? = null
      var teachers: List<ShopPageQuery.Teacher1>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> program = Program1Adapter.obj().fromJson(reader, customScalarAdapters)
          2 -> teachers = Teacher1Adapter.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val episodeFields = EpisodeFieldsAdapter.fromJson(reader, customScalarAdapters)
      return ShopPageQuery.Episode1(__typename = __typename!!, program = program!!, teachers = teachers!!, episodeFields = episodeFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ShopPageQuery.Episode1) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("program")
      Program1Adapter.obj().toJson(writer, customScalarAdapters, value.program)
      writer.name("teachers")
      Teacher1Adapter.obj(true).list().toJson(writer, customScalarAdapters, value.teachers)
      EpisodeFieldsAdapter.toJson(writer, customScalarAdapters, value.episodeFields)
    }

  object Program1Adapter : Adapter<ShopPageQuery.Program1> {
    val RESPONSE_NAMES = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ShopPageQuery.Program1 {
      var id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ShopPageQuery.Program1(id = id!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ShopPageQuery.Program1) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  object Teacher1Adapter : Adapter<ShopPageQuery.Teacher1> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ShopPageQuery.Teacher1 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val teacherFields = TeacherFieldsAdapter.fromJson(reader, customScalarAdapters)
      return ShopPageQuery.Teacher1(__typename = __typename!!, teacherFields = teacherFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ShopPageQuery.Teacher1) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      TeacherFieldsAdapter.toJson(writer, customScalarAdapters, value.teacherFields)
    }
  }
  }
  }
  }
  }
}

