package app.splash;

import com.torvera.android.torvera_tv.feature.login.splash.SplashActivity;
import com.google.android.gms.tasks.OnFailureListener;

public final class SplashFailureListener implements OnFailureListener {
  public final SplashActivity activity;

  public SplashFailureListener(SplashActivity activity) {
    this.activity = activity;
  }

  /**
   * Logs the exception first, then initializes the app as for a launch without a link.
   */
  @Override
  public final void onFailure(Exception it) {
    timber.log.Timber.e(it);
    activity.getViewModel().initializeApp();
  }
}
