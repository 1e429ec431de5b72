package app.splash;

import android.os.Bundle;

import androidx.lifecycle.e0_2;

import app.common.MaintenanceActivity;

public abstract class SplashComponentActivity extends MaintenanceActivity implements Gc.b_2 {
  public volatile Dc.a_2 manager;
  public final Object componentLock = new Object();

  public SplashComponentActivity() {
    super();
    // The injector is registered in the constructor, before onCreate runs.
    y(new SplashActivityInjector(this));
  }

  public final Dc.a_2 componentManager() {
    // Double-checked locking: manager is volatile, so a thread that sees it non-null also sees it
    // fully built.
    if (manager == null) {
      synchronized (componentLock) {
        if (manager == null) {
          manager = new Dc.a_2(this);
        }
      }
    }
    return manager;
  }

  @Override
  public final Object d() {
    return componentManager().d();
  }
  
  @Override
  public final e0_2.b_2 f() {
      return Cc.a_2.a(this, super.f());
  }


  public Dc.g_2 delegate;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // delegate stays null when the application is not a Gc.b_2, which is why onDestroy checks for
    // null.
    if (getApplication() instanceof Gc.b_2) {
      delegate = componentManager().b();
      if (delegate.e()) {
        delegate.a = g();
      }
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    if (delegate != null) {
      delegate.a = null;
    }
  }

  // Set once the activity has been injected, so injection runs only once.
  public boolean injected = false;
}
