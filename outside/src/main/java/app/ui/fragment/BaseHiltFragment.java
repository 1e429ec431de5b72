/*
 * Abstract fragment base that lazily builds a dependency component, injects the fragment on its
 * first attach, and wraps the fragment's context and layout inflater in a FragmentContextWrapper.
 * generatedComponent creates the ComponentManager under double-checked locking and then asks it
 * for the component. Both onAttach overloads call ensureContextWrapper before injecting. The
 * injected flag limits injection to the first attach. Injection casts the instance to
 * NoticeListFragment, so it requires that subtype.
 */
package app.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import common.AppConstants;
import components.ComponentManager;
import components.FragmentContextWrapper;
import contextfix.GetContextFix;
import factories.ViewModelFactories;
import provider.ComponentProvider;

public abstract class BaseHiltFragment extends Fragment implements ComponentProvider {
    /**
     * Volatile so the unlocked null check in generatedComponent sees a manager that another thread
     * fully published.
     */
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before the injector call, so a second attach through either overload never injects
     * again.
     */
    public boolean injected = false;
    /**
     * Recorded once, when the wrapper is created. getContext reads it to decide whether a fragment
     * without a base context still returns the wrapper.
     */
    public boolean disableGetContextFix;
    public FragmentContextWrapper contextWrapper;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper wrapper = this.contextWrapper;
        // A repeat attach passes only when the existing wrapper unwraps to this same activity. A
        // different activity fails the check with the message shown.
        AppConstants.check(wrapper == null || ComponentManager.unwrap(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).injectFragment((NoticeListFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContextWrapper();
        if (!injected) {
            injected = true;
            NoticeListFragment fragment = (NoticeListFragment) this;
            ((FragmentInjector) generatedComponent()).injectFragment(fragment);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this fragment get a wrapper of the inflater and this fragment as
        // their context, not the bare activity context.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The outer check skips the lock once the manager exists. The inner check stops two
        // threads that both saw null from creating two managers.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.create(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Creates the wrapper only on the first call, so later calls keep that same wrapper.
     */
    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = new FragmentContextWrapper(context, this);
            this.disableGetContextFix = GetContextFix.isNeeded(super.getContext());
        }

    }

    @Override
    public final Context getContext() {
        // With no base context and the flag false, this reports null like a detached fragment.
        // Otherwise it returns the wrapper, creating it first if needed.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        } else {
            this.ensureContextWrapper();
            return (Context) this.contextWrapper;
        }
    }
}
