/*
 * Serves episode lists, details, shop rules and local records from three back ends: GraphQL
 * queries paged by end cursor, REST calls paged by page number or Link header, and DAOs for
 * archive comments, special clips and playback states. All three Paging lists go through the
 * private paged helper, which turns a lambda returning items and a next key into 20-item pages.
 * The only mutable state is variantStream, which isPlaying and getCurrentLocale read.
 * markEpisodeWatched and postArchiveComment fill the local comment table, the observe and range
 * methods read it, and syncEpisodes and clearCache empty it. reportEpisode stores clips as
 * incomplete and updateEpisodeTitle completes them.
 */
package app.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import api.QuavoLixApi
import api.QuavoLixGraphqlClient
import app.db.SpecialClip
import app.db.SpecialClipRepository
import app.fragments.EpisodeFields
import app.fragments.EpisodeGuestFields
import app.fragments.ProgramFields
import app.fragments.SpecialShopProductFields
import app.fragments.TeacherFields
import app.live.LiveContent
import app.live.ProgramStatus
import app.playback.EpisodePlaybackListener
import app.playback.EpisodePlaybackState
import app.ui.parseLinks
import archive.comment.ArchiveComment
import archive.comment.ArchiveCommentRepository
import com.torvera.android.torvera_tv.core.data.model.Episode
import com.torvera.android.torvera_tv.core.data.model.EpisodeRecipes
import com.torvera.android.torvera_tv.core.data.model.VariantStream
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.runBlocking
import app.analytics2.ComposeUtils
import java.time.OffsetDateTime
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first
import retrofit2.HttpException
import shop.Episode2
import shop.EpisodeGuest
import shop.LiveEcProductRules
import shop.RecipeCardProduct
import shop.SpecialShopProduct
import shop.Teacher2
import shop.User
import mapper.toV3Cart
import shop.V3Program

