package com.torvera.android.torvera_tv.ui.campaign

import androidx.lifecycle.ViewModel
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.core.data.repository.CampaignRepository
import com.torvera.android.torvera_tv.core.data.repository.exception.CampaignInvalidSerialCodeException
import com.torvera.android.torvera_tv.core.data.repository.exception.CampaignNotFoundException
import com.torvera.android.torvera_tv.core.data.repository.exception.CampaignNotSubscriberException
import com.torvera.android.torvera_tv.core.util.AppSchedulers
import com.torvera.android.torvera_tv.core.util.SingleLiveEvent
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

class CampaignViewModel(
    private val campaignRepository: CampaignRepository,
    private val appSchedulers: AppSchedulers
) : ViewModel() {

    /**
     * One-off UI events: the campaign id to open, a string resource id for the error, or a
     * not-subscriber signal.
     */
    val campaignIdEvent = SingleLiveEvent<String>()
    val errorMessageEvent = SingleLiveEvent<Int>()
    val notSubscriberEvent = SingleLiveEvent<Unit>()

    private val disposables = CompositeDisposable()

    override fun onCleared() {
        super.onCleared()
        disposables.d()
    }

    fun isSerialCodeValid(campaignCode: String, serialCode: String) =
        campaignRepository.isValidSerialCode(campaignCode, serialCode)

    fun fetchCampaign(campaignCode: String, serialCode: String) {
        val disposable = campaignRepository.getCampaign(campaignCode, serialCode)
            .q(appSchedulers.mainThread())
            .t(
                { campaign ->
                    campaignIdEvent.n(campaign.id)
                },
                { e ->
                    Timber.i(e)
                    // Each known repository failure maps to its own message resource; a
                    // non-subscriber gets a separate event with no message, and anything else the
                    // general message.
                    when (e) {
                        is CampaignNotSubscriberException -> notSubscriberEvent.call()
                        is CampaignInvalidSerialCodeException -> errorMessageEvent.n(R.string.campaign_error_invalid_serial_code)
                        is CampaignNotFoundException -> errorMessageEvent.n(R.string.campaign_error_not_found)
                        else -> errorMessageEvent.n(R.string.campaign_error_general)
                    }
                }
            )

        // Cleared in onCleared, so results arriving after the ViewModel is gone reach no event.
        disposables.b(disposable)
    }
}
