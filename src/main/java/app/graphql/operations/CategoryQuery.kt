/*
 * Defines a single GraphQL query that loads one category node by its ID, together with every list
 * the category exposes: archived, scheduled and planned episodes, special videos, shop products,
 * ended programs and café lotteries. The caller supplies categoryId to the constructor.
 * serializeVariables writes that ID, and document() supplies the query text. adapter() turns the
 * JSON reply into the nested data classes: Data, then Node, then OnCategory, then one connection
 * per list, then its edges, then each edge's node. The leaves hold shared fragment types such as
 * EpisodeFields and TeacherFields, reused across many parent paths.
 */
package app.graphql.operations

import com.apollographql.apollo3.api.CompiledField

import app.fragments.CategoryFields
import app.fragments.EpisodeFields
import app.fragments.EpisodeGuestFields
import app.fragments.LiveStreamingFields
import app.fragments.ProgramFields
import app.fragments.RecipeFields
import app.fragments.SpecialShopProductFields
import app.fragments.SpecialVideoFields
import app.fragments.TeacherFields
import app.graphql.adapter.NodeWrapperAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import java.time.OffsetDateTime

/**
 * Apollo query whose only variable is categoryId. The same ID is bound to $categoryId in
 * document() and written by serializeVariables, so both must keep that name.
 */
data class CategoryQuery(val categoryId: String) : Query<CategoryQuery.Data> {
    /**
     * node is nullable, so callers must handle a reply in which the ID resolves to nothing.
     */
    data class Data(
        val node: Node?,
    ) : Query.Data

    /**
     * onCategory is filled only when the node matches the "... on Category" inline fragment. For
     * any other type only __typename is set and onCategory is null.
     */
    data class Node(
        val __typename: String,
        val onCategory: OnCategory?,
    )

    /**
     * Each property maps to one aliased field in document(). The three archive lists all query the
     * same episodes field and differ only in archiveKind. The connection objects are non-null, but
     * the edges list inside each of them is nullable.
     */
    data class OnCategory(
        val __typename: String,
        val convertingArchiveEpisodes: ConvertingArchiveEpisodes,
        val freeArchiveEpisodes: FreeArchiveEpisodes,
        val goldArchiveEpisodes: GoldArchiveEpisodes,
        val specialVideos: SpecialVideos,
        val specialShopProducts: SpecialShopProducts,
        val scheduledEpisodes: ScheduledEpisodes,
        val planningEpisodes: PlanningEpisodes,
        val endedArchivePrograms: EndedArchivePrograms,
        val liveCafeLotteries: LiveCafeLotteries,
        val categoryFields: CategoryFields,
    )

    /**
     * Holds ended episodes with archiveKind CONVERTING, newest STARTED_AT first, at most 10. A
     * null edges list is a different case from an empty one.
     */
    data class ConvertingArchiveEpisodes(
        val edges: List<ConvertingArchiveEdge>?,
    )

    /**
     * node may be null even when the edge exists, so code that maps edges to episodes must handle
     * nulls.
     */
    data class ConvertingArchiveEdge(
        val node: ConvertingArchiveEpisode?,
    ) {
        /**
         * Logs show this edge as "Edge", not under its class name. The other toString overrides in
         * this query use similar numbered labels.
         */
        override fun toString(): String = "Edge(node=$node)"
    }

    /**
     * Unlike the free and gold archive episodes, this selection does not request liveStreamings.
     */
    data class ConvertingArchiveEpisode(
        val __typename: String,
        val teachers: List<Teacher2>,
        val program: Program2,
        val episodeFields: EpisodeFields,
    ) {
        override fun toString(): String =
            "Node1(__typename=$__typename, teachers=$teachers, program=$program, episodeFields=$episodeFields)"
    }

    /**
     * Same arguments as the converting archive, except archiveKind FREE: ended episodes, newest
     * STARTED_AT first, at most 10.
     */
    data class FreeArchiveEpisodes(
        val edges: List<FreeArchiveEdge>?,
    )

    data class FreeArchiveEdge(
        val node: FreeArchiveEpisode?,
    ) {
        override fun toString(): String = "Edge1(node=$node)"
    }

