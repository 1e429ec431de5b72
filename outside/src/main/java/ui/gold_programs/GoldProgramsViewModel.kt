package ui.gold_programs

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.PagingData
import app.repository.ProgramRepository
import com.torvera.android.torvera_tv.core.data.model.Program
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

@HiltViewModel
class GoldProgramsViewModel @Inject constructor(
    @ApplicationContext context: Context,
    repository: ProgramRepository
) : ViewModel() {
    val pagingData: Flow<PagingData<Program>>? = null

    /**
     * The fragment writes these flags from the adapter's load states, and the layout observes them
     * through data binding.
     */
    val isLoading = MutableLiveData(false)
    val isErrorVisible = MutableLiveData(false)
    val isEmptyVisible = MutableLiveData(false)
    val isListVisible = MutableLiveData(false)

    init {
        context.resources.getInteger(R.integer.span_count)
    }
}
