/*
 * Holds observable screen state: a loading flag, a one-shot event, and the User detail exposed
 * under two names.
 */
package app.cart.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.SingleEventLiveData
import shop.User

class DetailViewModel : ViewModel() {
    val isLoading = MutableLiveData<Boolean>()

    val event = SingleEventLiveData<Unit>()

    val mutableDetail = MutableLiveData<User>()
    val detail: MutableLiveData<User> = mutableDetail
}
