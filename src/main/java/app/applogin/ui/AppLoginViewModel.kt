package app.applogin.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.repository.AppLoginRepository
import com.torvera.android.torvera_tv.core.data.model.AppLoginUrl
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import timber.log.Timber

/**
 * AppLoginUrlSchemeActivity's view model: fetches the signed-in URL that logs
 * the web site in from the app (REST app_login_url) and reports it; the login is finished once the URL is handed on.
 */
@HiltViewModel
class AppLoginViewModel @Inject constructor(
    private val appLoginRepository: AppLoginRepository,
) : ViewModel() {
    private val appLoginUrlData = MutableLiveData<AppLoginUrl>()
    val appLoginUrl: LiveData<AppLoginUrl> = appLoginUrlData
    val loginFinished = MutableLiveData(false)

    suspend fun fetchAppLoginUrl(callbackPath: String?) {
        try {
            appLoginUrlData.value = appLoginRepository.fetchAppLoginUrl(callbackPath.orEmpty())
            loginFinished.value = true
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
