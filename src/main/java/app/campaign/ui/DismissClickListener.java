/*
 * Dialog button handler that closes the CampaignActivity it was built with, whichever button was
 * pressed.
 */
package app.campaign.ui;

import android.app.Activity;
import android.content.DialogInterface;

import com.torvera.android.torvera_tv.ui.campaign.CampaignActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DismissClickListener implements DialogInterface.OnClickListener {
   public final CampaignActivity activity;

   public DismissClickListener(CampaignActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      int defaultValue = CampaignActivity.DEFAULT_VALUE;
      Activity activity = this.activity;
      // Throws if the stored activity is null; otherwise the activity finishes.
      Intrinsics.checkNotNullParameter(activity, "this$0");
      activity.finish();
   }
}
