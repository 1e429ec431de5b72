/*
 * Serves as a fragment base that lazily builds a component manager and a wrapped context, and
 * injects the fragment at most once per instance through ComponentInjector. Both attach callbacks,
 * I(Activity) and J(Context), build the wrapped context if needed and then inject, and the
 * injected flag stops a second attach from injecting again. q() and the layout inflater both hand
 * out the wrapped context, so views inflated here see it. d() creates the manager under
 * componentLock, with a second check on the volatile field.
 */
package app.archive;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.e0_2;

import core.AppConstants;

public abstract class BaseHiltFragment extends Fragment implements Gc.b_2 {
    public Dc.i_2 componentContext;
    public volatile Dc.f_2 componentManager;
    public boolean hasParentContext;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override // androidx.fragment.app.Fragment
    public final void I(Activity activity) {
        this.T = true;
        Dc.i_2 currentContext = this.componentContext;
        // Attaching again is allowed only when the stored context wraps this same activity; a
        // different activity fails the check.
        AppConstants.checkState(currentContext == null || Dc.f_2.b(currentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextIfNeeded();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((ComponentInjector) d()).inject((ArchivePanelsFragment) this);
    }

    @Override // androidx.fragment.app.Fragment
    public final void J(Context context) {
        super.J(context);
        initContextIfNeeded();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((ComponentInjector) d()).inject((ArchivePanelsFragment) this);
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater P(Bundle bundle) {
        LayoutInflater inflater = super.P(bundle);
        return inflater.cloneInContext(new Dc.i_2(inflater, this));
    }

    @Override // Gc.b_2
    public final Object d() {
        // The volatile field plus the second null check inside the lock mean concurrent callers
        // build a single manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new Dc.f_2(this);
                }
            }
        }
        return this.componentManager.d();
    }

    @Override // androidx.fragment.app.Fragment
    public final e0_2.b_2 f() {
        return Cc.a_2.b(this, super.f());
    }

    public final void initContextIfNeeded() {
        if (this.componentContext == null) {
            Context context = super.q();
            this.componentContext = new Dc.i_2(context, this);
            // hasParentContext is computed once, together with the wrapped context, and later lets
            // q() return it even when the base context is null.
            this.hasParentContext = zc.a_2.a(super.q());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context q() {
        // Before attach, with no base context and no parent flag, this returns null instead of
        // wrapping a null context.
        if (super.q() == null && !this.hasParentContext) {
            return null;
        }
        initContextIfNeeded();
        return this.componentContext;
    }
}
