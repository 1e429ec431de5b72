package app.menu.listeners;

// The other callbacks merged into this class (a Firebase component factory, an Rx predicate, a color transfer
// curve) belong to library internals not served here: kept as comments.
// import lambdahelpers.MapPairs;
// import lambdas.Function1;
// import components.ComponentContainer;
// import components.ComponentFactory;
// import components.Qualifier;
// import rxfunctions.Predicate;
// import appcore.FirebaseApp;
// import datasources.DataSource;
// import datasources.Interceptor;
// import eventlogging.EventLogger;
import app.analytics2.MenuEvent;
import app.compat.ContextUtils;
import app.deeplink.NavDestination;
import app.deeplink.NavigationParams;
import app.deeplink.NoOpNavOptionsBuilder;
import androidx.fragment.app.FragmentResultListener;
// import transfer.Transform;
// import transfer.TransformParams;

import android.content.Context;
import android.os.Bundle;

import androidx.preference.Preference;

import com.torvera.android.torvera_tv.core.util.log.RegisterSubscriptionLog;
import com.torvera.android.torvera_tv.feature.menu.menu.MenuFragment;
import com.torvera.android.torvera_tv.ui.live.LiveActivity;
import com.torvera.puree.Puree;

// import java.util.concurrent.Executor;

/**
 * The cast of target differs per method: a Qualifier, MenuFragment, LiveActivity, Function1 or
 * TransformParams.
 */
public final class AboutAppListener implements Preference.OnPreferenceClickListener, FragmentResultListener /*, Transform, Predicate, ComponentFactory */ {
    public final Object target;

    public AboutAppListener(Object target) {
        this.target = target;
    }

    /*
    @Override
    public Object create(final ComponentContainer componentContainer) {
        // target supplies the qualifier that selects the Executor. Every other dependency is
        // resolved from the container by type.
        return new DataSource(componentContainer.get(Context.class), componentContainer.get(FirebaseApp.class).getKey(), componentContainer.getProvider(Interceptor.class), componentContainer.getDeferred(EventLogger.class),
                (Executor) componentContainer.getQualified((Qualifier) target));
    }
    */

    @Override
    public boolean onPreferenceClick(final Preference preference) {
        MenuFragment fragment = (MenuFragment) target;
        Puree.send(new MenuEvent(MenuEvent.MenuEventLabel.TAP_ABOUT_APP));
        NavDestination params = fragment.destinationFactory.resolve(NavigationParams.AboutAppParams.INSTANCE, SettingsDestinationConfigKt.getSettingsDestinationConfig());
        ContextUtils.findNavigator(fragment).navigate(params);
        return true;
    }

    // The live screen's "studio_view" result: the studio-view description's register button.
    @Override
    public void onFragmentResult(final String s, final Bundle bundle) {
        LiveActivity activity = (LiveActivity) target;
        // getBoolean yields false when the key is absent, so no navigation happens.
        if (bundle.getBoolean("result")) {
            RegisterSubscriptionLog.Referrer referrer = RegisterSubscriptionLog.Referrer.STUDIO_VIEW_LIVE;
            int episodeId = activity.getEpisodeId();
            // The gold registration's own page, as the studio-view page is not known.
            NavigationParams.LanvaTiaParams destination = new NavigationParams.LanvaTiaParams(referrer, null, episodeId);
            NavDestination params = activity.getDestinationFactory().resolve(destination, NoOpNavOptionsBuilder.INSTANCE);
            ContextUtils.navigator(activity).navigate(params);
        }
    }

    /*
    @Override
    public boolean test(final Object o) {
        // The function result is unboxed, so a null return throws NullPointerException and a
        // non-Boolean throws ClassCastException.
        return (Boolean) MapPairs.invokeChecked((Function1) target, "$tmp0", o, "p0", o);
    }

    // Piecewise curve: power segment from the threshold on, linear below it.
    @Override
    public double transform(final double n) {
        TransformParams params = (TransformParams) target;
        double scale = params.scale;
        // The power segment includes the threshold itself. With scale 1, offset 0, gamma 2 and
        // threshold 0.5, n = 0.8 gives 0.64, while n = 0.2 gives 0.2 * linearScale.
        return n >= params.threshold ? Math.pow(scale * n + params.offset, params.gamma) : n * params.linearScale;
    }
    */
}
