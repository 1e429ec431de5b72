/*
 * Wraps the host context in a FragmentContextWrapper, lazily builds one FragmentComponentManager
 * and injects itself as a MenuFragment through MenuFragmentInjector on the first attach. Both
 * onAttach overloads share ensureComponentContext and the injected flag, so injection happens once
 * even if both run. The context, the layout inflater and the ViewModel factory are routed through
 * the wrapper or the component.
 */
package app.menu.listeners;

import preconditions.AppConstants;
import componentmanagers.FragmentComponentManager;
import componentmanagers.FragmentContextWrapper;
import viewmodelfactories.ViewModelFactories;
import componentholders.ComponentHolder;
import contextchecks.ContextValidator;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceFragmentCompat;

import com.torvera.android.torvera_tv.feature.menu.menu.MenuFragment;

public abstract class HiltPreferenceFragment extends PreferenceFragmentCompat implements ComponentHolder {

    public volatile FragmentComponentManager componentManager;

    public FragmentContextWrapper fragmentContext;

    public boolean disableGetContext;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper context = fragmentContext;
        // A first attach passes because no wrapper exists yet. A later attach must come from the
        // same activity the wrapper was built on.
        AppConstants.checkArgument(context == null || FragmentComponentManager.findActivity(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        // Inject the menu fragment only once.
        if (!injected) {
            // The flag is set before inject runs, so the other onAttach overload skips injection.
            injected = true;
            ((MenuFragmentInjector) generatedComponent()).inject((MenuFragment) this);
        }
    }

    public final void ensureComponentContext() {
        if (fragmentContext == null) {
            Context abstractConfigurator = super.getContext();
            fragmentContext = new FragmentContextWrapper(abstractConfigurator, this);
            // Records whether the base context passed ContextValidator when the wrapper was made.
            // getContext reads this flag.
            disableGetContext = ContextValidator.isValid(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        if (!injected) {
            injected = true;
            ((MenuFragmentInjector) generatedComponent()).inject((MenuFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when the base fragment has no context and the flag is false. Otherwise
        // it builds the wrapper if needed and returns it.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        ensureComponentContext();
        return fragmentContext;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater baseConfigurator = super.onGetLayoutInflater(bundle);
        // Clones the inflater so that views inflate against a wrapper tied to this fragment.
        return baseConfigurator.cloneInContext(new FragmentContextWrapper(baseConfigurator, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking so the component manager is created once.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        // Holds the lock only for the first creation. Later calls read the volatile field without
        // locking.
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that ViewModels are built through the fragment's component.
        return ViewModelFactories.createFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
