package app.episode.rx;

import java.util.List;

/**
 * One function serves both as a list mapper and as a predicate.
 */
public final class ListMapper
  implements Wc.d_2,
  Wc.c_2
{
  public final Fd.l function;
  
  public ListMapper(Gd.n_2 lambda)
  {
    function = (Fd.l)lambda;
  }
  
  @Override
  public final Object apply(Object value)
  {
    return (List)function.invoke(value);
  }
  
  /**
   * Used as a predicate, the function must return a non-null Boolean, or the cast or unboxing
   * throws.
   */
  @Override
  public final boolean e(Object value)
  {
    return ((Boolean)function.invoke(value)).booleanValue();
  }
}
