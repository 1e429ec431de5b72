package app.welnovel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.repository.WelnoVelReservationRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class WelnoVelReservationViewModel @Inject constructor(val repository: WelnoVelReservationRepository) : ViewModel() {
    val urlLiveData = MutableLiveData<String>()
    /**
     * url and errorMessage are the same instances as the LiveData properties above, not copies.
     */
    val url: MutableLiveData<String> = urlLiveData
    val errorMessageLiveData = MutableLiveData<Int>()
    val errorMessage: MutableLiveData<Int> = errorMessageLiveData
}
