package app.episode.rx;

import app.live.UserCount;
import app.episode.rx.NewStampsSubscription;

/**
 * Maps each value through function and casts the result to the type picked by kind.
 */
public final class KindMapper
  implements io.reactivex.functions.Function
{
  public final int kind;
  public final kotlin.jvm.functions.Function1 function;
  
  public KindMapper(kotlin.jvm.internal.Lambda lambda, int kind)
  {
    this.kind = kind;
    function = (kotlin.jvm.functions.Function1)lambda;
  }
  
  @Override
  public final Object apply(Object value)
  {
    // Kind 0 expects a NewStampsSubscription.Data result and every other kind a UserCount; a mismatch throws
    // ClassCastException.
    switch (kind)
    {
    case 0: 
      return (NewStampsSubscription.Data)function.invoke(value);
    default: 
      return (UserCount)function.invoke(value);
    }
  }
}
