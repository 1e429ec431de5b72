package app.quavolix.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import api.QuavoLixApi
import app.live.ProgramStatus
import app.ui.parseLinks
import com.torvera.android.torvera_tv.core.data.model.Episode
import retrofit2.HttpException
import timber.log.Timber

/**
 * A program's episodes from the REST API, [programsRank] per page: the ended episodes of an ended program
 * ([airCriterion]), the archived ones otherwise. The key of a later page is the response's "next" link.
 */
class ProgramEpisodePagingSource(
    private val apiService: QuavoLixApi,
    private val programId: Int,
    private val airCriterion: Boolean,
    private val programsRank: Int,
) : PagingSource<String, Episode>() {

    override fun getRefreshKey(state: PagingState<String, Episode>): String? = null

    override suspend fun load(params: LoadParams<String>): LoadResult<String, Episode> {
        return try {
            val status = if (airCriterion) ProgramStatus.ENDED else ProgramStatus.ARCHIVED
            val response = params.key?.let { apiService.getEpisodesByNextLink(it) }
                ?: apiService.getDortaZa(programId, status.status, 1, programsRank, IMAGE_WIDTH, IMAGE_WIDTH, emptyMap())
            if (!response.isSuccessful) throw HttpException(response)
            LoadResult.Page(
                data = response.body().orEmpty().map { it.toEpisode() },
                prevKey = null,
                nextKey = parseLinks(response)["next"],
            )
        } catch (e: Throwable) {
            Timber.e(e)
            LoadResult.Error(e)
        }
    }

    private companion object {
        const val IMAGE_WIDTH = 500
    }
}
