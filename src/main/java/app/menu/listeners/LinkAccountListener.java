package app.menu.listeners;

// import lambdas.Function1;
// import lambdahelpers.MapPairs;
import app.analytics2.ComposeUtils;
import app.analytics2.MenuEvent;
import app.compat.ContextUtils;
import app.analytics2.VideoEvent;
// import navext.NavigationExtensions;
import app.deeplink.NavDestination;
import app.deeplink.NavigationParams;
import app.deeplink.NoOpNavOptionsBuilder;
import androidx.fragment.app.FragmentResultListener;
// import transfer.Transform;
// import transfer.TransformParams;
// import rxfunctions.Mapper;

import android.os.Bundle;

import androidx.preference.Preference;

import com.torvera.android.torvera_tv.core.util.log.RegisterSubscriptionLog;
import com.torvera.android.torvera_tv.feature.menu.menu.MenuFragment;
import com.torvera.android.torvera_tv.ui.live.LiveActivity;
import com.torvera.puree.Puree;

/**
 * target must match the callback being invoked, since every method casts it to its own type.
 */
public final class LinkAccountListener implements Preference.OnPreferenceClickListener, FragmentResultListener /*, com.google.android.exoplayer2.source.l.a_2, Transform, Mapper */ {
    public final Object target;

    public LinkAccountListener(Object target) {
        this.target = target;
    }

    /* library-internal callback, kept as a comment (its types are not served):
    @Override
    public Object apply(final Object o) {
        return MapPairs.invokeChecked((Function1) target, "$tmp0", o, "p0", o);
    }
    */

    @Override
    public boolean onPreferenceClick(final Preference preference) {
        MenuFragment fragment = (MenuFragment) target;
        Puree.send(new MenuEvent(MenuEvent.MenuEventLabel.TAP_LINK_ACCOUNT));
        // Linking signs in to a Torvera account and merges this account into it.
        NavDestination params = fragment.destinationFactory.resolve(new NavigationParams.SelectLogin(true), LinkedAccountDestinationConfigKt.getLinkedAccountDestinationConfig());
        ContextUtils.findNavigator(fragment).navigate(params);
        return true;
    }

    // The live screen's "special_time" result: the live-ended dialog's buttons.
    @Override
    public void onFragmentResult(final String s, final Bundle bundle) {
        LiveActivity activity = (LiveActivity) target;
        int result = bundle.getInt("result");
        NoOpNavOptionsBuilder navOptions = NoOpNavOptionsBuilder.INSTANCE;
        // Result 1 opens subscription registration, 2 only closes, and 3 opens episode detail.
        // Those three finish the activity; any other value does nothing.
        if (result != 1) {
            if (result != 2) {
                if (result == 3) {
                    // The episode id is turned into a global id typed "Episode".
                    NavigationParams.EpisodeDetailActivityParams destination = new NavigationParams.EpisodeDetailActivityParams(ComposeUtils.buildGlobalId(activity.getEpisodeId(), "Episode"));
                    NavDestination params = activity.getDestinationFactory().resolve(destination, navOptions);
                    ContextUtils.navigator(activity).navigate(params);
                    // Navigation is issued before the activity finishes.
                    activity.finish();
                }
            } else {
                activity.finish();
            }
        } else {
            activity.getEpisodeId();
            // The tap event is sent before navigating.
            Puree.send(new VideoEvent(VideoEvent.VideoEventLabel.TAP_GOLD_MEMBERSHIP_ENDED_DIALOG));
            NavigationParams.LanvaTiaParams destination = new NavigationParams.LanvaTiaParams(RegisterSubscriptionLog.Referrer.LIVE_ENDED_DIALOG, null, activity.getEpisodeId());
            NavDestination params = activity.getDestinationFactory().resolve(destination, navOptions);
            ContextUtils.navigator(activity).navigate(params);
            activity.finish();
        }
    }

    /* library-internal callback, kept as a comment (its types are not served):
    // Offset piecewise curve: power segment from the threshold on, linear below it.
    @Override
    public double transform(final double n) {
        TransformParams params = (TransformParams) target;
        double scale = params.scale;
        double result;
        if (n >= params.threshold) {
            // Adds powerOffset after the power. With scale 1, offset 0, gamma 2 and powerOffset
            // 0.1, n = 0.8 gives 0.74.
            result = Math.pow(scale * n + params.offset, params.gamma) + params.powerOffset;
        } else {
            double linear = params.linearScale * n;
            // Below the threshold, n = 0.2 with linearScale 2 and linearOffset 0.05 gives 0.45.
            result = params.linearOffset + linear;
        }
        return result;
    }
    */
}
