package app.welnovel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.WelnoVelReservationRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class WelnoVelReservationViewModel @Inject constructor(val repository: WelnoVelReservationRepository) : ViewModel() {
    val urlLiveData = MutableLiveData<String>()
    /**
     * url and errorMessage are the same instances as the LiveData properties above, not copies.
     */
    val url: MutableLiveData<String> = urlLiveData
    val errorMessageLiveData = MutableLiveData<Int>()
    val errorMessage: MutableLiveData<Int> = errorMessageLiveData

    /** Asks the server for the reservation's prepayment page; the URL or the error's message arrives in [url] / [errorMessage]. */
    fun fetchPrepaymentUrl(uniqueId: String) {
        viewModelScope.launch { FetchPrepaymentUrlCoroutine(this@WelnoVelReservationViewModel, uniqueId).fetch() }
    }
}
