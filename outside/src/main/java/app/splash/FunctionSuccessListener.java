package app.splash;

import A.J_2;

import Fd.l;

import Gd.n_2;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Passes a task's success result to the wrapped function. The constructor cast fails if the
 * argument is not an l.
 */
public final class FunctionSuccessListener implements OnSuccessListener, Wc.c_2 {
  public final l function;

  public FunctionSuccessListener(n_2 function) {
    this.function = (l) function;
  }

  @Override
  public void onSuccess(Object p0) {
    function.invoke(p0);
  }

  @Override
  public Object apply(Object p0) {
    return (Gf.a_2) J_2.c(function, "$tmp0", p0, "p0", p0);
  }
}
