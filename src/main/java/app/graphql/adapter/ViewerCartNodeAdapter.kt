/*
 * Reads and writes the JSON data of ProgramDetailQuery and several of its nested selections with
 * Apollo's streaming JsonReader and JsonWriter. Each fromJson loops on reader.selectName over its
 * RESPONSE_NAMES, keeps each matched field in a local, and leaves the loop once no further listed
 * name comes. Adapters that merge a fragment read their own fields first, call reader.rewind(),
 * and then let the fragment adapter read the same object from its start. Each toJson writes the
 * fields in list order, then lets the fragment adapter append its fields to the same object.
 * Required fields are checked with !!, so a missing one throws NullPointerException.
 */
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
  /**
   * The position of a name in this list is the index that selectName returns, so the when branches
   * 0, 1 and 2 must follow this order.
   */
  val RESPONSE_NAMES = listOf("viewer", "cart", "node")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProgramDetailQuery.Data {
    var viewer: ProgramDetailQuery.Viewer? = null
    var cart: ProgramDetailQuery.Cart? = null
    var node: ProgramDetailQuery.Node? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // viewer has no nullable() wrapper, so a JSON null here fails inside the adapter. A
        // response without the field leaves viewer null and fails at the return.
        0 -> viewer = TypenamedNodeAdapter2.obj(true).fromJson(reader, customScalarAdapters)
        1 -> cart = TypenameOrderAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        2 -> node = NodeAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Throws NullPointerException when the response had no viewer. cart and node stay null when
    // they were absent or null.
    return ProgramDetailQuery.Data(viewer = viewer!!, cart = cart, node = node)
  }

  /**
   * Writes only names and values and never begins or ends an object, so the caller must have
   * opened the enclosing object.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProgramDetailQuery.Data) {
    writer.name("viewer")
    TypenamedNodeAdapter2.obj(true).toJson(writer, customScalarAdapters, value.viewer)
    writer.name("cart")
    // nullable() writes a JSON null when there is no cart, so the name is always followed by a
    // value.
    TypenameOrderAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.cart)
    writer.name("node")
    NodeAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
  }

  /**
   * node is read by __typename. Its Program fields are read only when that type matches.
   */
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
      // For example, __typename "Program" passes the check and fills onProgram, while another type
      // name leaves onProgram null. A node without __typename fails the !! on the return.
      val onProgram = if (possibleTypes("Program").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // The loop above has already passed this object's fields. Rewinding works because node was
        // read through obj(true), which buffers the whole object first.
        reader.rewind()
        ShowAdapter.fromJson(reader, customScalarAdapters)
      } else {
        null
      }
      return ProgramDetailQuery.Node(__typename = __typename!!, onProgram = onProgram)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProgramDetailQuery.Node) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The Program fields are written into the same object right after __typename, and only when
      // onProgram is present.
      if (value.onProgram != null) {
        ShowAdapter.toJson(writer, customScalarAdapters, value.onProgram)
      }
    }
  }
}

/** The viewer's cart order (TypenameOrderAdapter). */
object OrderAdapter : Adapter<ProgramDetailQuery.OnSpecialShopOrder> {
    val RESPONSE_NAMES = listOf("__typename", "orderItems")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProgramDetailQuery.OnSpecialShopOrder {
      var __typename: String? = null
      var orderItems: List<ProgramDetailQuery.OrderItem>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // The list and its items are not nullable, so a null orderItems fails here or at the !!
          // below. An empty JSON array gives an empty list.
          1 -> orderItems = CartItemAdapter2.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds so that SpecialShopOrderFieldsAdapter sees this object from its first field,
      // including any field the loop above already read.
      reader.rewind()
      val specialShopOrderFields = SpecialShopOrderFieldsAdapter.fromJson(reader, customScalarAdapters)
      return ProgramDetailQuery.OnSpecialShopOrder(__typename = __typename!!, orderItems = orderItems!!, specialShopOrderFields = specialShopOrderFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProgramDetailQuery.OnSpecialShopOrder) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("orderItems")
      CartItemAdapter2.obj().list().toJson(writer, customScalarAdapters, value.orderItems)
      // The fragment's fields go into the same object after orderItems. No separate object is
      // opened for them.
      SpecialShopOrderFieldsAdapter.toJson(writer, customScalarAdapters, value.specialShopOrderFields)
    }
  }

/** A special shop product in the cart (SpecialShopProductAdapter). */
object NamedIdAdapter : Adapter<ProgramDetailQuery.OnSpecialShopProduct> {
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
      // Both id and name are required. A response missing either one throws NullPointerException
      // here.
      return ProgramDetailQuery.OnSpecialShopProduct(id = id!!, name = name!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProgramDetailQuery.OnSpecialShopProduct) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

/** An edge of the program's scheduled episodes (EdgesAdapter9). */
object NodeEdgeAdapter2 : Adapter<ProgramDetailQuery.Edge1> {
    val RESPONSE_NAMES = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProgramDetailQuery.Edge1 {
      var node: ProgramDetailQuery.Node2? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each edge may have a null node. That gives an Edge1 whose node is null, not a failure.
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
          // Each guest object is read through obj(true), which buffers it so that its adapter can
          // rewind.
          1 -> guests = TypedValueAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds so that EpisodeFieldsAdapter reads the episode fields from the same object, from
      // its start.
      reader.rewind()
      val episodeFields = EpisodeFieldsAdapter.fromJson(reader, customScalarAdapters)
      return ProgramDetailQuery.Node2(__typename = __typename!!, guests = guests!!, episodeFields = episodeFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProgramDetailQuery.Node2) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("guests")
      TypedValueAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.guests)
      EpisodeFieldsAdapter.toJson(writer, customScalarAdapters, value.episodeFields)
    }
  }
  }

/** The program's converting episodes (ShowAdapter). */
object EdgesAdapter2 : Adapter<ProgramDetailQuery.ConvertingEpisodes> {
    val RESPONSE_NAMES = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProgramDetailQuery.ConvertingEpisodes {
      var edges: List<ProgramDetailQuery.Edge2>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The list itself may be null, but its items may not. A null edges gives
          // ConvertingEpisodes(edges = null), while [] gives an empty list.
          0 -> edges = FeedNodeAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProgramDetailQuery.ConvertingEpisodes(edges = edges)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProgramDetailQuery.ConvertingEpisodes) {
      writer.name("edges")
      FeedNodeAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.edges)
    }
  }

/** An on-air episode of the program (ItemNodeAdapter2). */
object ItemNodeValueAdapter : Adapter<ProgramDetailQuery.Node1> {
    val RESPONSE_NAMES = listOf("__typename", "guests")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProgramDetailQuery.Node1 {
      var __typename: String? = null
      var guests: List<ProgramDetailQuery.Guest>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // guests must be present. Each item is buffered by obj(true), and the list is checked at
          // the return.
          1 -> guests = TypenameRecordAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Same order as in Node2Adapter: first read __typename and guests, then rewind and read the
      // EpisodeFields fragment from the same object.
      reader.rewind()
      val episodeFields = EpisodeFieldsAdapter.fromJson(reader, customScalarAdapters)
      return ProgramDetailQuery.Node1(__typename = __typename!!, guests = guests!!, episodeFields = episodeFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProgramDetailQuery.Node1) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("guests")
      TypenameRecordAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.guests)
      EpisodeFieldsAdapter.toJson(writer, customScalarAdapters, value.episodeFields)
    }
  }
