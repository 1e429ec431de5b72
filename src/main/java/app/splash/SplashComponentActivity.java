/*
 * Base splash activity that wires up Hilt injection. Its constructor registers a
 * SplashActivityInjector, which injects on the first available context through the component
 * returned by generatedComponent(). The component manager is created lazily, only once, and the
 * saved-state holder taken in onCreate is cleared in onDestroy.
 */
package app.splash;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import app.common.MaintenanceActivity;

public abstract class SplashComponentActivity extends MaintenanceActivity implements GeneratedComponentManagerHolder {
  public volatile ActivityComponentManager manager;
  public final Object componentLock = new Object();

  public SplashComponentActivity() {
    super();
    addOnContextAvailableListener(new SplashActivityInjector(this));
  }

  public final ActivityComponentManager componentManager() {
    // Double-checked locking. The volatile field lets callers skip the lock once it is set, and
    // the second check under componentLock stops two threads from each creating a manager.
    if (manager == null) {
      synchronized (componentLock) {
        if (manager == null) {
          manager = new ActivityComponentManager(this);
        }
      }
    }
    return manager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
  
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Hilt's activity factory is layered over the superclass's default factory, which it
      // receives as the fallback.
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }


  public SavedStateHandleHolder delegate;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // delegate stays null when the application is not a GeneratedComponentManager, which is why onDestroy checks for
    // null.
    if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
      delegate = componentManager().getSavedStateHandleHolder();
      // Extras are set only when the holder reports itself invalid; a valid holder keeps the
      // extras it already has.
      if (delegate.isInvalid()) {
        delegate.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    if (delegate != null) {
      delegate.clear();
    }
  }

  // Set once the activity has been injected, so injection runs only once.
  public boolean injected = false;
}
