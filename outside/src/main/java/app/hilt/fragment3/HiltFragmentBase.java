/*
 * Fragment base that wraps its parent context in a Dc.i_2 tied to this fragment and injects the
 * concrete PaymentMethodFragment through the object from d(). I(Activity) and J(Context) both run
 * ensureContext and then inject, behind the injected flag, so injection happens once whichever
 * comes first. d() builds componentManager lazily and returns its d(). q() and P return contexts
 * and inflaters built around this fragment.
 */
package app.hilt.fragment3;

import F.i0_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.e0_2;

import Gc.b_2;

public abstract class HiltFragmentBase
  extends Fragment
  implements b_2
{
  public Dc.i_2 componentContext;
  public volatile Dc.f_2 componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;
  public boolean parentContextReady;
  
  @Override
  public final void I(Activity activity)
  {
    T = true;
    Dc.i_2 context = componentContext;
    // Passes only when no wrapper exists yet, or when Dc.f_2.b of the existing wrapper is the very
    // activity passed in; any other case fails with the message.
    i0_2.c((context == null) || (Dc.f_2.b(context) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    if (!injected)
    {
      injected = true;
      ((FragmentInjector)d()).inject((PaymentMethodFragment)this);
    }
  }
  
  @Override
  public final void J(Context context)
  {
    super.J(context);
    ensureContext();
    if (!injected)
    {
      injected = true;
      ((FragmentInjector)d()).inject((PaymentMethodFragment)this);
    }
  }
  
  @Override
  public final LayoutInflater P(Bundle savedInstanceState)
  {
    LayoutInflater inflater = super.P(savedInstanceState);
    return inflater.cloneInContext(new Dc.i_2(inflater, this));
  }
  
  @Override
  public final Object d()
  {
    // The volatile read lets later calls skip the lock, and the repeated null check inside the
    // lock ensures a single manager is created under concurrent calls.
    if (componentManager == null)
    {
      synchronized (componentLock)
      {
        if (componentManager == null) {
          componentManager = new Dc.f_2(this);
        }
      }
    }
    return componentManager.d();
  }
  
  @Override
  public final e0_2.b_2 f()
  {
    return Cc.a_2.b(this, super.f());
  }
  
  public final void ensureContext()
  {
    if (componentContext == null)
    {
      // Built only once, with parentContextReady captured at the same time; a later change of
      // parent context does not replace either.
      componentContext = new Dc.i_2(super.q(), this);
      parentContextReady = zc.a_2.a(super.q());
    }
  }
  
  @Override
  public final Context q()
  {
    // null is returned only when the parent context is absent and was not recorded as ready;
    // otherwise the wrapper is created if needed.
    if ((super.q() == null) && (!parentContextReady)) {
      return null;
    }
    ensureContext();
    return componentContext;
  }
}
