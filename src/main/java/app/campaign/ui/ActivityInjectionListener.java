/*
 * Injects the CampaignActivity through its activity component the first time the context becomes
 * available.
 */
package app.campaign.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.torvera.android.torvera_tv.ui.campaign.CampaignActivity;

public final class ActivityInjectionListener implements OnContextAvailableListener {
   public final CampaignHiltActivity activity;

   public ActivityInjectionListener(CampaignHiltActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onContextAvailable(Context context) {
      CampaignHiltActivity activity = this.activity;
      // Setting the flag before injecting means later callbacks skip injection. The cast fails
      // unless the activity is a CampaignActivity.
      if (!activity.injectedFlag) {
         activity.injectedFlag = true;
         ((CampaignInjector) activity.generatedComponent())
                 .inject((CampaignActivity) activity);
      }

   }
}