    /**
     * Adds liveStreamings to the converting-archive selection.
     */
    data class FreeArchiveEpisode(
        val __typename: String,
        val teachers: List<TeacherSummary>,
        val program: ProgramSummary,
        val liveStreamings: List<LiveStreaming>,
        val episodeFields: EpisodeFields,
    ) {
        override fun toString(): String =
            "Node2(__typename=$__typename, teachers=$teachers, program=$program, liveStreamings=$liveStreamings, episodeFields=$episodeFields)"
    }

    /**
     * Same arguments as the other archives, with archiveKind GOLD.
     */
    data class GoldArchiveEpisodes(
        val edges: List<GoldArchiveEdge>?,
    )

    data class GoldArchiveEdge(
        val node: GoldArchiveEpisode?,
    ) {
        override fun toString(): String = "Edge2(node=$node)"
    }

    /**
     * Has the same shape as FreeArchiveEpisode, but its nested types are distinct classes
     * (TeacherDetail, ProgramDetail, LiveStreamingSummary). Values from the two lists cannot be
     * swapped without mapping.
     */
    data class GoldArchiveEpisode(
        val __typename: String,
        val teachers: List<TeacherDetail>,
        val program: ProgramDetail,
        val liveStreamings: List<LiveStreamingSummary>,
        val episodeFields: EpisodeFields,
    ) {
        override fun toString(): String =
            "Node3(__typename=$__typename, teachers=$teachers, program=$program, liveStreamings=$liveStreamings, episodeFields=$episodeFields)"
    }

    /**
     * Ordered by PUBLISHES_AT, newest first, at most 30 items. No pageInfo is requested, so this
     * list cannot be paged from this reply.
     */
    data class SpecialVideos(
        val edges: List<SpecialVideoEdge>?,
    )

    data class SpecialVideoEdge(
        val node: SpecialVideo2?,
    ) {
        override fun toString(): String = "Edge3(node=$node)"
    }

    /**
     * episode is non-null and carries both teachers and program alongside the video's own
     * fragment.
     */
    data class SpecialVideo2(
        val __typename: String,
        val episode: Episode2,
        val specialVideoFields: SpecialVideoFields,
    ) {
        override fun toString(): String =
            "Node4(__typename=$__typename, episode=$episode, specialVideoFields=$specialVideoFields)"
    }

    /**
     * Only OPEN products whose stock status is IN_STOCK_AND_NOT_CLOSED, newest OPENED_AT first, at
     * most 3.
     */
    data class SpecialShopProducts(
        val edges: List<SpecialShopProductEdge>?,
    )

    data class SpecialShopProductEdge(
        val node: SpecialShopProduct?,
    ) {
        override fun toString(): String = "Edge4(node=$node)"
    }

    /**
     * episode is nullable, and its selection (ShopEpisode) has teachers but no program.
     */
    data class SpecialShopProduct(
        val __typename: String,
        val episode: ShopEpisode?,
        val specialShopProductFields: SpecialShopProductFields,
    ) {
        override fun toString(): String =
            "Node5(__typename=$__typename, episode=$episode, specialShopProductFields=$specialShopProductFields)"
    }

    /**
     * Episodes with liveStatus SCHEDULED, soonest STARTS_AT first, sent with no first argument.
     * pageInfo requests only hasNextPage and no endCursor, so a follow-up page would have to start
     * from the last edge's cursor.
     */
    data class ScheduledEpisodes(
        val edges: List<ScheduledEdge>?,
        val pageInfo: PageInfo,
    )

    /**
     * cursor is the per-edge position that paging relies on here.
     */
    data class ScheduledEdge(
        val cursor: String,
        val node: ScheduledEpisode?,
    ) {
        override fun toString(): String = "Edge5(cursor=$cursor, node=$node)"
    }

    /**
     * guests is the alias for the episodeGuests field in document().
     */
    data class ScheduledEpisode(
        val __typename: String,
        val guests: List<Guest>,
        val teachers: List<TeacherInfo>,
        val program: ProgramBrief,
        val episodeFields: EpisodeFields,
    ) {
        override fun toString(): String =
            "Node6(__typename=$__typename, guests=$guests, teachers=$teachers, program=$program, episodeFields=$episodeFields)"
    }

