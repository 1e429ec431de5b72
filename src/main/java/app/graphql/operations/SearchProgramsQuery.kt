/*
 * Runs a paged GraphQL search for programs, filtered by a teacher capital letter, through Apollo's
 * Query interface. The caller sets optional variables, and serializeVariables writes them beside
 * the fixed document text. adapter() turns the response into the nested Data classes. To page,
 * pass pageInfo.endCursor back as searchProgramCursor while hasNextPage is true.
 */
package app.graphql.operations

import com.apollographql.apollo3.api.CompiledField

import app.graphql.adapter.ProgramsAdapter
import app.graphql.type.ProgramTeacherCapitalLetterAdapter
import app.model.ProgramTeacherCapitalLetter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present

class SearchProgramsQuery(
        val capitalLetter: Optional<ProgramTeacherCapitalLetter?> = Optional.Absent,
        val searchProgramCursor: Optional<String?> = Optional.Absent) :
        Query<SearchProgramsQuery.Data> {
    override fun id(): String =
            "2ddefd4192b1583492a768844cb448332fe1f34e5a770f9b08f5049432c69b57"

    /**
     * The page size of 30 and the 640-wide JPG cover image are fixed in this text, so only the
     * letter and the cursor change between requests.
     */
    override fun document(): String =
            "query SearchPrograms(${'$'}capitalLetter: ProgramTeacherCapitalLetter, ${'$'}searchProgramCursor: String) { programs(teacherCapitalLetter: ${'$'}capitalLetter, first: 30, after: ${'$'}searchProgramCursor) { edges { node { __typename ... on Program { id title coverImageUrl(geometry: { width: 640 } , format: JPG) teachers { __typename ... on Teacher { id name } } } } } pageInfo { endCursor hasNextPage } } }"

    override fun name(): String = "SearchPrograms"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
      // An Absent value writes no key at all, so the server treats the variable as unset, while
      // Present(null) goes through the nullable adapter and writes an explicit JSON null.
      if (capitalLetter is Optional.Present) {
        writer.name("capitalLetter")
        ProgramTeacherCapitalLetterAdapter.nullable().present().toJson(writer,
            customScalarAdapters, capitalLetter)
      }
      // Same rule as capitalLetter: with no cursor the query asks for the first 30 edges, and with
      // a cursor it asks for the 30 edges after it.
      if (searchProgramCursor is Optional.Present) {
        writer.name("searchProgramCursor")
        NullableStringAdapter.present().toJson(writer, customScalarAdapters,
            searchProgramCursor)
      }
    }

    override fun rootField(): CompiledField = CompiledOperation.root("Query")

    override fun adapter(): Adapter<Data> = ProgramsAdapter.obj()

    data class Data(
            val programs: Programs
    ) : Query.Data

    /**
     * The edge list and each edge inside it may be null, so readers must skip null entries and not
     * assume every edge holds a program.
     */
    data class Programs(
            val edges: List<Edge?>?,
            val pageInfo: PageInfo
    )

    data class Edge(
            val node: Node?
    )

    data class Node(
            val __typename: String,
            val onProgram: OnProgram
    )

    data class OnProgram(
      val id: String,
      val title: String,
      val coverImageUrl: String,
      val teachers: List<Teacher>
    )

    data class Teacher(
            val __typename: String,
            val onTeacher: OnTeacher
    )

    data class OnTeacher(
            val id: String,
            val name: String
    )

    /**
     * endCursor is nullable, so it can be used as the next searchProgramCursor only when it is
     * present.
     */
    data class PageInfo(
            val endCursor: String?,
            val hasNextPage: Boolean
    )
}
