/*
 * Builds the archived-programs GraphQL query for the Apollo client. It holds one optional
 * pagination cursor, sends a fixed document that sorts programs descending by LATEST_ARCHIVED_AT,
 * and turns the reply into the nested Data classes below. The client takes the id, document and
 * name from the companion constants, writes variables through serializeVariables and parses the
 * response with the adapter from ProgramsDataAdapter. Because the document passes cursor to after
 * and requests pageInfo, a response's PageInfo.endCursor can be sent back as cursor to ask for the
 * next page while hasNextPage is true.
 */
package app.graphql.operations

import com.apollographql.apollo3.api.CompiledField

import app.fragments.ProgramFields
import app.fragments.RecipeFields
import app.fragments.TeacherFields
import app.graphql.adapter.ProgramsDataAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present

/**
 * 番組アーカイブ一覧を取得する。
 *
 * LATEST_ARCHIVED_AT の降順で番組を並べる。
 */
public data class ArchiveProgramsQuery(
  public val cursor: Optional<String?> = Optional.Absent,
) : Query<ArchiveProgramsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters)
      {
    // With Optional.Absent (the default) nothing is written, so the variable is left out of the
    // request. Optional.Present(null) still writes the cursor key, with a JSON null value.
    if (cursor is Optional.Present) {
      writer.name("cursor")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, cursor)
    }
  }

  override fun rootField(): CompiledField = CompiledOperation.root("Query")

  override fun adapter(): Adapter<Data> = ProgramsDataAdapter.obj()

  public companion object {
    // Returned by id() as the identifier of this operation, so it should be kept in step with
    // OPERATION_DOCUMENT whenever the document text changes.
    public val OPERATION_ID: String =
        "9da835f9b14c24c5ccac553addca3e8407991f0b9154f758527d06cf0f91e410"

    // Cover images are requested 1280 wide and recipe images 200 wide, all as JPG. The fragment
    // spreads here are what fill the ProgramFields, TeacherFields and RecipeFields values held by
    // the classes below.
    public val OPERATION_DOCUMENT: String = "query ArchivePrograms(\$cursor: String) { programs(orderBy: { orderDirection: DESC programOrderField: LATEST_ARCHIVED_AT } , after: \$cursor) { edges { node { __typename ...programFields teachers { __typename ...teacherFields } latestRecipes { __typename ...recipeFields imageUrl(geometry: { width: 200 } , format: JPG) } } } pageInfo { endCursor hasNextPage } } }  fragment programFields on Program { id title description coverImageUrl(geometry: { width: 1280 } , format: JPG) }  fragment teacherFields on Teacher { id name introduction iconImageUrl(geometry: {  } , format: JPG) }  fragment recipeFields on Recipe { id name description }"

    public val OPERATION_NAME: String = "ArchivePrograms"
  }

  public data class Data(
    public val programs: Programs,
  ) : Query.Data

  /**
   * Both edges and each Edge.node are nullable, so readers have to skip nulls at both levels.
   */
  public data class Programs(
    public val edges: List<Edge>?,
    public val pageInfo: PageInfo,
  )

  public data class Edge(
    public val node: Node?,
  )

  /**
   * The programFields fragment is kept as its own object instead of being flattened, so program
   * data is read through programFields.
   */
  public data class Node(
    public val __typename: String,
    public val teachers: List<Teacher>,
    public val latestRecipes: List<LatestRecipe>,
    public val programFields: ProgramFields,
  )

  public data class PageInfo(
    public val endCursor: String?,
    public val hasNextPage: Boolean,
  )

  public data class Teacher(
    public val __typename: String,
    public val teacherFields: TeacherFields,
  )

  /**
   * imageUrl is non-null and holds the 200-wide JPG URL requested in the document.
   */
  public data class LatestRecipe(
    public val __typename: String,
    public val imageUrl: String,
    public val recipeFields: RecipeFields,
  )
}