    /**
     * Episodes with liveStatus PLANNING, ordered by ID descending, sent with no first argument.
     * Like the scheduled list, paging relies on the edge cursors because no endCursor is
     * requested.
     */
    data class PlanningEpisodes(
        val edges: List<PlanningEdge>?,
        val pageInfo: PageInfoShort,
    )

    data class PlanningEdge(
        val cursor: String,
        val node: PlanningEpisode?,
    ) {
        override fun toString(): String = "Edge6(cursor=$cursor, node=$node)"
    }

    /**
     * planningText is nullable. program nests its own teachers and latestRecipes, whose imageUrl
     * is requested 200 pixels wide as JPG.
     */
    data class PlanningEpisode(
        val __typename: String,
        val planningText: String?,
        val teachers: List<TeacherRef>,
        val program: ProgramWithTeachers,
        val episodeFields: EpisodeFields,
    ) {
        override fun toString(): String =
            "Node7(__typename=$__typename, planningText=$planningText, teachers=$teachers, program=$program, episodeFields=$episodeFields)"
    }

    /**
     * Programs rather than episodes, ordered by LATEST_ARCHIVED_AT descending. pageInfo includes
     * endCursor, which is nullable, so a caller requesting the next page must check it first.
     */
    data class EndedArchivePrograms(
        val edges: List<EndedArchiveEdge>?,
        val pageInfo: PageInfoWithCursor,
    )

    data class EndedArchiveEdge(
        val cursor: String,
        val node: ProgramWithRecipes?,
    ) {
        override fun toString(): String = "Edge7(cursor=$cursor, node=$node)"
    }

    /**
     * Each latestRecipes entry carries an imageUrl from the 200-pixel JPG argument in document().
     */
    data class ProgramWithRecipes(
        val __typename: String,
        val teachers: List<TeacherLink>,
        val latestRecipes: List<LatestRecipeSummary>,
        val programFields: ProgramFields,
    ) {
        override fun toString(): String =
            "Node8(__typename=$__typename, teachers=$teachers, latestRecipes=$latestRecipes, programFields=$programFields)"
    }

    /**
     * At most 3 lotteries with lotteryKind NORMAL and lotteryStatus OPEN, latest STARTS_AT first.
     */
    data class LiveCafeLotteries(
        val edges: List<LiveCafeEdge>?,
    )

    data class LiveCafeEdge(
        val node: LiveCafeLottery?,
    ) {
        override fun toString(): String = "Edge8(node=$node)"
    }

    /**
     * The lottery fields are selected directly rather than through a fragment. viewerHasEntry is
     * answered for the current viewer, and startsAt and endsAt arrive typed as OffsetDateTime.
     */
    data class LiveCafeLottery(
        val id: String,
        val url: String,
        val viewerHasEntry: Boolean,
        val startsAt: OffsetDateTime,
        val endsAt: OffsetDateTime,
        val episode: EpisodeSummary,
    ) {
        override fun toString(): String =
            "Node9(id=$id, url=$url, viewerHasEntry=$viewerHasEntry, startsAt=$startsAt, endsAt=$endsAt, episode=$episode)"
    }

    /**
     * The lottery's episode, with teachers and program.
     */
    data class EpisodeSummary(
        val __typename: String,
        val teachers: List<TeacherEntry>,
        val program: ProgramCard,
        val episodeFields: EpisodeFields,
    ) {
        override fun toString(): String =
            "Episode2(__typename=$__typename, teachers=$teachers, program=$program, episodeFields=$episodeFields)"
    }

    /**
     * Used only by ProgramWithTeachers in the planning list. It has the same fields as
     * LatestRecipeSummary but is a separate class.
     */
    data class LatestRecipe(
        val __typename: String,
        val imageUrl: String,
        val recipeFields: RecipeFields,
    )

    /**
     * Has no toString override, so the default data-class format is used.
     */
    data class LiveStreaming(
        val __typename: String,
        val liveStreamingFields: LiveStreamingFields,
    )

    /**
     * Each teacher wrapper pairs __typename with the shared TeacherFields fragment. This query has
     * one such class per parent path; this one belongs to the converting-archive episode.
     */
    data class Teacher2(
        val __typename: String,
        val teacherFields: TeacherFields,
    ) {
        override fun toString(): String = "Teacher(__typename=$__typename, teacherFields=$teacherFields)"
    }

