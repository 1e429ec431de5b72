/*
 * Holds the opinion form state: uiState starts with empty text and loading false, state is the
 * same LiveData object, and toastEvents carries string resource ids for toasts.
 */
package app.hilt.fragment2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.SingleEventLiveData
import app.repository.OpinionRepository
import app.repository.UserDataSource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PostOpinionViewModel @Inject constructor(
    val opinionRepository: OpinionRepository,
    val userRepository: UserDataSource,
) : ViewModel() {

    val uiState = MutableLiveData(PostOpinionUiState())

    val state: MutableLiveData<PostOpinionUiState> = uiState

    val toastEvents: SingleEventLiveData<Int> = SingleEventLiveData()
}
