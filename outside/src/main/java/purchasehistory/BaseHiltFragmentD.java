/*
 * Gives BaseHiltFragmentD the same component wiring, except that the first attach calls
 * FragmentInjector.inject with this cast to FragmentHost, so subclasses must be FragmentHosts. The
 * manager is built lazily in d(), and injectOnce wraps the host context once. The injected flag
 * lets only the first onAttach path that runs do the injection.
 */
package purchasehistory;

import F.i0_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public abstract class BaseHiltFragmentD extends Fragment implements Gc.b_2 {

    public volatile Dc.f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public Dc.i_2 componentContext;
    public boolean usesHiltContext;

    @Override
    public final Object d() {
        // The unlocked read relies on the volatile field, and the locked re-check keeps creation
        // to a single manager.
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
        // componentContext doubles as the done flag, so usesHiltContext is computed from the first
        // host context only and never refreshed.
        if (this.componentContext == null) {
            this.componentContext = new Dc.i_2(super.getContext(), this);
            this.usesHiltContext = zc.a_2.a(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        Dc.i_2 currentContext = this.componentContext;
        i0_2.c(currentContext == null || Dc.f_2.b(currentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectOnce();
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) d()).inject((FragmentHost) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectOnce();
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) d()).inject((FragmentHost) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(new Dc.i_2(inflater, this));
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no host context and the first wrap found usesHiltContext
        // false. With usesHiltContext true, the stored wrapper is still returned after
        // super.getContext() turns null.
        if (super.getContext() == null && !this.usesHiltContext) {
            return null;
        }
        injectOnce();
        return this.componentContext;
    }
}
