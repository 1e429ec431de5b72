package app.cart.ui3;

import app.checks.AppConstants;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Base fragment that sets up Hilt injection.
 */
public abstract class InjectedFragment extends Fragment implements GeneratedComponentManagerHolder {

    public FragmentContextWrapper contextWrapper;

    public boolean disableContext;

    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Context q() {
        // Before ensureContext has run, disableContext is false, so a null super.q() gives null;
        // once ensureContext has set it true, the wrapper is returned even when super.q() is null.
        if (super.q() == null && !disableContext) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    public final void ensureContext() {
        // The wrapper is made once and kept; later calls never rebuild it, even if super.q() now
        // differs.
        if (contextWrapper == null) {
            contextWrapper = new FragmentContextWrapper(super.q(), this);
            disableContext = FragmentGetContextFix.a(super.q());
        }
    }

    @Override
    public final void I(Activity activity) {
        T = true;
        FragmentContextWrapper contextWrapper = this.contextWrapper;
        // The condition given to AppConstants.c holds when no wrapper exists yet or
        // FragmentComponentManager.b of the existing wrapper is this same activity.
        AppConstants.c(
                contextWrapper == null || FragmentComponentManager.b(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContext();
        if (!injected) {
            injected = true;
            ComponentCallback componentCallback = (ComponentCallback) d();
            componentCallback.inject((CartFragment) this);
        }
    }

    @Override
    public final void J(Context context) {
        super.J(context);
        ensureContext();
        if (!injected) {
            injected = true;
            ComponentCallback componentCallback = (ComponentCallback) d();
            componentCallback.inject((CartFragment) this);
        }
    }

    @Override
    public final LayoutInflater P(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.P(savedInstanceState);
        // Each call wraps the inflater in a new FragmentContextWrapper, separate from the one q
        // returns.
        return layoutInflater.cloneInContext(
                new FragmentContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object d() {
        // Double-checked locking: the volatile field lets the fast path skip the lock, and the
        // recheck inside componentLock stops two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.d();
    }

    @Override
    public final ViewModelProvider.Factory f() {
        return DefaultViewModelFactories.b(this, super.f());
    }
}
