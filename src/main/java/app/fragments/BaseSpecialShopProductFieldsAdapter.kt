/*
 * Converts BaseSpecialShopProductFields to and from the JSON objects of a GraphQL response using
 * Apollo's JsonReader and JsonWriter. fromJson walks the object's keys and matches each one
 * against RESPONSE_NAMES. It decodes each value with the scalar adapter or enum lookup for that
 * key's position, then builds the data class once the loop ends. toJson writes the same twelve
 * keys back in a fixed order. Neither method opens or closes the JSON object, so the caller must
 * already be positioned inside it.
 */
package app.fragments

import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter

import app.model.ProductPublicationStatus
import app.model.StorageKind
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object BaseSpecialShopProductFieldsAdapter : Adapter<BaseSpecialShopProductFields> {
    /**
     * Each field starts as null so that a key missing from the input can be detected at the end.
     * If a key appears twice, the last value read wins.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BaseSpecialShopProductFields {
      var id: String? = null
      var name: String? = null
      var summary: String? = null
      var description: String? = null
      var postage: Int? = null
      var price: Int? = null
      var publicationStatus: ProductPublicationStatus? = null
      var gmBenefits: String? = null
      var gmBenefitsDescription: String? = null
      var storageType: StorageKind? = null
      var shipping: String? = null
      var warning: String? = null
      while(true) {
        // selectName returns the current key's position in RESPONSE_NAMES, so these branch numbers
        // must stay in step with that list. For example, the key "price" gives 5 and sets price.
        // Any result other than 0 to 11 breaks out of the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> summary = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> description = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> postage = IntAdapter.fromJson(reader, customScalarAdapters)
          5 -> price = IntAdapter.fromJson(reader, customScalarAdapters)
          6 -> {
            // A JSON null here fails the !! immediately, so publicationStatus must arrive as a
            // string.
            val rawValue = reader.nextString()!!
            // Unrecognised raw values map to UNKNOWN__
            publicationStatus = ProductPublicationStatus.values().firstOrNull { it.rawValue == rawValue } ?: ProductPublicationStatus.UNKNOWN__
          }
          // gmBenefits and gmBenefitsDescription are the only fields in this adapter that accept a
          // JSON null or may be missing entirely.
          7 -> gmBenefits = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> gmBenefitsDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 -> {
            val rawValue = reader.nextString()!!
            // Unrecognised raw values map to UNKNOWN__
            storageType = StorageKind.values().firstOrNull { it.rawValue == rawValue } ?: StorageKind.UNKNOWN__
          }
          10 -> shipping = StringAdapter.fromJson(reader, customScalarAdapters)
          11 -> warning = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every field except the two benefits fields is asserted with !!. A response missing any of
      // them throws a NullPointerException instead of producing a partial object.
      return BaseSpecialShopProductFields(
        id = id!!,
        name = name!!,
        summary = summary!!,
        description = description!!,
        postage = postage!!,
        price = price!!,
        publicationStatus = publicationStatus!!,
        gmBenefits = gmBenefits,
        gmBenefitsDescription = gmBenefitsDescription,
        storageType = storageType!!,
        shipping = shipping!!,
        warning = warning!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BaseSpecialShopProductFields) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("summary")
      StringAdapter.toJson(writer, customScalarAdapters, value.summary)
      writer.name("description")
      StringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("postage")
      IntAdapter.toJson(writer, customScalarAdapters, value.postage)
      writer.name("price")
      IntAdapter.toJson(writer, customScalarAdapters, value.price)
      writer.name("publicationStatus")
      // Enums are written by rawValue. A value that was read as UNKNOWN__ goes back out as
      // UNKNOWN__'s own rawValue, not as the string that was originally read.
      writer.value(value.publicationStatus.rawValue)
      writer.name("gmBenefits")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.gmBenefits)
      writer.name("gmBenefitsDescription")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.gmBenefitsDescription)
      writer.name("storageType")
      writer.value(value.storageType.rawValue)
      writer.name("shipping")
      StringAdapter.toJson(writer, customScalarAdapters, value.shipping)
      writer.name("warning")
      StringAdapter.toJson(writer, customScalarAdapters, value.warning)
    }

    /**
     * Each index in this list is the branch number used in fromJson, so inserting or reordering
     * names changes which field a key fills.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "name", "summary", "description", "postage", "price", "publicationStatus", "gmBenefits", "gmBenefitsDescription", "storageType", "shipping", "warning")
  }
