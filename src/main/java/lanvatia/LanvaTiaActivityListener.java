/*
 * Context-available callback that BaseComponentActivity registers in its constructor; it injects
 * the activity through the LanvaTiaInjector entry point of the activity's generated component.
 */
package lanvatia;

import android.content.Context;

import com.torvera.android.torvera_tv.ui.register_gold.LanvaTiaActivity;

public final class LanvaTiaActivityListener implements androidx.activity.contextaware.OnContextAvailableListener {
    public final BaseComponentActivity activity;

    public LanvaTiaActivityListener(BaseComponentActivity baseComponentActivity) {
        this.activity = baseComponentActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        BaseComponentActivity baseComponentActivity = this.activity;
        // The flag makes injection run once; the cast throws unless this activity is a
        // LanvaTiaActivity.
        if (!baseComponentActivity.injected) {
            // The flag is set before the injection call, so an injection that throws is not
            // retried by this listener.
            baseComponentActivity.injected = true;
            ((LanvaTiaInjector) ((dagger.hilt.internal.GeneratedComponentManagerHolder) baseComponentActivity).generatedComponent()).injectActivity((LanvaTiaActivity) baseComponentActivity);
        }
    }
}
