/*
 * Adapts one stored target to two callback interfaces. apply treats target as an Fd.l function and
 * casts the result by kind: 0 to a_2, any other kind to Iterable. invoke instead reads target as
 * v8.E_2 and passes its i.d to the listener's D.
 */
package app.episode.rx;

import Gf.a_2;

public final class PlayerConsumer
  implements Wc.c_2,
  q9.n_2.a_2
{
  public final int kind;
  public final Object target;
  
  public PlayerConsumer(Object target, int kind)
  {
    this.kind = kind;
    this.target = target;
  }
  
  @Override
  public final Object apply(Object value)
  {
    switch (kind)
    {
    case 0: 
      return (a_2)((Fd.l)target).invoke(value);
    default: 
      return (Iterable)((Fd.l)target).invoke(value);
    }
  }
  
  @Override
  public final void invoke(Object listener)
  {
    ((com.google.android.exoplayer2.x_2.c_2)listener).D(((v8.E_2)target).i.d);
  }
}
