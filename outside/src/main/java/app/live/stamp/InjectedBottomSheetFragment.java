package app.live.stamp;

import app.checks.AppConstants;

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
    public final Context q() {
        if (super.q() == null && !disableContext) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    public final void ensureContext() {
        if (contextWrapper == null) {
            // Created only once; disableContext comes from the host context present at that
            // moment.
            contextWrapper = new FragmentContextWrapper(super.q(), this);
            disableContext = FragmentGetContextFix.a(super.q());
        }
    }

    @Override
    public final void I(Activity activity) {
        T = true;
        FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Rejects a second attach to an activity other than the one the existing wrapper belongs
        // to.
        AppConstants.c(
                contextWrapper == null || FragmentComponentManager.b(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContext();
        // The injected flag keeps this block to one run when both attach overloads run.
        if (!injected) {
            injected = true;
            // Nothing to inject; the casts and the null check remain.
            StampComponentCallback componentCallback = (StampComponentCallback) d();
            // Throws ClassCastException if this is not a StampDialogFragment.
            StampDialogFragment fragment = (StampDialogFragment) this;
            componentCallback.getClass();
        }
    }

    @Override
    public final void J(Context context) {
        super.J(context);
        ensureContext();
        if (!injected) {
            injected = true;
            // Nothing to inject; the casts and the null check remain.
            StampComponentCallback componentCallback = (StampComponentCallback) d();
            StampDialogFragment fragment = (StampDialogFragment) this;
            componentCallback.getClass();
        }
    }

    @Override
    public final LayoutInflater P(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.P(savedInstanceState);
        // Views inflated here see a fresh wrapper context bound to this fragment on every call.
        return layoutInflater.cloneInContext(
                new FragmentContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object d() {
        // Volatile field plus double-checked locking: at most one manager exists, even with
        // concurrent callers.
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
