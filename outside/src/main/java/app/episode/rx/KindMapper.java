package app.episode.rx;

import app.live.UserCount;
import app.state.StageTwoState;

/**
 * Maps each value through function and casts the result to the type picked by kind.
 */
public final class KindMapper
  implements Wc.c_2
{
  public final int kind;
  public final Fd.l function;
  
  public KindMapper(Gd.n_2 lambda, int kind)
  {
    this.kind = kind;
    function = (Fd.l)lambda;
  }
  
  @Override
  public final Object apply(Object value)
  {
    // Kind 0 expects a StageTwoState result and every other kind a UserCount; a mismatch throws
    // ClassCastException.
    switch (kind)
    {
    case 0: 
      return (StageTwoState)function.invoke(value);
    default: 
      return (UserCount)function.invoke(value);
    }
  }
}