    /**
     * Program wrapper for the converting-archive episode. It keeps only __typename and
     * ProgramFields.
     */
    data class Program2(
        val __typename: String,
        val programFields: ProgramFields,
    ) {
        override fun toString(): String = "Program(__typename=$__typename, programFields=$programFields)"
    }

    /**
     * Teacher wrapper for free-archive episodes.
     */
    data class TeacherSummary(
        val __typename: String,
        val teacherFields: TeacherFields,
    ) {
        override fun toString(): String = "Teacher1(__typename=$__typename, teacherFields=$teacherFields)"
    }

    /**
     * Program wrapper for free-archive episodes.
     */
    data class ProgramSummary(
        val __typename: String,
        val programFields: ProgramFields,
    ) {
        override fun toString(): String = "Program1(__typename=$__typename, programFields=$programFields)"
    }

    /**
     * Belongs to the scheduled list and holds only hasNextPage.
     */
    data class PageInfo(
        val hasNextPage: Boolean,
    )

    /**
     * Each guest comes from the episodeGuests alias and holds only EpisodeGuestFields.
     */
    data class Guest(
        val __typename: String,
        val episodeGuestFields: EpisodeGuestFields,
    )

    /**
     * Teacher wrapper for scheduled episodes.
     */
    data class TeacherInfo(
        val __typename: String,
        val teacherFields: TeacherFields,
    ) {
        override fun toString(): String = "Teacher5(__typename=$__typename, teacherFields=$teacherFields)"
    }

    /**
     * Program wrapper for scheduled episodes.
     */
    data class ProgramBrief(
        val __typename: String,
        val programFields: ProgramFields,
    ) {
        override fun toString(): String = "Program4(__typename=$__typename, programFields=$programFields)"
    }

    /**
     * Same field as PageInfo, but it belongs to the planning list.
     */
    data class PageInfoShort(
        val hasNextPage: Boolean,
    ) {
        override fun toString(): String = "PageInfo1(hasNextPage=$hasNextPage)"
    }

    data class TeacherRef(
        val __typename: String,
        val teacherFields: TeacherFields,
    ) {
        override fun toString(): String = "Teacher6(__typename=$__typename, teacherFields=$teacherFields)"
    }

    /**
     * Program of a planning episode. Unlike the other program wrappers, it nests teachers and
     * latestRecipes.
     */
    data class ProgramWithTeachers(
        val __typename: String,
        val teachers: List<TeacherItem>,
        val latestRecipes: List<LatestRecipe>,
        val programFields: ProgramFields,
    ) {
        override fun toString(): String =
            "Program5(__typename=$__typename, teachers=$teachers, latestRecipes=$latestRecipes, programFields=$programFields)"
    }

    /**
     * Teacher wrapper for a program nested in a planning episode, separate from TeacherRef on the
     * episode itself.
     */
    data class TeacherItem(
        val __typename: String,
        val teacherFields: TeacherFields,
    ) {
        override fun toString(): String = "Teacher7(__typename=$__typename, teacherFields=$teacherFields)"
    }

    /**
     * The only page info here that carries endCursor; it belongs to the ended-programs list.
     */
    data class PageInfoWithCursor(
        val hasNextPage: Boolean,
        val endCursor: String?,
    ) {
        override fun toString(): String = "PageInfo2(hasNextPage=$hasNextPage, endCursor=$endCursor)"
    }

    /**
     * Teacher wrapper for ended-archive programs.
     */
    data class TeacherLink(
        val __typename: String,
        val teacherFields: TeacherFields,
    ) {
        override fun toString(): String = "Teacher8(__typename=$__typename, teacherFields=$teacherFields)"
    }

    /**
     * Recipe entry for ended-archive programs, with an imageUrl requested 200 pixels wide as JPG.
     */
    data class LatestRecipeSummary(
        val __typename: String,
        val imageUrl: String,
        val recipeFields: RecipeFields,
    ) {
        override fun toString(): String =
            "LatestRecipe1(__typename=$__typename, imageUrl=$imageUrl, recipeFields=$recipeFields)"
    }

    /**
     * Episode of a special video; it includes the program, unlike ShopEpisode.
     */
    data class Episode2(
        val __typename: String,
        val teachers: List<TeacherBrief>,
        val program: ProgramInfo,
        val episodeFields: EpisodeFields,
    ) {
        override fun toString(): String =
            "Episode(__typename=$__typename, teachers=$teachers, program=$program, episodeFields=$episodeFields)"
    }