/** [EpisodeDataSource] over the REST and GraphQL clients and the local Room tables. */
class EpisodeDataRepository(
    private val quavoLixService: QuavoLixApi,
    val graphqlClient: QuavoLixGraphqlClient,
    @JvmField val episodePlaybackStateDao: EpisodePlaybackListener,
    private val specialClipDao: SpecialClipRepository,
    private val archiveCommentDao: ArchiveCommentRepository,
) : EpisodeDataSource {
    /**
     * Set by setVariantStream and cleared by resetState; null means no stream is chosen.
     */
    private var variantStream: VariantStream? = null

    override val isPlaying: Boolean get() = variantStream != null
    /**
     * Fixed at construction, and nothing here sets it to true.
     */
    override val isDownloaded: Boolean = false

    /** On-air then scheduled episodes; the key of a later page is the GraphQL end cursor. */
    override fun observeEpisodeList(): Flow<PagingData<LiveContent>> = paged { cursor ->
        val data = graphqlClient.getScheduleEpisodes(cursor)
        // Each page lists its on-air episodes before its scheduled ones, and drops edges without a
        // node. Unlike observeEpisode2List, both lists keep guests, teachers and program.
        val onAir = data?.onAirEpisodes?.edges.orEmpty().mapNotNull { it.node }
            .map { episode2(it.episodeFields, it.guests.map { g -> g.episodeGuestFields }, it.teachers.map { t -> t.teacherFields }, it.program.programFields) }
        // Only the scheduled list's pageInfo sets the next key. When that list has no next page,
        // the key is null and paging stops.
        val scheduled = data?.scheduledEpisodes?.edges.orEmpty().mapNotNull { it.node }
            .map { episode2(it.episodeFields, it.guests.map { g -> g.episodeGuestFields }, it.teachers.map { t -> t.teacherFields }, it.program.programFields) }
        (onAir + scheduled).map { LiveContent.Episode(it) } to data?.scheduledEpisodes?.pageInfo?.takeIf { it.hasNextPage }?.endCursor
    }

    override fun setVariantStream(stream: VariantStream) {
        variantStream = stream
    }

    override suspend fun fetchEpisodeRecipes(episodeId: Int, page: Int, pageSize: Int): EpisodeRecipes =
        quavoLixService.getEpisodeRecipes(episodeId, page, pageSize)

    override suspend fun fetchEpisodeAuthor(episodeId: String): Any? = FetchV3ArchiveDetailSuspend(this, episodeId)()

    /**
     * episodeId must be numeric, or toInt throws NumberFormatException. The method takes the DAO
     * stream's first emission and does not keep observing.
     */
    override suspend fun fetchPlaybackStates(episodeId: String): List<EpisodePlaybackState> =
        episodePlaybackStateDao.getWindowContent(episodeId.toInt()).first()

    /** The download URL of the clip [episodeId] (its callers pass a clip id). */
    override suspend fun fetchEpisodeTitle(episodeId: String): String =
        graphqlClient.getEpisodeClipDetail(episodeId)?.node?.onEpisodeClip?.downloadUrl
            ?: throw IllegalStateException("no download url, clipId: $episodeId")

    /**
     * Makes one DAO lookup for every id from from to to inclusive and skips ids with no clip. For
     * example, 3 and 5 read ids 3, 4 and 5, and from greater than to gives an empty list.
     */
    override suspend fun fetchSpecialClips(from: Long, to: Long): List<SpecialClip> =
        (from..to).mapNotNull { specialClipDao.getClip(it.toInt()) }

    override suspend fun fetchEpisodeDetail(episodeId: String): Any? = fetchV3EpisodeDetail(episodeId)

    /** No endpoint or table holds an episode draft. */
    override suspend fun saveEpisodeDraft(episodeId: String) = Unit

    /** A program's episodes ([first] = program id), from cursor [second] (blank: the first page). */
    override fun observeEpisode2List(first: String, second: String): Flow<PagingData<Episode2>> = paged { cursor ->
        val episodes = graphqlClient.getNextEpisodes(first, cursor ?: second.ifBlank { null })?.node?.onProgram?.episodes
        // On the first load params.key is null, so the query starts at second, or at the beginning
        // when second is blank. Later loads pass the previous page's end cursor. Each episode
        // keeps only its first archive streaming URL (null if there is none), and gets no teachers
        // and no program.
        episodes?.edges.orEmpty().mapNotNull { it?.node }.map {
            episode2(it.episodeFields, it.guests.map { g -> g.episodeGuestFields }, emptyList())
                .copy(archivedVideoUrl = it.archiveStreamings.firstOrNull()?.archiveStreamingFields?.streamingUrl)
        } to episodes?.pageInfo?.takeIf { it.hasNextPage }?.endCursor
    }

    override suspend fun fetchLiveEcProductRules(episodeId: String): LiveEcProductRules {
        val data = graphqlClient.getLiveEc(episodeId)
        // A null response, or a node that is not an episode, fails the call before any product is
        // mapped.
        val episode = data?.node?.onEpisode
            ?: throw IllegalStateException("episode is null, episodeId: $episodeId")
        val order = data.cart?.onSpecialShopOrder
        // orderItems maps product id to quantity and keeps only items whose product is a
        // special-shop product; if two items share an id, toMap keeps the later one. cart is null
        // when the cart holds no special-shop order.
        return LiveEcProductRules(
            withEpisodeProducts = episode.withEpisodeProducts.edges.orEmpty().mapNotNull { it.node }
                .map { product(it.specialShopProductFields, it.maximumQuantity) },
            recipeCardProducts = episode.recipeCardProducts.edges.orEmpty().mapNotNull { it.node }.map { node ->
                product(node.specialShopProductFields, node.maximumQuantity).run {
                    // Copies every field of the mapped product and adds the node's preferred image
                    // URL.
                    RecipeCardProduct(id, imageUrls, name, summary, description, postage, price, publicationStatus, gmBenefits,
                        gmBenefitsDescription, storageType, shipping, warning, maximumQuantity, node.preferredImageUrl)
                }
            },
            viewer = data.viewer.userFields.run {
                User(id, name, iconImageUrl, gold, platinum, identityProviders, useFirebaseAuthentication, firebaseUid)
            },
            cart = order?.specialShopOrderFields?.toV3Cart(),
            orderItems = order?.orderItems.orEmpty()
                .mapNotNull { item -> item.product.onSpecialShopProduct?.let { it.id to item.quantity } }.toMap(),
        )
    }

    /** Ends the subscription to the episode. */
    override suspend fun deleteEpisode(episodeId: Int) {
        val response = quavoLixService.deleteEpisodeSubscription(episodeId)
        // A non-2xx response is thrown as HttpException instead of being returned.
        if (!response.isSuccessful) throw HttpException(response)
    }

    /** Subscribes to the episode. */
    override suspend fun refreshEpisode(episodeId: String) = quavoLixService.createEpisodeSubscription(episodeId.toInt())

    /** Drops the archive comments stored so far. */
    override suspend fun syncEpisodes() = withContext(Dispatchers.IO) { archiveCommentDao.clear() }

    /** Fetches the episode's archive comments, following next_url, into the local table. */
    override suspend fun markEpisodeWatched(episodeId: Int) {
        // Starts at the episode's first page and follows each page's nextUrl. For example, page 1
        // with hasNext true and nextUrl X loads X next, and a page with hasNext false ends the
        // loop even if nextUrl is set.
        var url: String? = "/api/v2/episodes/$episodeId/archive_comments"
        while (url != null) {
            val page = quavoLixService.getArchiveCommentsByUrl(url)
            // Each page is stored on the IO dispatcher before the next request, so a failure on a
            // later page leaves the earlier pages in the table. postedAt is stored as epoch
            // milliseconds.
            withContext(Dispatchers.IO) {
                archiveCommentDao.insertAll(page.comments.map {
                    ArchiveComment(it.commentKey, it.postedAt.toInstant().toEpochMilli(), it.elapsedTime, it.text, it.userId, it.userName, it.messageIconImageUrl)
                })
            }
            url = page.nextUrl.takeIf { page.hasNext }
        }
    }

    /** The locale of the chosen variant stream, else the device's language. */
    override fun getCurrentLocale(): String = variantStream?.name?.value ?: Locale.getDefault().language

    /**
     * Runs on the caller's thread, whereas syncEpisodes moves the same clear onto the IO
     * dispatcher.
     */
    override fun clearCache() = archiveCommentDao.clear()

    /** Stores clip [episodeId] of episode [reason] (its callers pass their global ids: clip id, episode id) as not yet completed. */
    override suspend fun reportEpisode(episodeId: String, reason: String) = withContext(Dispatchers.IO) {
        // Both ids go through ComposeUtils.parseGlobalId. The clip is stamped with the current
        // time and stays incomplete until updateEpisodeTitle sets isCompleted.
        specialClipDao.insert(SpecialClip(ComposeUtils.parseGlobalId(episodeId), ComposeUtils.parseGlobalId(reason), OffsetDateTime.now(), false))
    }

    /**
     * After this, isPlaying is false and getCurrentLocale falls back to the device language.
     */
    override fun resetState() {
        variantStream = null
    }

    /** Archived episodes over REST, [episodeId] per page; the key of a later page is the "next" link. */
    override fun observeEpisode(episodeId: Int): Flow<PagingData<Episode>> = paged { next ->
        val response = next?.let { quavoLixService.getEpisodesByNextLink(it) }
            ?: quavoLixService.getEpisodes(ProgramStatus.ARCHIVED.status, 1, episodeId, IMAGE_WIDTH, IMAGE_WIDTH)
        // paged turns this throw into LoadResult.Error.
        if (!response.isSuccessful) throw HttpException(response)
        // A null body gives an empty page, and a missing next link gives a null key, which ends
        // paging.
        response.body().orEmpty().map { it.toEpisode() } to parseLinks(response)["next"]
    }

    /**
     * Emits the whole archive-comment table as observeAll gives it, whatever episodeId is passed.
     */
    override fun observeArchiveComments(episodeId: Int): Flow<List<ArchiveComment>> = archiveCommentDao.observeAll()

    /**
     * The insert runs only when the Completable is subscribed, on whatever scheduler the
     * subscriber uses.
     */
    override fun postArchiveComment(comment: ArchiveComment): Completable =
        Completable.fromAction { archiveCommentDao.insertAll(listOf(comment)) }

    override fun loadArchiveComments(episodeId: Int): Completable = Completable.fromAction(SlotRunnable(this, episodeId))

    /**
     * Takes one snapshot of the table and keeps comments whose elapsedTime is in the half-open
     * range. With 1000 and 2000, a comment at 1000 is kept and one at 2000 is not.
     */
    override suspend fun fetchEpisodesInRange(rangeStart: Long, rangeEnd: Long): List<ArchiveComment> =
        archiveCommentDao.observeAll().first().filter { it.elapsedTime in rangeStart until rangeEnd }

    /**
     * Bridges the suspend query into RxJava: runBlocking runs it on an io-scheduler thread, and
     * the Observable emits that one list and then completes.
     */
    override fun observeEpisodeStatus(episodeId: Int): Observable<List<SpecialClip>> =
        Observable.fromCallable { runBlocking { specialClipDao.getClipsPage(episodeId) } }.subscribeOn(Schedulers.io())

    /**
     * Runs the same query as observeEpisodeStatus, keyed by the number that parseGlobalId takes
     * from a global id.
     */
    override suspend fun fetchEpisodeTags(episodeId: String): List<SpecialClip> =
        specialClipDao.getClipsPage(ComposeUtils.parseGlobalId(episodeId))

    override suspend fun updateEpisodeTitle(clipId: String) = withContext(Dispatchers.IO) {
        // Nothing is written when no clip has the id. The trailing Unit keeps the block's result
        // Unit whichever branch runs.
        specialClipDao.getClip(ComposeUtils.parseGlobalId(clipId))?.let { specialClipDao.update(it.copy(isCompleted = true)) }
        Unit
    }

    /**
     * maximumQuantity comes from the edge node, not from the fragment, and the image URLs keep the
     * fragment's order.
     */
    private fun product(fields: SpecialShopProductFields, maximumQuantity: Int) = fields.baseSpecialShopProductFields.run {
        SpecialShopProduct(id, fields.images.map { it.imageUrl }, name, summary, description, postage, price, publicationStatus,
            gmBenefits, gmBenefitsDescription, storageType, shipping, warning, maximumQuantity)
    }

    /** Pages whose key is the cursor/link [fetch] returns with each page (null: no later page). */
    private fun <T : Any> paged(fetch: suspend (String?) -> Pair<List<T>, String?>): Flow<PagingData<T>> =
        Pager(PagingConfig(pageSize = 20)) {
            // The first load passes a null key, and every later key is whatever fetch returned
            // with the previous page. prevKey is always null, so pages only append, and a null
            // refresh key makes a refresh reload from the first page.
            object : PagingSource<String, T>() {
                override fun getRefreshKey(state: PagingState<String, T>): String? = null
                override suspend fun load(params: LoadParams<String>): LoadResult<String, T> = try {
                    val (items, next) = fetch(params.key)
                    LoadResult.Page(items, null, next)
                } catch (e: Throwable) {
                    // Any throwable from fetch, such as the HttpException or IllegalStateException
                    // above, is reported as a Paging load state instead of being rethrown.
                    LoadResult.Error(e)
                }
            }
        }.flow

    private companion object {
        /**
         * Passed as both image-size arguments of the first archived-episodes request.
         */
        const val IMAGE_WIDTH = 500
    }
}

/** An episode's GraphQL fields as the app's Episode2 (the repository and the favourites list read them so). */
internal fun episode2(fields: EpisodeFields, guests: List<EpisodeGuestFields>, teachers: List<TeacherFields>, program: ProgramFields? = null) = Episode2(
    id = fields.id,
    part = fields.part,
    title = fields.title,
    description = fields.description,
    coverImageUrl = fields.coverImageUrl,
    startsAt = fields.startsAt,
    endsAt = fields.endsAt,
    startedAt = fields.startedAt,
    endedAt = fields.endedAt,
    liveStatus = ProgramStatus.parse(fields.liveStatus.rawValue),
    episodeGuests = guests.map { EpisodeGuest(id = it.id, name = it.name) },
    teachers = teachers.map { Teacher2(it.id, it.name, it.introduction, null, it.iconImageUrl) },
    isCancelled = fields.isCancelled,
    isSpecialLive = fields.isSpecialLive,
    hasArchive = fields.hasArchive,
    viewerHasSubscribed = fields.viewerHasSubscribed,
    promotionText = fields.promotionalText,
    requiresGoldSubscription = fields.requiresGoldSubscription,
    program = program?.let { V3Program(it.id, it.title, it.description, it.coverImageUrl) },
)
