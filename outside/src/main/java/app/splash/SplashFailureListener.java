package app.splash;

import com.torvera.android.torvera_tv.feature.login.splash.SplashActivity;
import com.google.android.gms.tasks.OnFailureListener;

public final class SplashFailureListener implements OnFailureListener {
  public final SplashActivity activity;

  public SplashFailureListener(SplashActivity activity) {
    this.activity = activity;
  }

  /**
   * Logs the exception first, then reports the failed remote config fetch to the view model.
   */
  @Override
  public final void onFailure(Exception it) {
    Lf.a_2.e(it);
    activity.getViewModel().onRemoteConfigFetchFailed();
  }
}
