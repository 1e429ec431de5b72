package lanvatia;

import com.torvera.android.torvera_tv.ui.register_gold.LanvaTiaActivity;

/**
 * The component returned from d() is cast to this to inject the activity.
 */
public interface LanvaTiaInjector {
    void injectActivity(LanvaTiaActivity activity);
}
