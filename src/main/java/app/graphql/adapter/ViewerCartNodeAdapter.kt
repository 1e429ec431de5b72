package app.graphql.adapter

import app.fragments.ArchiveAdapter
import app.fragments.EpisodeFields
import app.fragments.EpisodeFieldsAdapter
import app.fragments.EpisodeGuestFields
import app.fragments.EpisodeGuestFieldsAdapter
import app.fragments.ProgramFields
import app.fragments.ProgramFieldsAdapter
import app.fragments.SpecialShopOrderFields
import app.fragments.SpecialShopOrderFieldsAdapter
import app.fragments.SpecialShopProductFields
import app.graphql.operations.ProgramDetailQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes

/**
 * Data of ProgramDetailQuery: the viewer, the viewer's cart and the program node.
 */
object ViewerCartNodeAdapter : Adapter<ProgramDetailQuery.Data> {
  val RESPONSE_NAMES = listOf("viewer", "cart", "node")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProgramDetailQuery.Data {
    var viewer: ProgramDetailQuery.Viewer? = null
    var cart: ProgramDetailQuery.Cart? = null
    var node: ProgramDetailQuery.Node? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> viewer = TypenamedNodeAdapter2.obj(true).fromJson(reader, customScalarAdapters)
        1 -> cart = CartAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        2 -> node = NodeAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return ProgramDetailQuery.Data(viewer = viewer!!, cart = cart, node = node)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProgramDetailQuery.Data) {
    writer.name("viewer")
    TypenamedNodeAdapter2.obj(true).toJson(writer, customScalarAdapters, value.viewer)
    writer.name("cart")
    CartAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.cart)
    writer.name("node")
    NodeAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
  }

  object CartAdapter : Adapter<ProgramDetailQuery.Cart> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProgramDetailQuery.Cart {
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
      return ProgramDetailQuery.Cart(__typename = __typename!!, onSpecialShopOrder = onSpecialShopOrder!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProgramDetailQuery.Cart) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onSpecialShopOrder != null) {
        OnSpecialShopOrderAdapter.toJson(writer, customScalarAdapters, value.onSpecialShopOrder)
      }
    }

  object OnSpecialShopOrderAdapter : Adapter<ProgramDetailQuery.OnSpecialShopOrder> {
    val RESPONSE_NAMES = listOf("__typename", "orderItems")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProgramDetailQuery.OnSpecialShopOrder {
      var __typename: String? = null
      var orderItems: List<ProgramDetailQuery.OrderItem>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> orderItems = OrderItemAdapter.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val specialShopOrderFields = SpecialShopOrderFieldsAdapter.fromJson(reader, customScalarAdapters)
      return ProgramDetailQuery.OnSpecialShopOrder(__typename = __typename!!, orderItems = orderItems!!, specialShopOrderFields = specialShopOrderFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProgramDetailQuery.OnSpecialShopOrder) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("orderItems")
      OrderItemAdapter.obj().list().toJson(writer, customScalarAdapters, value.orderItems)
      SpecialShopOrderFieldsAdapter.toJson(writer, customScalarAdapters, value.specialShopOrderFields)
    }

  object OrderItemAdapter : Adapter<ProgramDetailQuery.OrderItem> {
    val RESPONSE_NAMES = listOf("product", "quantity")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProgramDetailQuery.OrderItem {
      var product: ProgramDetailQuery.Product? = null
      var quantity: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> product = ProductAdapter.obj(true).fromJson(reader, customScalarAdapters)
          1 -> quantity = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProgramDetailQuery.OrderItem(product = product!!, quantity = quantity!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProgramDetailQuery.OrderItem) {
      writer.name("product")
      ProductAdapter.obj(true).toJson(writer, customScalarAdapters, value.product)
      writer.name("quantity")
      IntAdapter.toJson(writer, customScalarAdapters, value.quantity)
    }

  object ProductAdapter : Adapter<ProgramDetailQuery.Product> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProgramDetailQuery.Product {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      val onSpecialShopProduct = if (possibleTypes("SpecialShopProduct").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        OnSpecialShopProductAdapter.fromJson(reader, customScalarAdapters)
      } else {
        null
      }
      return ProgramDetailQuery.Product(__typename = __typename!!, onSpecialShopProduct = onSpecialShopProduct)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProgramDetailQuery.Product) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onSpecialShopProduct != null) {
        OnSpecialShopProductAdapter.toJson(writer, customScalarAdapters, value.onSpecialShopProduct)
      }
    }

  object OnSpecialShopProductAdapter : Adapter<ProgramDetailQuery.OnSpecialShopProduct> {
    val RESPONSE_NAMES = listOf("id", "name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProgramDetailQuery.OnSpecialShopProduct {
      var id: String? = null
      var name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProgramDetailQuery.OnSpecialShopProduct(id = id!!, name = name!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProgramDetailQuery.OnSpecialShopProduct) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }
  }
  }
  }
  }

  object NodeAdapter : Adapter<ProgramDetailQuery.Node> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProgramDetailQuery.Node {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      val onProgram = if (possibleTypes("Program").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        OnProgramAdapter.fromJson(reader, customScalarAdapters)
      } else {
        null
      }
      return ProgramDetailQuery.Node(__typename = __typename!!, onProgram = onProgram)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProgramDetailQuery.Node) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onProgram != null) {
        OnProgramAdapter.toJson(writer, customScalarAdapters, value.onProgram)
      }
    }

  object OnProgramAdapter : Adapter<ProgramDetailQuery.OnProgram> {
    val RESPONSE_NAMES = listOf("__typename", "teachers", "scheduledEpisodes", "convertingEpisodes", "endedEpisodes", "withEpisodeProducts", "recipeCardProducts")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProgramDetailQuery.OnProgram {
      var __typename: String? = null
      var teachers: List<ProgramDetailQuery.Teacher>? = null
      var scheduledEpisodes: ProgramDetailQuery.ScheduledEpisodes? = null
      var convertingEpisodes: ProgramDetailQuery.ConvertingEpisodes? = null
      var endedEpisodes: ProgramDetailQuery.EndedEpisodes? = null
      var withEpisodeProducts: ProgramDetailQuery.WithEpisodeProducts? = null
      var recipeCardProducts: ProgramDetailQuery.RecipeCardProducts? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> teachers = FragmentWrapperAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
          2 -> scheduledEpisodes = ScheduledEpisodesAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> convertingEpisodes = ConvertingEpisodesAdapter.obj().fromJson(reader, customScalarAdapters)
          4 -> endedEpisodes = EndedEpisodesAdapter.obj().fromJson(reader, customScalarAdapters)
          5 -> withEpisodeProducts = WithEpisodeProductsAdapter.obj().fromJson(reader, customScalarAdapters)
          6 -> recipeCardProducts = RecipeCardProductsAdapter.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      val onAirEpisodes = if (possibleTypes("AirEpisodes").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        OnAirEpisodesAdapter.fromJson(reader, customScalarAdapters)
      } else {
        null
      }
      reader.rewind()
      val programFields = ProgramFieldsAdapter.fromJson(reader, customScalarAdapters)
      return ProgramDetailQuery.OnProgram(__typename = __typename!!, teachers = teachers!!, onAirEpisodes = onAirEpisodes, scheduledEpisodes = scheduledEpisodes, convertingEpisodes = convertingEpisodes!!, endedEpisodes = endedEpisodes!!, withEpisodeProducts = withEpisodeProducts!!, recipeCardProducts = recipeCardProducts!!, programFields = programFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProgramDetailQuery.OnProgram) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("teachers")
      FragmentWrapperAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.teachers)
      writer.name("scheduledEpisodes")
      ScheduledEpisodesAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.scheduledEpisodes)
      writer.name("convertingEpisodes")
      ConvertingEpisodesAdapter.obj().toJson(writer, customScalarAdapters, value.convertingEpisodes)
      writer.name("endedEpisodes")
      EndedEpisodesAdapter.obj().toJson(writer, customScalarAdapters, value.endedEpisodes)
      writer.name("withEpisodeProducts")
      WithEpisodeProductsAdapter.obj().toJson(writer, customScalarAdapters, value.withEpisodeProducts)
      writer.name("recipeCardProducts")
      RecipeCardProductsAdapter.obj().toJson(writer, customScalarAdapters, value.recipeCardProducts)
      if (value.onAirEpisodes != null) {
        OnAirEpisodesAdapter.toJson(writer, customScalarAdapters, value.onAirEpisodes)
      }
      ProgramFieldsAdapter.toJson(writer, customScalarAdapters, value.programFields)
    }

  object ScheduledEpisodesAdapter : Adapter<ProgramDetailQuery.ScheduledEpisodes> {
    val RESPONSE_NAMES = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProgramDetailQuery.ScheduledEpisodes {
      var edges: List<ProgramDetailQuery.Edge1>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> edges = Edge1Adapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProgramDetailQuery.ScheduledEpisodes(edges = edges)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProgramDetailQuery.ScheduledEpisodes) {
      writer.name("edges")
      Edge1Adapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.edges)
    }

  object Edge1Adapter : Adapter<ProgramDetailQuery.Edge1> {
    val RESPONSE_NAMES = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProgramDetailQuery.Edge1 {
      var node: ProgramDetailQuery.Node2? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> node = Node2Adapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProgramDetailQuery.Edge1(node = node)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProgramDetailQuery.Edge1) {
      writer.name("node")
      Node2Adapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }

  object Node2Adapter : Adapter<ProgramDetailQuery.Node2> {
    val RESPONSE_NAMES = listOf("__typename", "guests")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProgramDetailQuery.Node2 {
      var __typename: String? = null
      var guests: List<ProgramDetailQuery.Guest1>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> guests = Guest1Adapter.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val episodeFields = EpisodeFieldsAdapter.fromJson(reader, customScalarAdapters)
      return ProgramDetailQuery.Node2(__typename = __typename!!, guests = guests!!, episodeFields = episodeFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProgramDetailQuery.Node2) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("guests")
      Guest1Adapter.obj(true).list().toJson(writer, customScalarAdapters, value.guests)
      EpisodeFieldsAdapter.toJson(writer, customScalarAdapters, value.episodeFields)
    }

  object Guest1Adapter : Adapter<ProgramDetailQuery.Guest1> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProgramDetailQuery.Guest1 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val episodeGuestFields = EpisodeGuestFieldsAdapter.fromJson(reader, customScalarAdapters)
      return ProgramDetailQuery.Guest1(__typename = __typename!!, episodeGuestFields = episodeGuestFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProgramDetailQuery.Guest1) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      EpisodeGuestFieldsAdapter.toJson(writer, customScalarAdapters, value.episodeGuestFields)
    }
  }
  }
  }
  }

  object ConvertingEpisodesAdapter : Adapter<ProgramDetailQuery.ConvertingEpisodes> {
    val RESPONSE_NAMES = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProgramDetailQuery.ConvertingEpisodes {
      var edges: List<ProgramDetailQuery.Edge2>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> edges = Edge2Adapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProgramDetailQuery.ConvertingEpisodes(edges = edges)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProgramDetailQuery.ConvertingEpisodes) {
      writer.name("edges")
      Edge2Adapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.edges)
    }

  object Edge2Adapter : Adapter<ProgramDetailQuery.Edge2> {
    val RESPONSE_NAMES = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProgramDetailQuery.Edge2 {
      var node: ProgramDetailQuery.Node3? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> node = Node3Adapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProgramDetailQuery.Edge2(node = node)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProgramDetailQuery.Edge2) {
      writer.name("node")
      Node3Adapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }

  object Node3Adapter : Adapter<ProgramDetailQuery.Node3> {
    val RESPONSE_NAMES = listOf("__typename", "guests")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProgramDetailQuery.Node3 {
      var __typename: String? = null
      var guests: List<ProgramDetailQuery.Guest2>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> guests = Guest2Adapter.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val episodeFields = EpisodeFieldsAdapter.fromJson(reader, customScalarAdapters)
      return ProgramDetailQuery.Node3(__typename = __typename!!, guests = guests!!, episodeFields = episodeFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProgramDetailQuery.Node3) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("guests")
      Guest2Adapter.obj(true).list().toJson(writer, customScalarAdapters, value.guests)
      EpisodeFieldsAdapter.toJson(writer, customScalarAdapters, value.episodeFields)
    }

  object Guest2Adapter : Adapter<ProgramDetailQuery.Guest2> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProgramDetailQuery.Guest2 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val episodeGuestFields = EpisodeGuestFieldsAdapter.fromJson(reader, customScalarAdapters)
      return ProgramDetailQuery.Guest2(__typename = __typename!!, episodeGuestFields = episodeGuestFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProgramDetailQuery.Guest2) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      EpisodeGuestFieldsAdapter.toJson(writer, customScalarAdapters, value.episodeGuestFields)
    }
  }
  }
  }
  }

  object EndedEpisodesAdapter : Adapter<ProgramDetailQuery.EndedEpisodes> {
    val RESPONSE_NAMES = listOf("edges", "pageInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProgramDetailQuery.EndedEpisodes {
      var edges: List<ProgramDetailQuery.Edge3>? = null
      var pageInfo: ProgramDetailQuery.PageInfo? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> edges = Edge3Adapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
          1 -> pageInfo = PageInfoAdapter5.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProgramDetailQuery.EndedEpisodes(edges = edges, pageInfo = pageInfo!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProgramDetailQuery.EndedEpisodes) {
      writer.name("edges")
      Edge3Adapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.edges)
      writer.name("pageInfo")
      PageInfoAdapter5.obj().toJson(writer, customScalarAdapters, value.pageInfo)
    }

  object Edge3Adapter : Adapter<ProgramDetailQuery.Edge3> {
    val RESPONSE_NAMES = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProgramDetailQuery.Edge3 {
      var node: ProgramDetailQuery.Node4? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> node = Node4Adapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProgramDetailQuery.Edge3(node = node)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProgramDetailQuery.Edge3) {
      writer.name("node")
      Node4Adapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }

  object Node4Adapter : Adapter<ProgramDetailQuery.Node4> {
    val RESPONSE_NAMES = listOf("__typename", "archiveStreamings", "guests", "specialVideos")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProgramDetailQuery.Node4 {
      var __typename: String? = null
      var archiveStreamings: List<ProgramDetailQuery.ArchiveStreaming>? = null
      var guests: List<ProgramDetailQuery.Guest3>? = null
      var specialVideos: List<ProgramDetailQuery.SpecialVideo>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> archiveStreamings = ArchiveStreamingAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
          2 -> guests = Guest3Adapter.obj(true).list().fromJson(reader, customScalarAdapters)
          3 -> specialVideos = TypenameOnlyAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val episodeFields = EpisodeFieldsAdapter.fromJson(reader, customScalarAdapters)
      return ProgramDetailQuery.Node4(__typename = __typename!!, archiveStreamings = archiveStreamings!!, guests = guests!!, specialVideos = specialVideos!!, episodeFields = episodeFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProgramDetailQuery.Node4) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("archiveStreamings")
      ArchiveStreamingAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.archiveStreamings)
      writer.name("guests")
      Guest3Adapter.obj(true).list().toJson(writer, customScalarAdapters, value.guests)
      writer.name("specialVideos")
      TypenameOnlyAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.specialVideos)
      EpisodeFieldsAdapter.toJson(writer, customScalarAdapters, value.episodeFields)
    }

  object Guest3Adapter : Adapter<ProgramDetailQuery.Guest3> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProgramDetailQuery.Guest3 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val episodeGuestFields = EpisodeGuestFieldsAdapter.fromJson(reader, customScalarAdapters)
      return ProgramDetailQuery.Guest3(__typename = __typename!!, episodeGuestFields = episodeGuestFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProgramDetailQuery.Guest3) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      EpisodeGuestFieldsAdapter.toJson(writer, customScalarAdapters, value.episodeGuestFields)
    }
  }
  }
  }
  }

  object WithEpisodeProductsAdapter : Adapter<ProgramDetailQuery.WithEpisodeProducts> {
    val RESPONSE_NAMES = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProgramDetailQuery.WithEpisodeProducts {
      var edges: List<ProgramDetailQuery.Edge4>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> edges = Edge4Adapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProgramDetailQuery.WithEpisodeProducts(edges = edges)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProgramDetailQuery.WithEpisodeProducts) {
      writer.name("edges")
      Edge4Adapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.edges)
    }

  object Edge4Adapter : Adapter<ProgramDetailQuery.Edge4> {
    val RESPONSE_NAMES = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProgramDetailQuery.Edge4 {
      var node: ProgramDetailQuery.Node5? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> node = Node5Adapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProgramDetailQuery.Edge4(node = node)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProgramDetailQuery.Edge4) {
      writer.name("node")
      Node5Adapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }

  object Node5Adapter : Adapter<ProgramDetailQuery.Node5> {
    val RESPONSE_NAMES = listOf("__typename", "maximumQuantity")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProgramDetailQuery.Node5 {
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
      return ProgramDetailQuery.Node5(__typename = __typename!!, maximumQuantity = maximumQuantity!!, specialShopProductFields = specialShopProductFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProgramDetailQuery.Node5) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("maximumQuantity")
      IntAdapter.toJson(writer, customScalarAdapters, value.maximumQuantity)
      ArchiveAdapter.toJson(writer, customScalarAdapters, value.specialShopProductFields)
    }
  }
  }
  }

  object RecipeCardProductsAdapter : Adapter<ProgramDetailQuery.RecipeCardProducts> {
    val RESPONSE_NAMES = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProgramDetailQuery.RecipeCardProducts {
      var edges: List<ProgramDetailQuery.Edge5>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> edges = Edge5Adapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProgramDetailQuery.RecipeCardProducts(edges = edges)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProgramDetailQuery.RecipeCardProducts) {
      writer.name("edges")
      Edge5Adapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.edges)
    }

  object Edge5Adapter : Adapter<ProgramDetailQuery.Edge5> {
    val RESPONSE_NAMES = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProgramDetailQuery.Edge5 {
      var node: ProgramDetailQuery.Node6? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> node = Node6Adapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProgramDetailQuery.Edge5(node = node)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProgramDetailQuery.Edge5) {
      writer.name("node")
      Node6Adapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }

  object Node6Adapter : Adapter<ProgramDetailQuery.Node6> {
    val RESPONSE_NAMES = listOf("__typename", "maximumQuantity", "preferredImageUrl")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProgramDetailQuery.Node6 {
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
      return ProgramDetailQuery.Node6(__typename = __typename!!, maximumQuantity = maximumQuantity!!, preferredImageUrl = preferredImageUrl, specialShopProductFields = specialShopProductFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProgramDetailQuery.Node6) {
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

  object OnAirEpisodesAdapter : Adapter<ProgramDetailQuery.OnAirEpisodes> {
    val RESPONSE_NAMES = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProgramDetailQuery.OnAirEpisodes {
      var edges: List<ProgramDetailQuery.Edge>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> edges = EdgeAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProgramDetailQuery.OnAirEpisodes(edges = edges)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProgramDetailQuery.OnAirEpisodes) {
      writer.name("edges")
      EdgeAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.edges)
    }

  object EdgeAdapter : Adapter<ProgramDetailQuery.Edge> {
    val RESPONSE_NAMES = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProgramDetailQuery.Edge {
      var node: ProgramDetailQuery.Node1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> node = Node1Adapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProgramDetailQuery.Edge(node = node)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProgramDetailQuery.Edge) {
      writer.name("node")
      Node1Adapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }

  object Node1Adapter : Adapter<ProgramDetailQuery.Node1> {
    val RESPONSE_NAMES = listOf("__typename", "guests")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProgramDetailQuery.Node1 {
      var __typename: String? = null
      var guests: List<ProgramDetailQuery.Guest>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> guests = GuestAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val episodeFields = EpisodeFieldsAdapter.fromJson(reader, customScalarAdapters)
      return ProgramDetailQuery.Node1(__typename = __typename!!, guests = guests!!, episodeFields = episodeFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProgramDetailQuery.Node1) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("guests")
      GuestAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.guests)
      EpisodeFieldsAdapter.toJson(writer, customScalarAdapters, value.episodeFields)
    }

  object GuestAdapter : Adapter<ProgramDetailQuery.Guest> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProgramDetailQuery.Guest {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val episodeGuestFields = EpisodeGuestFieldsAdapter.fromJson(reader, customScalarAdapters)
      return ProgramDetailQuery.Guest(__typename = __typename!!, episodeGuestFields = episodeGuestFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProgramDetailQuery.Guest) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      EpisodeGuestFieldsAdapter.toJson(writer, customScalarAdapters, value.episodeGuestFields)
    }
  }
  }
  }
  }
  }
  }
}

