/*
 * Loads one episode's recipes through the injected data source and exposes the loading, error and
 * result state as LiveData for the bound layout. fetchEpisodeRecipes sets isLoading and clears
 * hasError first, then fetches in viewModelScope. On success, recipes is replaced and hasRecipes
 * is recomputed from it. HTTP and network failures set hasError, and isLoading is cleared whatever
 * the outcome.
 */
package ui.live.episoderecipe

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.common.SingleEventLiveData
import app.repository.EpisodeDataSource
import com.torvera.android.torvera_tv.core.data.model.EpisodeRecipes
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import retrofit2.HttpException
import java.io.IOException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

@HiltViewModel
class EpisodeRecipeViewModel @Inject constructor(
    private val episodeRepository: EpisodeDataSource,
) : ViewModel() {

    val isLoading = MutableLiveData(false)
    val hasError = MutableLiveData(false)
    val recipes = MutableLiveData<EpisodeRecipes>()
    /**
     * This is true only when the list is non-null and non-empty, and it emits nothing until
     * recipes gets its first value.
     */
    val hasRecipes = recipes.map { !it.recipes.isNullOrEmpty() }
    val errorMessageEvent = SingleEventLiveData<Int>()

    fun fetchEpisodeRecipes(episodeId: Int, columnCount: Int, spanCount: Int) {
        isLoading.value = true
        hasError.value = false

        viewModelScope.launch {
            try {
                // columnCount is sent as the page and spanCount as the page size.
                recipes.value = episodeRepository.fetchEpisodeRecipes(
                    episodeId = episodeId,
                    page = columnCount,
                    pageSize = spanCount
                )
            } catch (e: Throwable) {
                // Only the listed HTTP and I/O failures become an error state; any other throwable
                // is rethrown out of the coroutine.
                when (e) {
                    is HttpException, is UnknownHostException, is IOException, is TimeoutException -> {
                        hasError.value = true
                    }
                    else -> {
                        throw e
                    }
                }
            } finally {
                // This runs in finally, so the loading flag is cleared on success, on a handled
                // failure and on a rethrown one.
                isLoading.value = false
            }
        }
    }
}
