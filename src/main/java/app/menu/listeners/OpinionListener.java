package app.menu.listeners;

// import topics.SyncTask;
import app.analytics2.AppUtils;
import app.analytics2.MenuEvent;
import app.compat.ContextUtils;
// import navext.NavigationExtensions;
import app.deeplink.NavDestination;
import app.deeplink.NavOptionsBuilder;
import app.deeplink.NavigationParams;
import app.deeplink.NoOpNavOptionsBuilder;
// import transfer.Transform;
// import transfer.TransformParams;
import androidx.fragment.app.FragmentResultListener;

import android.os.Bundle;

import androidx.preference.Preference;

import com.torvera.android.torvera_tv.core.data.model.LiveEpisode;
import com.torvera.android.torvera_tv.core.data.model.Streaming;
import com.torvera.android.torvera_tv.core.data.model.VariantStream;
import com.torvera.android.torvera_tv.feature.menu.menu.MenuFragment;
import com.torvera.android.torvera_tv.ui.live.LiveActivity;
import com.torvera.android.torvera_tv.ui.movie_quality.MovieQualityDialogFragment;
import com.torvera.puree.Puree;
// import com.google.android.gms.tasks.OnSuccessListener;
// import com.google.firebase.messaging.FirebaseMessaging;

import java.util.List;

/**
 * Each method casts target to a different type, so an instance only works for the callback whose
 * target type it was built with.
 */
public final class OpinionListener implements Preference.OnPreferenceClickListener, FragmentResultListener /*, OnSuccessListener, Transform */ {
    public final Object target;

    public OpinionListener(Object target) {
        this.target = target;
    }

    @Override
    public boolean onPreferenceClick(final Preference preference) {
        MenuFragment fragment = (MenuFragment) target;
        Puree.send(new MenuEvent(MenuEvent.MenuEventLabel.TAP_OPINION));
        NavDestination params = fragment.destinationFactory.resolve(NavigationParams.OpinionParams.INSTANCE, SettingsDestinationConfigKt.getSettingsDestinationConfig());
        ContextUtils.findNavigator(fragment).navigate(params);
        return true;
    }

    // The live screen's "share_quality" result: the share/quality sheet's choice.
    @Override
    public void onFragmentResult(final String s, final Bundle bundle) {
        LiveActivity activity = (LiveActivity) target;
        // getInt yields 0 when the key is absent, so a result without it does nothing.
        int result = bundle.getInt("result");
        // 1 shares the episode and 2 opens the quality picker. Any other value is ignored.
        if (result != 1) {
            if (result == 2) {
                Streaming streaming = activity.getViewModel().getCurrentStreaming();
                // The picker opens only when both the streaming info and its variant list exist.
                // Otherwise nothing happens.
                if (streaming != null) {
                    List<VariantStream> variantStreams = streaming.getVariants();
                    if (variantStreams != null) {
                        int selectedQuality = activity.getViewModel().getSelectedVariantIndex();
                        // The picker hands its choice back under "movie_quality" (AppReviewListener).
                        NavDestination destination = new NavDestination.DialogDestination(MovieQualityDialogFragment.Companion.newInstance("movie_quality", selectedQuality, variantStreams), new NavOptionsBuilder());
                        ContextUtils.navigator(activity).navigate(destination);
                    }
                }
            }
        } else {
            LiveEpisode.Episode episode = activity.getViewModel().getEpisodeLiveData().getValue();
            String shareUrl;
            // The live episode holds no share URL of its own: its share text (social_share_text) is shared.
            if (episode == null || (shareUrl = episode.getSocialShareText()) == null) {
                // With no episode or no share URL, an empty string is shared.
                shareUrl = "";
            }
            AppUtils.shareText(activity, shareUrl);
        }
    }

    /* library-internal callback, kept as a comment (its types are not served):
    // Inverse of the piecewise curve: power segment above the threshold, linear below it.
    @Override
    public double transform(final double n) {
        TransformParams params = (TransformParams) target;
        double scale = params.scale;
        double threshold = params.threshold;
        double linearScale = params.linearScale;
        // The branch point is in output units: threshold * linearScale is where the linear segment
        // ends. With threshold 0.5 and linearScale 2, n = 0.6 is below 1.0 and maps to 0.3.
        return n >= threshold * linearScale ? (Math.pow(n, 1.0 / params.gamma) - params.offset) / scale : n / linearScale;
    }
    */

    /* library-internal callback, kept as a comment (its types are not served):
    @Override
    public void onSuccess(final Object o) {
        FirebaseMessaging messaging = (FirebaseMessaging) target;
        SyncTask syncTask = (SyncTask) o;
        // Sync is considered only when this check passes and the store has a pending item.
        if (messaging.g.b() && syncTask.store.peekPending() != null) {
            boolean syncScheduled;
            // syncScheduled is read under the task's own lock.
            synchronized (syncTask) {
                syncScheduled = syncTask.syncScheduled;
            }
            if (!syncScheduled) {
                // A delay of 0 schedules the sync immediately.
                syncTask.scheduleSync(0L);
            }
        }
    }
    */
}
