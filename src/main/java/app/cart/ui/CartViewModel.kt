/*
 * Declares a ViewModel with three private MutableLiveData fields that nothing in the class reads,
 * writes or exposes.
 */
package app.cart.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torvera.android.torvera_tv.core.data.model.Cart

class CartViewModel : ViewModel() {
    private val isPurchasingLiveData = MutableLiveData<Boolean>()
    private val userLiveData = MutableLiveData<Any?>()

    private val cartLiveData = MutableLiveData<Cart>()
}
