/*
 * Registers a serial code for a campaign and turns the outcome into one-off UI events.
 * fetchCampaign runs the suspending repository register call inside an Rx Single, delivers the
 * result on the main scheduler, and either publishes the campaign URL or maps the exception type
 * to subscribeRequired or an error string id. Each subscription is kept in disposables, which
 * onCleared disposes.
 */
package com.torvera.android.torvera_tv.ui.campaign

import androidx.lifecycle.ViewModel
import com.torvera.android.torvera_tv.R
import app.common.SchedulerProvider
import app.common.SingleEventLiveData
import app.repository.CampaignRepository
import com.torvera.android.torvera_tv.core.data.repository.exception.CampaignInvalidSerialCodeException
import com.torvera.android.torvera_tv.core.data.repository.exception.CampaignNotFoundException
import com.torvera.android.torvera_tv.core.data.repository.exception.CampaignNotSubscriberException
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.rx2.rxSingle
import timber.log.Timber

@HiltViewModel
class CampaignViewModel @Inject constructor(
    val campaignRepository: CampaignRepository,
    private val appSchedulers: SchedulerProvider
) : ViewModel() {

    /**
     * One-off UI events: the campaign URL to open, a string resource id for the error, or a
     * not-subscriber signal.
     */
    val campaignUrl = SingleEventLiveData<String>()
    val errorMessageId = SingleEventLiveData<Int>()
    val subscribeRequired = SingleEventLiveData<Unit>()

    private val disposables = CompositeDisposable()

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    /**
     * Forwards to the repository with the serial code as the first argument, the reverse of this
     * method's parameter order.
     */
    fun isSerialCodeValid(campaignCode: String, serialCode: String) =
        campaignRepository.isCampaignAvailable(serialCode, campaignCode)

    fun fetchCampaign(campaignCode: String, serialCode: String) {
        // observeOn main is required because the LiveData values are assigned directly, and
        // setValue must run on the main thread.
        val disposable = rxSingle { campaignRepository.register(serialCode, campaignCode) }
            .observeOn(appSchedulers.getMainScheduler())
            .subscribe(
                { campaign ->
                    campaignUrl.value = campaign.url
                },
                { e ->
                    Timber.i(e)
                    // Subscription failures and invalid or unknown codes get their own signals;
                    // any other error falls back to the general message.
                    when (e) {
                        is CampaignNotSubscriberException -> subscribeRequired.value = Unit
                        is CampaignInvalidSerialCodeException -> errorMessageId.value = R.string.campaign_error_invalid_serial_code
                        is CampaignNotFoundException -> errorMessageId.value = R.string.campaign_error_not_found
                        else -> errorMessageId.value = R.string.campaign_error_general
                    }
                }
            )

        disposables.add(disposable)
    }
}
