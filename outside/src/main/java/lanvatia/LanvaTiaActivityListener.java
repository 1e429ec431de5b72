package lanvatia;

import android.content.Context;

import com.torvera.android.torvera_tv.ui.register_gold.LanvaTiaActivity;

public final class LanvaTiaActivityListener implements g.b_2 {
    public final BaseComponentActivity activity;

    public LanvaTiaActivityListener(BaseComponentActivity baseComponentActivity) {
        this.activity = baseComponentActivity;
    }

    @Override
    public final void a(Context context) {
        BaseComponentActivity baseComponentActivity = this.activity;
        // The flag makes injection run once; the cast throws unless this activity is a
        // LanvaTiaActivity.
        if (!baseComponentActivity.injected) {
            baseComponentActivity.injected = true;
            ((LanvaTiaInjector) ((Gc.b_2) baseComponentActivity).d()).injectActivity((LanvaTiaActivity) baseComponentActivity);
        }
    }
}
