package app.welnovel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.repository.WelnoVelReservationRepository

class WelnoVelReservationViewModel(val repository: WelnoVelReservationRepository) : ViewModel() {
    val urlLiveData = MutableLiveData<String>()
    /**
     * url and errorMessage are the same instances as the LiveData properties above, not copies.
     */
    val url: MutableLiveData<String> = urlLiveData
    val errorMessageLiveData = MutableLiveData<Int>()
    val errorMessage: MutableLiveData<Int> = errorMessageLiveData
}
