/*
 * Fetches top panels from the repository and exposes them, together with loading, refreshing and
 * error flags and the program banners, as LiveData for the fragment and its layout. Each fetch is
 * added to a CompositeDisposable, which is cleared when the view model is cleared.
 */
package com.torvera.android.torvera_tv.ui.top_panels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torvera.android.torvera_tv.core.data.model.TopPanel
import com.torvera.android.torvera_tv.core.data.repository.ArchivePanelRepository
import com.torvera.android.torvera_tv.core.util.SingleLiveEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

class TopPanelsViewModel(private val repository: ArchivePanelRepository) :
    ViewModel() {

    val panels = MutableLiveData<List<TopPanel>>()

    val refreshing = MutableLiveData<Boolean>()

    val loading = MutableLiveData<Boolean>()

    val errorState = MutableLiveData<Boolean>()

    private val disposables = CompositeDisposable()

    val banners = SingleLiveEvent<List<TopPanel.Banner>>()

    override fun onCleared() {
        super.onCleared()
        // Disposing pending fetches stops their callbacks from writing LiveData after the view
        // model is cleared.
        disposables.clear()
    }

    fun loadPanels(logoSize: Int, bannerSize: Int, coverImageSize: Int) {
        repository.fetchPanels(logoSize, bannerSize, coverImageSize)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // observeOn affects only emissions downstream, so this block runs on the calling
                // thread. The fragment calls loadPanels from onResume on the main thread.
                loading.value = true
                // The refreshing indicator is shown only when retrying after a failed load, and
                // the error flag is reset to null rather than false.
                if (errorState.value == true) {
                    refreshing.value = true
                }
                errorState.value = null
            }
            .doFinally {
                // doFinally runs after success, after error and on dispose, so both flags always
                // return to false.
                loading.value = false
                refreshing.value = false
            }
            .subscribe({ fetchPanels ->
                panels.value = fetchPanels
                // Each ProgramPanel overwrites banners, so with several of them the last one's
                // list is the value left. A result with no ProgramPanel leaves banners unchanged.
                fetchPanels.forEach {
                    when(it){
                        is TopPanel.ProgramPanel ->{
                            banners.value = it.banners
                        }
                    }
                }
            }, {
                Timber.e(it)
                // panels keeps its previous value on failure; only the error flag changes.
                errorState.value = true
            })
            .also(disposables::add)
    }
}
