/*
 * Shows a loading screen while a campaign is checked, then either opens the campaign page as a web
 * page destination or stops at one of several dialogs. The arguments come from a parcelable extra.
 * The view model's campaign URL, error message and subscribe-required values are observed first.
 * Only then is the serial code validated and, if it is valid, the campaign fetched. No dialog can
 * be cancelled, so leaving one goes through its button listeners.
 */
package com.torvera.android.torvera_tv.ui.campaign

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.viewModelScope
import app.campaign.ui.DismissClickListener
import app.campaign.ui.FinishClickListener
import app.campaign.ui.RedeemClickListener
import app.campaign.ui.SubscribeClickListener
import app.binding3.LoadingStateScreenBinding
import app.campaign.ui.CampaignHiltActivity
import app.compat.ContextUtils
import app.deeplink.DestinationResolver
import app.deeplink.NavigationParams
import app.deeplink.NoOpNavOptionsBuilder
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.core.util.log.ScreenStayLog
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

class CampaignActivity : CampaignHiltActivity() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    @Inject
    lateinit var destinationFactory: DestinationResolver

    val viewModel: CampaignViewModel by viewModels()

    /**
     * Read on first use. If there are no extras or no KEY_ARGUMENTS entry, this throws
     * IllegalStateException with the message below.
     */
    val args: NavigationParams.CampaignParams by lazy {
        checkNotNull(intent.extras?.getParcelable<NavigationParams.CampaignParams>("KEY_ARGUMENTS")) {
            "Activity must have extra."
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<LoadingStateScreenBinding>(this, R.layout.activity_campaign)

        Timber.d("Args: $args")
        args.let { params ->
            viewModel.campaignUrl.observe(
                this,
                { campaignUrl ->
                    Timber.d("Campaign URL: $campaignUrl")
                    val title = getString(R.string.campaign_title)
                    val screenView = ScreenStayLog.View.CAMPAIGN
                    // This local params shadows the let parameter, but only inside this observer.
                    val params = NavigationParams.WebPageActivityParams(title, campaignUrl, screenView)
                    val destination = destinationFactory.resolve(params, NoOpNavOptionsBuilder)
                    ContextUtils.navigator(this).navigate(destination)
                    // Finishing after navigating takes this loading screen off the back stack.
                    finish()
                },
            )

            // The observed value is a string resource id, which is used directly as the dialog
            // message.
            viewModel.errorMessageId.observe(
                this,
                { resId ->
                    AlertDialog
                        .Builder(this)
                        .setTitle(R.string.campaign_error_title)
                        .setMessage(resId)
                        .setCancelable(false)
                        .setPositiveButton(R.string.ok, FinishClickListener(this))
                        .create()
                        .show()
                },
            )

            // The emitted value itself is ignored, and any emission shows the subscribe prompt.
            viewModel.subscribeRequired.observe(
                this,
                {
                    AlertDialog
                        .Builder(this)
                        .setTitle(R.string.campaign_error_title)
                        .setMessage(R.string.campaign_after_redeem_login)
                        .setCancelable(false)
                        .setPositiveButton(R.string.campaign_after_redeem_login_positive_button, SubscribeClickListener(this))
                        .create()
                        .show()
                },
            )

            // When the code fails validation, no fetch is started. The dialog shows the serial
            // code and offers redeem or dismiss, and the next step is left to those listeners.
            if (!viewModel.isSerialCodeValid(params.campaignCode, params.serialCode)) {
                AlertDialog
                    .Builder(this)
                    .setTitle(R.string.campaign_subtitle_redeemed)
                    .setMessage(getString(R.string.campaign_message_redeemed, params.serialCode))
                    .setCancelable(false)
                    .setPositiveButton(R.string.ok, RedeemClickListener(this))
                    .setNegativeButton(R.string.campaign_cancel_redeem_serial_code, DismissClickListener(this))
                    .create()
                    .show()
            } else {
                // fetchCampaign runs in viewModelScope, so it is cancelled when the view model is
                // cleared, not when this activity is recreated.
                viewModel.viewModelScope.launch {
                    viewModel.fetchCampaign(params.campaignCode, params.serialCode)
                }
            }
        }
    }
}
