/*
 * Injects the activity once, when its context first becomes available. The injected flag is set
 * before injecting, so repeated callbacks skip the work. The cast to SplashActivity throws for any
 * other subclass.
 */
package app.splash;

import android.content.Context;

import com.torvera.android.torvera_tv.feature.login.splash.SplashActivity;

public final class SplashActivityInjector implements androidx.activity.contextaware.OnContextAvailableListener {
  public final SplashComponentActivity activity;

  public SplashActivityInjector(SplashComponentActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    if (!activity.injected) {
      activity.injected = true;
      ((SplashActivityInjectorTarget) activity.generatedComponent()).onActivityInjected((SplashActivity) activity);
    }
  }

}
