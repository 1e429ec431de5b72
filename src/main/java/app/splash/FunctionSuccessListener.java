package app.splash;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Passes a task's success result to the wrapped function. The constructor cast fails if the
 * argument is not a Function1.
 */
public final class FunctionSuccessListener implements OnSuccessListener, io.reactivex.functions.Function {
  public final Function1 function;

  public FunctionSuccessListener(Lambda function) {
    this.function = (Function1) function;
  }

  @Override
  public void onSuccess(Object p0) {
    function.invoke(p0);
  }

  @Override
  public Object apply(Object p0) {
    return function.invoke(p0);
  }
}
