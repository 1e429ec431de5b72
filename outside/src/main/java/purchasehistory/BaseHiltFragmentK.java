/*
 * Attaches a component to EcPurchaseHistoryFragment. The first onAttach to run wraps the host
 * context, fetches the component from the lazily built manager, and calls ReceiverInjector.inject
 * on this. Later attaches skip injection because injected stays true. getContext and the layout
 * inflater serve Dc.i_2 wrappers around the host context.
 */
package purchasehistory;

import F.i0_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public abstract class BaseHiltFragmentK extends Fragment implements Gc.b_2 {

    /**
     * Volatile so that d() can skip the lock once a manager exists and still see it fully built.
     */
    public volatile Dc.f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public Dc.i_2 componentContext;
    public boolean usesHiltContext;

    @Override
    public final Object d() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new Dc.f_2(this);
                }
            }
        }
        return this.componentManager.d();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return Cc.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    public final void injectOnce() {
        if (this.componentContext == null) {
            this.componentContext = new Dc.i_2(super.getContext(), this);
            this.usesHiltContext = zc.a_2.a(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Holds when no wrapper exists yet, or when the existing wrapper's activity is this same
        // activity; a second attach to another activity falls outside it.
        Dc.i_2 currentContext = this.componentContext;
        i0_2.c(currentContext == null || Dc.f_2.b(currentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectOnce();
        if (!this.injected) {
            this.injected = true;
            ((ReceiverInjector) d()).inject((EcPurchaseHistoryFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectOnce();
        // Both overloads carry the same guarded block because either may be the one invoked, and
        // the flag keeps a run of both from injecting twice.
        if (!this.injected) {
            this.injected = true;
            ((ReceiverInjector) d()).inject((EcPurchaseHistoryFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // A fresh Dc.i_2 is built on each call from the inflater and this fragment, so inflated
        // views receive it as their context rather than componentContext.
        return inflater.cloneInContext(new Dc.i_2(inflater, this));
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.usesHiltContext) {
            return null;
        }
        injectOnce();
        return this.componentContext;
    }
}
