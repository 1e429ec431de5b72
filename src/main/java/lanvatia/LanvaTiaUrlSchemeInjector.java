/*
 * Hilt entry point in the activity component, exposing one member-injection method for
 * LanvaTiaUrlSchemeActivity.
 */
package lanvatia;

import com.torvera.android.torvera_tv.ui.register_gold.LanvaTiaUrlSchemeActivity;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@EntryPoint
@InstallIn(ActivityComponent.class)
public interface LanvaTiaUrlSchemeInjector {
    void injectActivity(LanvaTiaUrlSchemeActivity activity);
}
