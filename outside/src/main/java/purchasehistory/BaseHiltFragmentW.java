/*
 * Attaches a component to OrderRowContent without passing anything into it. The first onAttach
 * fetches the component from d(), casts it to BillingOk and this to OrderRowContent, and does
 * nothing more with either. Context wrapping, the lazy manager and the view-model factory route
 * match the other attach bases.
 */
package purchasehistory;

import F.i0_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public abstract class BaseHiltFragmentW extends Fragment implements Gc.b_2 {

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
        // Hands this fragment and the default factory to Cc.a_2.b and returns its result as the
        // factory for this fragment's view models.
        return Cc.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    public final void injectOnce() {
        if (this.componentContext == null) {
            // super.getContext() is read directly because this class overrides getContext to call
            // injectOnce, and calling it here would recurse before componentContext is set.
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
            BillingOk injector = (BillingOk) d();
            // Any subclass other than OrderRowContent fails this cast with ClassCastException on
            // its first attach.
            OrderRowContent fragment = (OrderRowContent) this;
            // only checks the component for null
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectOnce();
        if (!this.injected) {
            // Raised before fetching, so a throwing d() leaves injected true and is not retried.
            this.injected = true;
            BillingOk injector = (BillingOk) d();
            OrderRowContent fragment = (OrderRowContent) this;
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
