package app.menu.listeners;

import app.analytics2.MenuEvent;
import app.compat.ContextUtils;
// import callbacks.CallbackRegistry;
// import navext.NavigationExtensions;
import app.deeplink.NavDestination;
import app.deeplink.NavigationParams;
// import social.CompletionDialog;
// import social.DialogResultFragment;

import android.os.Bundle;

import androidx.preference.Preference;

import com.torvera.android.torvera_tv.feature.menu.menu.MenuFragment;
import com.torvera.puree.Puree;
// import com.facebook.FacebookException;

/**
 * One object serves several callback interfaces. Each method casts target to the type it needs, so
 * target must match the callback it is registered for, or a ClassCastException follows.
 */
public final class NotificationSettingsListener implements Preference.OnPreferenceClickListener /*, CompletionDialog.OnCompleteListener, CallbackRegistry.Callback, com.google.android.exoplayer2.m_2.e_2 */ {
    public final Object target;

    public NotificationSettingsListener(Object target) {
        this.target = target;
    }

    /* library-internal callback, kept as a comment (its types are not served):
    @Override
    public void onComplete(final Bundle bundle, final FacebookException e) {
        DialogResultFragment fragment = (DialogResultFragment) target;
        fragment.onDialogComplete(bundle, e);
    }
    */

    @Override
    public boolean onPreferenceClick(final Preference preference) {
        MenuFragment fragment = (MenuFragment) target;
        Puree.send(new MenuEvent(MenuEvent.MenuEventLabel.TAP_NOTIFICATION_SETTING));
        NavDestination params = fragment.destinationFactory.resolve(NavigationParams.NotificationSettingsParams.INSTANCE, NotificationsDestinationConfigKt.getNotificationsDestinationConfig());
        ContextUtils.findNavigator(fragment).navigate(params);
        // Returning true marks the click as handled.
        return true;
    }
}
