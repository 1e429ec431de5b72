/*
 * Backs a teacher detail screen with one teacher and a paged episode list whose rows get section
 * headings. The repository supplies both, keyed by the teacher id and image width passed in as the
 * assisted parameter. Loading and error flags for the teacher and for the episodes are merged by
 * two mediators into one flag of each kind. Only the load method sets the teacher flags; the
 * episode flags are public for callers to set.
 */
package com.torvera.android.torvera_tv.feature.teacher

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import androidx.paging.insertSeparators
import androidx.paging.map
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.core.data.model.Episode
import com.torvera.android.torvera_tv.core.data.model.Teacher
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.repository.TeacherRepository
import timber.log.Timber

class TeacherDetailViewModel @AssistedInject constructor(
    private val teacherRepository: TeacherRepository,
    @Assisted private val param: TeacherDetailParam,
) : ViewModel() {

    @AssistedFactory
    interface TeacherDetailViewModelAssistedFactory {
        fun create(param: TeacherDetailParam): TeacherDetailViewModel
    }

    val teacher = MutableLiveData<Teacher>()
    /**
     * Built once per view model. cachedIn keeps the loaded pages in viewModelScope, so a new
     * collector shares them instead of starting a fresh load.
     */
    val episodes = teacherRepository.getEpisodes(param.teacherId, param.teacherImageWidth)
        .map { pagingData ->
            pagingData.map<Episode, EpisodeListItem.Data> { EpisodeListItem.Data(it) }
                // Insert a section title before the first episode of each state
                .insertSeparators<EpisodeListItem.Data, EpisodeListItem> { before, after ->
                    when {
                        // A heading goes in only where the state changes, for example a
                        // not-started episode followed by an on-air one. At the list start before
                        // is null, so the first run also gets its heading. The branches run in
                        // order, so an episode that is both on air and ended gets the on-air
                        // heading.
                        after?.episode?.isOnAir == true && before?.episode?.isOnAir != true ->
                            EpisodeListItem.Title(R.string.teacher_title_episode_on_air)
                        after?.episode?.hasNotStarted == true && before?.episode?.hasNotStarted != true ->
                            EpisodeListItem.Title(R.string.teacher_title_episode_not_started)
                        after?.episode?.hasEnded == true && before?.episode?.hasEnded != true ->
                            EpisodeListItem.Title(R.string.teacher_title_episode_ended)
                        else ->
                            null
                    }
                }
        }
        .cachedIn(viewModelScope)

    private val teacherLoading = MutableLiveData(false)
    val episodesLoading = MutableLiveData(false)
    val isLoading = MediatorLiveData<Boolean>().apply {
        val observer = Observer<Boolean> {
            // Both sources share this observer and it reads both flags each time, so isLoading
            // stays true until both are false.
            value = (teacherLoading.value == true || episodesLoading.value == true)
        }
        addSource(teacherLoading, observer)
        addSource(episodesLoading, observer)
    }

    private val teacherError = MutableLiveData(false)
    val episodesError = MutableLiveData(false)
    val hasError = MediatorLiveData<Boolean>().apply {
        val observer = Observer<Boolean> {
            value = (teacherError.value == true || episodesError.value == true)
        }
        addSource(teacherError, observer)
        addSource(episodesError, observer)
    }

    // Java (the screen's binding) calls it under this name; getTeacher() also names the teacher's getter there.
    @JvmName("loadTeacher")
    fun getTeacher() {
        // The error flag is reset on each attempt, so a retry clears an earlier failure from
        // hasError.
        teacherLoading.value = true
        teacherError.value = false

        // viewModelScope runs on the main thread, which setting value needs, and it cancels this
        // job when the view model is cleared.
        viewModelScope.launch {
            try {
                teacher.value = teacherRepository.getTeacher(param.teacherId, param.teacherImageWidth)
            } catch (t: Throwable) {
                Timber.e(t)
                teacherError.value = true
            } finally {
                // Runs after success, failure or cancellation alike, so the spinner never stays
                // on.
                teacherLoading.value = false
            }
        }
    }

    data class TeacherDetailParam(val teacherId: Int, val teacherImageWidth: Int)
}
