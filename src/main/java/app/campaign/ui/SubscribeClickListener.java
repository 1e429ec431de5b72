/*
 * Dialog click handler that resolves a navigation destination from parameters carrying the
 * CAMPAIGN referrer. It navigates there with the activity's navigator, then closes the activity.
 */
package app.campaign.ui;

import app.compat.ContextUtils;
import app.deeplink.DestinationResolver;
import app.deeplink.NavDestination;
import app.deeplink.NavigationParams;
import app.deeplink.NoOpNavOptionsBuilder;

import android.content.DialogInterface;

import com.torvera.android.torvera_tv.core.util.log.RegisterSubscriptionLog;
import com.torvera.android.torvera_tv.ui.campaign.CampaignActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SubscribeClickListener implements DialogInterface.OnClickListener {

    public final CampaignActivity activity;

    public SubscribeClickListener(CampaignActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(

            DialogInterface dialog, int which) {
        int defaultValue = CampaignActivity.DEFAULT_VALUE;
        CampaignActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");


        NavigationParams.LanvaTiaParams params = new NavigationParams
                .LanvaTiaParams(RegisterSubscriptionLog.Referrer.CAMPAIGN);

        // destinationFactory must be set before any click. If it is null, the call throws
        // UninitializedPropertyAccessException, and the throw null after it is never reached.
        DestinationResolver factory = activity.destinationFactory;
        if (factory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("destinationFactory");
            throw null;
        }


        // NoOpNavOptionsBuilder.INSTANCE supplies the options builder used for the resolved
        // destination.
        NavDestination destination = factory.resolve(params, NoOpNavOptionsBuilder.INSTANCE);


        ContextUtils.navigator(activity).navigate(destination);

        // finish() runs only after navigate returns, so the campaign screen closes once navigation
        // has been started.
        activity.finish();


    }
}
