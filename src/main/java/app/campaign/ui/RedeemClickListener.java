/*
 * Dialog click handler that asks the activity's CampaignViewModel to fetch the campaign for the
 * codes in the activity's arguments.
 */
package app.campaign.ui;

import android.content.DialogInterface;

import com.torvera.android.torvera_tv.ui.campaign.CampaignActivity;
import com.torvera.android.torvera_tv.ui.campaign.CampaignViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class RedeemClickListener implements DialogInterface.OnClickListener {
   public final CampaignActivity activity;

   public RedeemClickListener(CampaignActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      int defaultValue = CampaignActivity.DEFAULT_VALUE;
      CampaignActivity activity = this.activity;
      Intrinsics.checkNotNullParameter(activity, "this$0");
      CampaignViewModel viewModel = activity.getViewModel();
      String campaignCode = activity.getArgs().getCampaignCode();
      String serialCode = activity.getArgs().getSerialCode();

      // If either code is null this throws, so fetchCampaign is never called with a null code.
      Intrinsics.checkNotNullParameter(campaignCode, "campaignCode");
      Intrinsics.checkNotNullParameter(serialCode, "serialCode");

      // The activity stays open; nothing here finishes it.
      viewModel.fetchCampaign(campaignCode, serialCode);
   }
}
