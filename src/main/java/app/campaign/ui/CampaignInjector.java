/*
 * Hilt entry point in the activity component that injects a CampaignActivity's members.
 */
package app.campaign.ui;

import com.torvera.android.torvera_tv.ui.campaign.CampaignActivity;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@EntryPoint
@InstallIn(ActivityComponent.class)
public interface CampaignInjector {
     void inject(CampaignActivity activity);
}
