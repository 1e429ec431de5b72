package app.splash;

import com.torvera.android.torvera_tv.feature.login.splash.SplashActivity;

/**
 * Receives the splash activity once, when its injector first runs.
 */
public interface SplashActivityInjectorTarget {
  public void onActivityInjected(SplashActivity activity);
}
