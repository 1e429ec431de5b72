/*
 * Holds the screen state that the fragment fills in: the panel list, three boolean flags that
 * start false, and banner lists for impression logs. The fragment calls the exposed repository
 * itself.
 */
package app.airlist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.SingleEventLiveData
import app.live.HomeItem
import app.repository.PanelsRepository
import javax.inject.Inject

@dagger.hilt.android.lifecycle.HiltViewModel
class TopPanelsViewModel @Inject constructor(
    val repository: PanelsRepository
) : ViewModel() {
    val panels = MutableLiveData<List<HomeItem>>()
    @JvmField
    val isRefreshing = MutableLiveData(false)
    @JvmField
    val isLoading = MutableLiveData(false)
    @JvmField
    val hasError = MutableLiveData(false)
    val bannerEvents = SingleEventLiveData<List<HomeItem.Banner>>()
}