    /**
     * Episode of a shop product, without a program field.
     */
    data class ShopEpisode(
        val __typename: String,
        val teachers: List<TeacherCard>,
        val episodeFields: EpisodeFields,
    ) {
        override fun toString(): String =
            "Episode1(__typename=$__typename, teachers=$teachers, episodeFields=$episodeFields)"
    }

    /**
     * Teacher wrapper for shop-product episodes.
     */
    data class TeacherCard(
        val __typename: String,
        val teacherFields: TeacherFields,
    ) {
        override fun toString(): String = "Teacher4(__typename=$__typename, teacherFields=$teacherFields)"
    }

    /**
     * Program wrapper for lottery episodes.
     */
    data class ProgramCard(
        val __typename: String,
        val programFields: ProgramFields,
    ) {
        override fun toString(): String = "Program6(__typename=$__typename, programFields=$programFields)"
    }

    /**
     * Teacher wrapper for special-video episodes.
     */
    data class TeacherBrief(
        val __typename: String,
        val teacherFields: TeacherFields,
    ) {
        override fun toString(): String = "Teacher3(__typename=$__typename, teacherFields=$teacherFields)"
    }

    /**
     * Program wrapper for special-video episodes.
     */
    data class ProgramInfo(
        val __typename: String,
        val programFields: ProgramFields,
    ) {
        override fun toString(): String = "Program3(__typename=$__typename, programFields=$programFields)"
    }

    /**
     * Teacher wrapper for gold-archive episodes.
     */
    data class TeacherDetail(
        val __typename: String,
        val teacherFields: TeacherFields,
    ) {
        override fun toString(): String = "Teacher2(__typename=$__typename, teacherFields=$teacherFields)"
    }

    /**
     * Program wrapper for gold-archive episodes.
     */
    data class ProgramDetail(
        val __typename: String,
        val programFields: ProgramFields,
    ) {
        override fun toString(): String = "Program2(__typename=$__typename, programFields=$programFields)"
    }

    /**
     * Live streaming entry for gold-archive episodes.
     */
    data class LiveStreamingSummary(
        val __typename: String,
        val liveStreamingFields: LiveStreamingFields,
    ) {
        override fun toString(): String =
            "LiveStreaming1(__typename=$__typename, liveStreamingFields=$liveStreamingFields)"
    }

    /**
     * Teacher wrapper for lottery episodes.
     */
    data class TeacherEntry(
        val __typename: String,
        val teacherFields: TeacherFields,
    ) {
        override fun toString(): String = "Teacher9(__typename=$__typename, teacherFields=$teacherFields)"
    }

    /**
     * Returns a fixed string that identifies this operation to Apollo.
     */
    override fun id(): String = "3076b2fa110037e8c8f9304d50f9428cea558d007296dec06bf6f2f0be4756f8"

    /**
     * Writes the only variable. For categoryId "42" it emits the name categoryId followed by the
     * string value "42".
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        // The name must be written before its value, and it must match $categoryId in document().
        writer.name("categoryId")
        StringAdapter.toJson(writer, customScalarAdapters, categoryId)
    }


    /**
     * The root field is typed Query, matching the operation kind declared in document().
     */
    override fun rootField(): CompiledField = CompiledOperation.root("Query")
    /**
     * Parsing is delegated to NodeWrapperAdapter inside Apollo's ObjectAdapter, with buffering
     * turned off by the false flag.
     */
    override fun adapter(): Adapter<Data> = ObjectAdapter(NodeWrapperAdapter, false)

    /**
     * Must equal the operation name Category declared in document().
     */
    override fun name(): String = "Category"

