/*
 * Base activity that wires Hilt injection into an AppCompatActivity. The constructor registers
 * LanvaTiaActivityListener, which injects once through generatedComponent(). That component comes
 * from an ActivityComponentManager built lazily under componentManagerLock. onCreate takes a
 * SavedStateHandleHolder from the manager and onDestroy clears it, while the default ViewModel
 * factory is wrapped by DefaultViewModelFactories.
 */
package lanvatia;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class BaseComponentActivity extends androidx.appcompat.app.AppCompatActivity implements GeneratedComponentManagerHolder {
    public SavedStateHandleHolder savedStateHandleHolder;
    public volatile ActivityComponentManager activityComponentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Set by LanvaTiaActivityListener before it injects, so injection runs at most once.
     */
    public boolean injected = false;

    public BaseComponentActivity() {
        // Registered in the constructor so the listener is in place before the context becomes
        // available.
        addOnContextAvailableListener(new LanvaTiaActivityListener(this));
    }

    public final ActivityComponentManager componentManager() {
        if (this.activityComponentManager == null) {
            synchronized (this.componentManagerLock) {
                // The second check under the lock keeps racing threads from building two managers.
                if (this.activityComponentManager == null) {
                    this.activityComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.activityComponentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The inherited factory is passed in for DefaultViewModelFactories to wrap.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // In androidx ComponentActivity, context-available listeners fire inside super.onCreate,
        // so injection has already run before the holder lookup.
        super.onCreate(savedInstanceState);
        // The holder is fetched only when the application is a GeneratedComponentManager; otherwise it stays
        // null.
        if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
            SavedStateHandleHolder savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = savedStateHandleHolder;
            // Extras are set only on an invalid holder; a valid holder is left untouched.
            if (savedStateHandleHolder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = this.savedStateHandleHolder;
        if (holder != null) {
            // The holder is cleared so it drops the value once the activity is destroyed.
            holder.clear();
        }
    }
}
