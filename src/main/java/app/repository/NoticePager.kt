/*
 * Exposes a Paging flow of notices from the REST API. The Pager creates a private PagingSource
 * whose key is null for the first page and a full next URL after that.
 */
package app.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import api.QuavoLixApi
import app.ui.parseLinks
import com.torvera.android.torvera_tv.core.data.model.Notice
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

/**
 * NoticeViewModel's source of the notices, page by page, from REST
 * notices; each later page is the response's Link rel="next".
 */
class NoticePager @Inject constructor(private val quavoLixService: QuavoLixApi) {

    fun getPager(): Flow<PagingData<Notice>> =
        Pager(PagingConfig(pageSize = PER_PAGE, enablePlaceholders = false)) { NoticePagingSource(quavoLixService) }.flow

    private class NoticePagingSource(private val quavoLixService: QuavoLixApi) : PagingSource<String, Notice>() {
        override fun getRefreshKey(state: PagingState<String, Notice>): String? = null

        override suspend fun load(params: LoadParams<String>): LoadResult<String, Notice> = try {
            val key = params.key
            // A null key means page 1 of PER_PAGE notices; any other key is the URL taken from the
            // previous response.
            val response = if (key == null) quavoLixService.getNotices(1, PER_PAGE) else quavoLixService.getNoticesByUrl(key)
            if (!response.isSuccessful) throw retrofit2.HttpException(response)
            // A non-2xx response throws and becomes LoadResult.Error. A null body gives an empty
            // page, and a missing next link ends paging.
            LoadResult.Page(response.body().orEmpty(), null, parseLinks(response)["next"])
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    companion object {
        const val PER_PAGE = 20
    }
}
