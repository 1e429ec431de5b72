/*
 * Fragment base that builds its dependency component lazily and injects itself once on first
 * attach. Both attach callbacks create the component manager, a context wrapper, and inject
 * through whichever runs first. The injected flag stops a second injection. The component comes
 * from d(), which uses double-checked locking.
 */
package app.di.fragment;

import F.i0_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.e0_2;

public abstract class InjectableFragment extends Fragment implements Gc.b_2 {

    public Dc.i_2 componentManager;
    public boolean contextChecked;
    /**
     * Volatile, so a thread that sees it non-null also sees the fully built object from the
     * double-checked lock in d().
     */
    public volatile Dc.f_2 componentCache;
    public final Object componentLock = new Object();

    /**
     * Shared by both attach paths, so injection runs once even when both callbacks fire.
     */
    public boolean injected = false;

    public InjectableFragment() {
    }

    @Override
    public final void I(Activity activity) {
        T = true;
        Dc.i_2 manager = componentManager;
        // Rejects re-attachment to a different activity: an existing manager must report the same
        // activity.
        i0_2.c(
                manager == null || Dc.f_2.b(manager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        ensureComponentManager();

        if(!injected) {
            injected = true;
            ((FragmentInjector) d()).inject((LoginFragment) this);
        }

    }

    @Override
    public final void J(Context context) {
        super.J(context);
        ensureComponentManager();

        if(!injected) {
            injected = true;
            ((FragmentInjector) d()).inject((LoginFragment) this);
        }
    }

    @Override
    public final LayoutInflater P(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.P(savedInstanceState);
        // Inflated views get the component-aware context wrapper in place of the plain one.
        return baseLayoutInflater.cloneInContext(new Dc.i_2(baseLayoutInflater, this));
    }

    @Override
    public final Object d() {
        if (componentCache == null) {
            synchronized (componentLock) {
                if (componentCache == null) {
                    componentCache = new Dc.f_2(this);
                }
            }
        }
        return componentCache.d();
    }

    @Override
    public final e0_2.b_2 f() {
        return Cc.a_2.b(this, super.f());
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = new Dc.i_2(super.q(), this);
            contextChecked = zc.a_2.a(super.q());
        }
    }

    @Override
    public final Context q() {
        // Before attach, with no base context and no manager yet, this returns null rather than
        // building a manager around a null context.
        if (super.q() == null && !contextChecked) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

}
