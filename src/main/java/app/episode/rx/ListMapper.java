/*
 * Wraps one Kotlin function for RxJava in two roles. As a Function it casts the result to List,
 * and as a Predicate it unboxes a Boolean result. A result of any other type throws
 * ClassCastException.
 */
package app.episode.rx;

import java.util.List;

public final class ListMapper
  implements io.reactivex.functions.Predicate,
  io.reactivex.functions.Function
{
  public final kotlin.jvm.functions.Function1 function;
  
  public ListMapper(kotlin.jvm.internal.Lambda lambda)
  {
    function = (kotlin.jvm.functions.Function1)lambda;
  }
  
  @Override
  public final Object apply(Object value)
  {
    return (List)function.invoke(value);
  }
  
  @Override
  public final boolean test(Object value)
  {
    return ((Boolean)function.invoke(value)).booleanValue();
  }
}
