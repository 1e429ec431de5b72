package app.campaign.ui;

import com.torvera.android.torvera_tv.ui.campaign.CampaignActivity;

/**
 * The activity's generated component is cast to this interface to inject CampaignActivity.
 */
public interface CampaignInjector {
     void inject(CampaignActivity activity);
}
