/*
 * Bottom sheet base that gives Hilt a wrapped context and a lazily built FragmentComponentManager.
 * On attach, either onAttach overload creates the wrapper through ensureContext and, once per
 * instance, fetches the generated component cast to StampComponentCallback. getContext and
 * onGetLayoutInflater hand out Hilt context wrappers, and the default view-model factory is passed
 * through Hilt's DefaultViewModelFactories. A subclass other than StampDialogFragment fails a cast
 * on attach.
 */
package app.live.stamp;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Base bottom sheet that sets up Hilt injection.
 */
public abstract class InjectedBottomSheetFragment extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
    public FragmentContextWrapper contextWrapper;

    public boolean disableContext;

    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Before ensureContext has run, disableContext is false, so a null base context yields
        // null. Once the wrapper exists and isFragmentGetContextFixDisabled returned true, the
        // wrapper is returned even after the base context becomes null.
        if (super.getContext() == null && !disableContext) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    public final void ensureContext() {
        // The wrapper is built only on first use and then kept, so every later getContext call
        // returns the same wrapper.
        if (contextWrapper == null) {
            contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Preconditions.checkState throws IllegalStateException when a wrapper already exists for
        // another activity, so a fragment reattached to a new activity fails here.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContext();
        // Setting the flag first makes this block run once per instance, whichever onAttach
        // overload arrives first.
        if (!injected) {
            injected = true;
            // Nothing to inject; the casts and the null check remain.
            StampComponentCallback componentCallback = (StampComponentCallback) generatedComponent();
            StampDialogFragment fragment = (StampDialogFragment) this;
            componentCallback.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        if (!injected) {
            injected = true;
            // Nothing to inject; the casts and the null check remain.
            StampComponentCallback componentCallback = (StampComponentCallback) generatedComponent();
            StampDialogFragment fragment = (StampDialogFragment) this;
            componentCallback.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call makes a fresh wrapper around the inflater, unlike getContext, which reuses one
        // wrapper.
        return layoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking on the volatile field: the recheck under componentLock stops two
        // threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
