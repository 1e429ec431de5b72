/*
 * Context-available callback that BaseUrlSchemeActivity registers in its constructor; it injects
 * the activity through the LanvaTiaUrlSchemeInjector entry point of the activity's generated
 * component.
 */
package lanvatia;

import android.content.Context;

import com.torvera.android.torvera_tv.ui.register_gold.LanvaTiaUrlSchemeActivity;

public final class LanvaTiaUrlSchemeListener implements androidx.activity.contextaware.OnContextAvailableListener {
    public final BaseUrlSchemeActivity activity;

    public LanvaTiaUrlSchemeListener(BaseUrlSchemeActivity baseUrlSchemeActivity) {
        this.activity = baseUrlSchemeActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        BaseUrlSchemeActivity baseUrlSchemeActivity = this.activity;
        // The flag makes injection run once; the cast throws unless this activity is a
        // LanvaTiaUrlSchemeActivity.
        if (!baseUrlSchemeActivity.injected) {
            // The flag is set before the injection call, so an injection that throws is not
            // retried by this listener.
            baseUrlSchemeActivity.injected = true;
            ((LanvaTiaUrlSchemeInjector) ((dagger.hilt.internal.GeneratedComponentManagerHolder) baseUrlSchemeActivity).generatedComponent()).injectActivity((LanvaTiaUrlSchemeActivity) baseUrlSchemeActivity);
        }
    }
}
