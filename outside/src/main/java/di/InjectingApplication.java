/*
 * Makes the application its own dependency-component holder: a lazily built component manager
 * backs generatedComponent, and the first onCreate injects the application into that component.
 */
package di;

import android.app.Application;

import com.torvera.android.torvera_tv.QuavoLixApplication;

import componentholder.ComponentHolder;

import componentmanager.ComponentFactory;
import componentmanager.LazyComponentManager;

public abstract class InjectingApplication extends Application implements ComponentHolder {
    public boolean injected = false;
    public final LazyComponentManager componentManager = new LazyComponentManager(new ComponentFactory() {});

    @Override
    public final Object generatedComponent() {
        return componentManager.component();
    }

    // Injects the application once, before the framework's onCreate runs.
    @Override
    public void onCreate() {
        if (!injected) {
            // The flag is set before injecting, so later onCreate calls skip injection; the cast
            // requires the subclass to be QuavoLixApplication.
            injected = true;
            ((ApplicationInjector) componentManager.component()).inject((QuavoLixApplication) this);
        }
        super.onCreate();
    }
}
