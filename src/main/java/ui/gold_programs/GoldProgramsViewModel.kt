/*
 * Supplies the programs grid with paged data and four visibility flags. Each repository page item
 * becomes a Program: its global id is parsed with ComposeUtils.parseGlobalId, the title fills both
 * title fields, and each teacher becomes a Teacher, with a missing introduction replaced by an
 * empty string and the icon URL passed twice. A null teacher list stays null. The flags start
 * false and are written by the fragment from the adapter's load states.
 */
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
import androidx.paging.map
import app.analytics2.ComposeUtils
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.core.data.model.Teacher
import kotlinx.coroutines.flow.map

@HiltViewModel
class GoldProgramsViewModel @Inject constructor(
    @ApplicationContext context: Context,
    repository: ProgramRepository
) : ViewModel() {
    // The gold archive's programs as the paged GraphQL source gives them, in the list's Program form.
    val pagingData: Flow<PagingData<Program>>? = repository.pagedPrograms().map { page ->
        page.map { p -> Program(ComposeUtils.parseGlobalId(p.id), p.title, p.title, p.description,
            p.teachers?.map { Teacher(ComposeUtils.parseGlobalId(it.id), it.name, it.introduction.orEmpty(), it.iconImageUrl, it.iconImageUrl) }) }
    }

    val isLoading = MutableLiveData(false)
    val isErrorVisible = MutableLiveData(false)
    val isEmptyVisible = MutableLiveData(false)
    val isListVisible = MutableLiveData(false)

    init {
        context.resources.getInteger(R.integer.span_count)
    }
}
