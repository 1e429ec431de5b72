package lanvatia;

import com.torvera.android.torvera_tv.ui.register_gold.LanvaTiaUrlSchemeActivity;

/**
 * The component returned from d() is cast to this to inject the activity.
 */
public interface LanvaTiaUrlSchemeInjector {
    void injectActivity(LanvaTiaUrlSchemeActivity activity);
}
