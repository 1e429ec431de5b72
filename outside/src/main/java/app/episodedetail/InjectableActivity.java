/*
 * Activity base whose constructor registers a kind-0 InjectionListener, which injects the
 * ArchiveEpisodeMovieClipActivity once through d(). getComponentManager creates its manager
 * lazily, using double-checked locking on componentLock. onCreate fetches a holder only when the
 * Application implements b_2, and sets the holder's field a from g() when e() reports true.
 * onDestroy clears that field.
 */
package app.episodedetail;

import android.os.Bundle;

import androidx.lifecycle.e0_2;

import Gc.b_2;

public abstract class InjectableActivity
  extends k.c_2
  implements b_2
{
  public Dc.g_2 componentManager;
  public volatile Dc.a_2 generatedComponentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;
  
  public InjectableActivity()
  {
    y(new InjectionListener(this, 0));
  }
  
  public final Dc.a_2 getComponentManager()
  {
    if (generatedComponentManager == null)
    {
      synchronized (componentLock)
      {
        if (generatedComponentManager == null) {
          generatedComponentManager = new Dc.a_2(this);
        }
      }
    }
    return generatedComponentManager;
  }
  
  @Override
  public final Object d()
  {
    return getComponentManager().d();
  }
  
  @Override
  public final e0_2.b_2 f()
  {
    return Cc.a_2.a(this, super.f());
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    if (getApplication() instanceof b_2)
    {
      componentManager = getComponentManager().b();
      if (componentManager.e()) {
        componentManager.a = g();
      }
    }
  }
  
  @Override
  public final void onDestroy()
  {
    super.onDestroy();
    Dc.g_2 holder = componentManager;
    if (holder != null) {
      holder.a = null;
    }
  }
}
