/*
 * Converts the ShopPageQuery response between JSON and Kotlin objects. The root adapter reads the
 * optional cart and the two required product connections, and the standalone adapters here cover
 * the nodes, programs, teachers and edges reached below them. Each fromJson loops on selectName
 * until no listed name is left, then checks required fields with !!. Adapters that carry a
 * fragment rewind the reader and let the fragment adapter read the same object again. toJson
 * mirrors fromJson: it writes each listed field by name, then appends fragment fields without
 * opening a new object.
 */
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
  /**
   * The when branches below depend on this order: 0 is cart, 1 is withEpisodeProducts and 2 is
   * recipeCardProducts.
   */
  val RESPONSE_NAMES = listOf("cart", "withEpisodeProducts", "recipeCardProducts")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ShopPageQuery.Data {
    var cart: ShopPageQuery.Cart? = null
    var withEpisodeProducts: ShopPageQuery.WithEpisodeProducts? = null
    var recipeCardProducts: ShopPageQuery.RecipeCardProducts? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // cart is optional and buffered with obj(true); an absent key or a JSON null leaves it
        // null.
        0 -> cart = TypenameEntryAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        1 -> withEpisodeProducts = EdgesAdapter8.obj().fromJson(reader, customScalarAdapters)
        2 -> recipeCardProducts = RecipeCardProductsAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Both product connections are required. If either name never appeared in the response, !!
    // throws after the object has been consumed.
    return ShopPageQuery.Data(cart = cart, withEpisodeProducts = withEpisodeProducts!!, recipeCardProducts = recipeCardProducts!!)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ShopPageQuery.Data) {
    writer.name("cart")
    TypenameEntryAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.cart)
    writer.name("withEpisodeProducts")
    EdgesAdapter8.obj().toJson(writer, customScalarAdapters, value.withEpisodeProducts)
    writer.name("recipeCardProducts")
    RecipeCardProductsAdapter.obj().toJson(writer, customScalarAdapters, value.recipeCardProducts)
  }
}

/** A with-episode product of the shop page (NodeWrapperAdapter7). */
object ShopNodeAdapter : Adapter<ShopPageQuery.Node> {
    /**
     * Only these two names are matched. The loop skips every other key of the node, and
     * ArchiveAdapter reads those keys after the rewind.
     */
    val RESPONSE_NAMES = listOf("__typename", "episode")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ShopPageQuery.Node {
      var __typename: String? = null
      var episode: ShopPageQuery.Episode? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // episode may be null. It is buffered with obj(true) before
          // ProgramTeachersSecondaryAdapter reads it.
          1 -> episode = ProgramTeachersSecondaryAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns to the start of the node object so ArchiveAdapter reads it from its first key.
      // This needs the node to have been buffered by an obj(true) wrapper at its call site.
      reader.rewind()
      val specialShopProductFields = ArchiveAdapter.fromJson(reader, customScalarAdapters)
      // __typename is required and throws at !! if absent. episode stays nullable.
      return ShopPageQuery.Node(__typename = __typename!!, episode = episode, specialShopProductFields = specialShopProductFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ShopPageQuery.Node) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("episode")
      ProgramTeachersSecondaryAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.episode)
      // The fragment's fields are written into this node's object after episode, because
      // ArchiveAdapter is called without obj().
      ArchiveAdapter.toJson(writer, customScalarAdapters, value.specialShopProductFields)
    }

  }

/** The program of a with-episode product's episode (ProgramTeachersSecondaryAdapter). */
object IdAdapter3 : Adapter<ShopPageQuery.Program> {
    val RESPONSE_NAMES = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ShopPageQuery.Program {
      var id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id is this object's only field; a program without it throws at !!.
      return ShopPageQuery.Program(id = id!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ShopPageQuery.Program) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

/** A teacher of a with-episode product's episode (ProgramTeachersSecondaryAdapter). */
object ShopTeacherAdapter : Adapter<ShopPageQuery.Teacher> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ShopPageQuery.Teacher {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds the teacher object so TeacherFieldsAdapter reads all of its keys, __typename
      // included, from the start.
      reader.rewind()
      val teacherFields = TeacherFieldsAdapter.fromJson(reader, customScalarAdapters)
      return ShopPageQuery.Teacher(__typename = __typename!!, teacherFields = teacherFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ShopPageQuery.Teacher) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // TeacherFieldsAdapter is called without obj(), so its fields are appended to this teacher's
      // object after __typename.
      TeacherFieldsAdapter.toJson(writer, customScalarAdapters, value.teacherFields)
    }
  }

/** The recipe-card products of the shop page. */
object RecipeCardProductsAdapter : Adapter<ShopPageQuery.RecipeCardProducts> {
    val RESPONSE_NAMES = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ShopPageQuery.RecipeCardProducts {
      var edges: List<ShopPageQuery.Edge1>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // This resolves to the Edge1Adapter declared in this file. With nullable() outside
          // list(), the whole array may be null, while each element is a non-null edge.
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

  }

/** An edge of the recipe-card products (EpisodeRefAdapter reads the node). */
object Edge1Adapter : Adapter<ShopPageQuery.Edge1> {
    val RESPONSE_NAMES = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ShopPageQuery.Edge1 {
      var node: ShopPageQuery.Node1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // EpisodeRefAdapter is wrapped with obj(true), so the node object is buffered before it
          // is read.
          0 -> node = EpisodeRefAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing or null node leaves node null, and the edge is still built around it.
      return ShopPageQuery.Edge1(node = node)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ShopPageQuery.Edge1) {
      writer.name("node")
      EpisodeRefAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }

  }

/** A teacher of a recipe-card product's episode (ProgramTeachersAdapter). */
object ShopTeacher1Adapter : Adapter<ShopPageQuery.Teacher1> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ShopPageQuery.Teacher1 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Same rewind step as ShopTeacherAdapter: after __typename, TeacherFieldsAdapter reads the
      // whole object again.
      reader.rewind()
      val teacherFields = TeacherFieldsAdapter.fromJson(reader, customScalarAdapters)
      // __typename is required; an object without it throws at !! even after the fragment has been
      // read.
      return ShopPageQuery.Teacher1(__typename = __typename!!, teacherFields = teacherFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ShopPageQuery.Teacher1) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      TeacherFieldsAdapter.toJson(writer, customScalarAdapters, value.teacherFields)
    }
  }
