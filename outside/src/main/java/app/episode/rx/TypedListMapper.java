package app.episode.rx;

import Gf.a_2;

import java.util.List;

public final class TypedListMapper
  implements Wc.c_2
{
  public final int kind;
  public final Fd.l function;
  
  public TypedListMapper(Gd.n_2 lambda, int kind)
  {
    this.kind = kind;
    function = (Fd.l)lambda;
  }
  
  @Override
  public final Object apply(Object value)
  {
    // Kind 0 casts the result to a_2 and every other kind to List, so a mismatched result throws.
    switch (kind)
    {
    case 0: 
      return (a_2)function.invoke(value);
    default: 
      return (List)function.invoke(value);
    }
  }
}
