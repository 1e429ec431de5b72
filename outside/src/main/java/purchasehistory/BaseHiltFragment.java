/*
 * Attaches a dependency component to a PurchaseHistoryDetailFragment. d() lazily builds one
 * component manager per instance. Each onAttach overload wraps the host context once through
 * injectOnce, then fetches the component from d() only while the injected flag is false.
 * getContext and onGetLayoutInflater hand out Dc.i_2 wrappers in place of the plain host context.
 * The casts to PurchaseHistoryDetailInjector and PurchaseHistoryDetailFragment fix which subclass
 * this base can serve.
 */
package purchasehistory;

import F.i0_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public abstract class BaseHiltFragment extends Fragment implements Gc.b_2 {

    /**
     * Volatile so the unlocked null check in d() sees a fully built manager that another thread
     * has published.
     */
    public volatile Dc.f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public Dc.i_2 componentContext;
    public boolean usesHiltContext;

    @Override
    public final Object d() {
        // Double-checked locking: the second check under componentLock stops two threads that both
        // saw null from each creating a manager.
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
        // The condition is false when a wrapper from an earlier attach belongs to a different
        // activity than the one now being attached.
        Dc.i_2 currentContext = this.componentContext;
        i0_2.c(currentContext == null || Dc.f_2.b(currentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectOnce();
        if (!this.injected) {
            // The flag is raised before the component is fetched, so a throwing d() is not retried
            // on a later attach.
            this.injected = true;
            PurchaseHistoryDetailInjector injector = (PurchaseHistoryDetailInjector) d();
            PurchaseHistoryDetailFragment fragment = (PurchaseHistoryDetailFragment) this;
            // only checks the component for null
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectOnce();
        if (!this.injected) {
            this.injected = true;
            PurchaseHistoryDetailInjector injector = (PurchaseHistoryDetailInjector) d();
            PurchaseHistoryDetailFragment fragment = (PurchaseHistoryDetailFragment) this;
            // only checks the component for null
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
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
