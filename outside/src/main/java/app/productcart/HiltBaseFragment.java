package app.productcart;

import F.i0_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.e0_2;

public abstract class HiltBaseFragment extends Fragment implements Gc.b_2 {
    public boolean disableGetContext;
    public volatile Dc.f_2 componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Shared by J and I, so whichever runs first injects and the other skips.
     */
    public boolean injected = false;

    @Override
    public final void J(Context context) {
        super.J(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((CartFragmentInjector) d()).injectCartFragment((CartFragment) this);
        }
    }

    @Override
    public final LayoutInflater P(Bundle bundle) {
        LayoutInflater inflater = super.P(bundle);
        return inflater.cloneInContext(new Dc.i_2(inflater, this));
    }

    @Override
    public final Object d() {
        if (this.componentManager == null) {
            Object obj = this.componentManagerLock;
            synchronized (obj) {
                // Rechecked under the lock so two threads passing the first check build only one
                // manager.
                if (this.componentManager == null) {
                    this.componentManager = new Dc.f_2(this);
                }
            }
        }
        return this.componentManager.d();
    }

    @Override
    public final e0_2.b_2 f() {
        return Cc.a_2.b(this, super.f());
    }

    public final void ensureContextWrapper() {
        // Built only once: later calls keep the first wrapper and the first disableGetContext
        // value.
        if (this.componentManagerWrapper == null) {
            this.componentManagerWrapper = new Dc.i_2(super.q(), this);
            this.disableGetContext = zc.a_2.a(super.q());
        }
    }

    @Override
    public final Context q() {
        // Null only when the base context is null and disableGetContext is false; otherwise the
        // wrapper is returned, created if absent.
        if (super.q() == null && !this.disableGetContext) {
            return null;
        }
        ensureContextWrapper();
        return this.componentManagerWrapper;
    }

    public Dc.i_2 componentManagerWrapper;

    @Override
    public final void I(Activity activity) {
        this.T = true;
        Dc.i_2 contextWrapper = this.componentManagerWrapper;
        // The condition holds when no wrapper exists yet or when Dc.f_2.b of the wrapper is this
        // activity.
        i0_2.c(contextWrapper == null || Dc.f_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((CartFragmentInjector) d()).injectCartFragment((CartFragment) this);
        }
    }
}