    /**
     * The aliases, arguments and fragments in this text decide what each data class receives.
     * Adding or removing a selection here requires matching changes to those classes and to the
     * response adapter.
     */
    override fun document(): String =
        "query Category(\$categoryId: ID!) { node(id: \$categoryId) { __typename ... on Category { __typename ...categoryFields convertingArchiveEpisodes: episodes(archiveKind: CONVERTING, liveStatus: ENDED, orderBy: { orderDirection: DESC episodeOrderField: STARTED_AT } , first: 10) { edges { node { __typename ...episodeFields teachers { __typename ...teacherFields } program { __typename ...programFields } } } } freeArchiveEpisodes: episodes(archiveKind: FREE, liveStatus: ENDED, orderBy: { orderDirection: DESC episodeOrderField: STARTED_AT } , first: 10) { edges { node { __typename ...episodeFields teachers { __typename ...teacherFields } program { __typename ...programFields } liveStreamings { __typename ...liveStreamingFields } } } } goldArchiveEpisodes: episodes(archiveKind: GOLD, liveStatus: ENDED, orderBy: { orderDirection: DESC episodeOrderField: STARTED_AT } , first: 10) { edges { node { __typename ...episodeFields teachers { __typename ...teacherFields } program { __typename ...programFields } liveStreamings { __typename ...liveStreamingFields } } } } specialVideos(orderBy: { orderDirection: DESC specialVideoOrderField: PUBLISHES_AT } , first: 30) { edges { node { __typename ...specialVideoFields episode { __typename ...episodeFields teachers { __typename ...teacherFields } program { __typename ...programFields } } } } } specialShopProducts(orderBy: { orderDirection: DESC specialShopProductOrderField: OPENED_AT } , publicationStatus: OPEN, stockStatus: IN_STOCK_AND_NOT_CLOSED, first: 3) { edges { node { __typename ...specialShopProductFields episode { __typename ...episodeFields teachers { __typename ...teacherFields } } } } } scheduledEpisodes: episodes(liveStatus: SCHEDULED, orderBy: { orderDirection: ASC episodeOrderField: STARTS_AT } ) { edges { cursor node { __typename ...episodeFields guests: episodeGuests { __typename ...episodeGuestFields } teachers { __typename ...teacherFields } program { __typename ...programFields } } } pageInfo { hasNextPage } } planningEpisodes: episodes(liveStatus: PLANNING, orderBy: { orderDirection: DESC episodeOrderField: ID } ) { edges { cursor node { __typename ...episodeFields planningText teachers { __typename ...teacherFields } program { __typename ...programFields teachers { __typename ...teacherFields } latestRecipes { __typename ...recipeFields imageUrl(geometry: { width: 200 } , format: JPG) } } } } pageInfo { hasNextPage } } endedArchivePrograms: programs(orderBy: { orderDirection: DESC programOrderField: LATEST_ARCHIVED_AT } ) { edges { cursor node { __typename ...programFields teachers { __typename ...teacherFields } latestRecipes { __typename ...recipeFields imageUrl(geometry: { width: 200 } , format: JPG) } } } pageInfo { hasNextPage endCursor } } liveCafeLotteries(first: 3, lotteryKind: NORMAL, lotteryStatus: OPEN, orderBy: { orderDirection: DESC liveCafeLotteryOrderField: STARTS_AT } ) { edges { node { id url viewerHasEntry startsAt endsAt episode { __typename ...episodeFields teachers { __typename ...teacherFields } program { __typename ...programFields } } } } } } } }  fragment categoryFields on Category { id name sortNo }  fragment episodeFields on Episode { id part title description coverImageUrl(geometry: {  } , format: JPG) digestAnimationUrl liveStatus startsAt endsAt startedAt endedAt promotionalText isCancelled isSpecialLive orientation hasArchive viewerHasSubscribed requiresGoldSubscription }  fragment teacherFields on Teacher { id name introduction iconImageUrl(geometry: {  } , format: JPG) }  fragment programFields on Program { id title description coverImageUrl(geometry: { width: 1280 } , format: JPG) }  fragment liveStreamingFields on LiveStreaming { id streamingType streamingUrl }  fragment specialVideoFields on SpecialVideo { id streamingUrl thumbnailUrl publishesAt }  fragment baseSpecialShopProductFields on SpecialShopProduct { id name summary description postage price publicationStatus gmBenefits gmBenefitsDescription storageType shipping warning }  fragment specialShopProductFields on SpecialShopProduct { __typename ...baseSpecialShopProductFields images { id imageUrl(geometry: {  } , format: JPG) } openedAt closedAt }  fragment episodeGuestFields on EpisodeGuest { id name }  fragment recipeFields on Recipe { id name description }"
}
