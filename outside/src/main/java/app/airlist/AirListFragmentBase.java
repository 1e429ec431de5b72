/*
 * Base fragment that wraps its parent context in a Dc.i_2 tied to this fragment and injects the
 * concrete TopPanelsFragment through the object returned by d(). I(Activity) and J(Context) both
 * call ensureContext and then inject, guarded by the injected flag, so whichever runs first
 * injects and the other skips. d() creates componentManager lazily and hands back its d(). q() and
 * P supply contexts and inflaters built around this fragment.
 */
package app.airlist;

import F.i0_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.e0_2;

import Gc.b_2;

public abstract class AirListFragmentBase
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
    // The check passes only when no wrapper exists yet, or when Dc.f_2.b of the existing wrapper
    // is this same activity instance; otherwise it fails with the message.
    i0_2.c((context == null) || (Dc.f_2.b(context) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    if (!injected)
    {
      injected = true;
      ((AirListFragmentInjector)d()).inject((TopPanelsFragment)this);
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
      ((AirListFragmentInjector)d()).inject((TopPanelsFragment)this);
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
    // Double-checked locking: the volatile field lets later calls skip the lock once it is set,
    // and the second null check under the lock stops two threads from creating two managers.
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
      // Built once, and parentContextReady is recorded at that moment; later calls keep both even
      // if the parent context changes.
      componentContext = new Dc.i_2(super.q(), this);
      parentContextReady = zc.a_2.a(super.q());
    }
  }
  
  @Override
  public final Context q()
  {
    // Returns null only when there is no parent context and none was recorded as ready; otherwise
    // the wrapper is built on demand.
    if ((super.q() == null) && (!parentContextReady)) {
      return null;
    }
    ensureContext();
    return componentContext;
  }
}
