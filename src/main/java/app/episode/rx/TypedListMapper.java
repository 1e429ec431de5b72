package app.episode.rx;

import org.reactivestreams.Publisher;

import java.util.List;

public final class TypedListMapper
  implements io.reactivex.functions.Function
{
  public final int kind;
  public final kotlin.jvm.functions.Function1 function;
  
  public TypedListMapper(kotlin.jvm.internal.Lambda lambda, int kind)
  {
    this.kind = kind;
    function = (kotlin.jvm.functions.Function1)lambda;
  }
  
  @Override
  public final Object apply(Object value)
  {
    // Kind 0 casts the result to Publisher and every other kind to List, so a mismatched result throws.
    switch (kind)
    {
    case 0: 
      return (Publisher)function.invoke(value);
    default: 
      return (List)function.invoke(value);
    }
  }
}
