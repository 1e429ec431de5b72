/*
 * Hilt entry point on the activity component; SplashActivityInjector casts the generated component
 * to this type to inject the activity.
 */
package app.splash;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import com.torvera.android.torvera_tv.feature.login.splash.SplashActivity;

@EntryPoint
@InstallIn(ActivityComponent.class)
public interface SplashActivityInjectorTarget {
  public void onActivityInjected(SplashActivity activity);
}
