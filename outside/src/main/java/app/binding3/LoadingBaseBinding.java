package app.binding3;

import android.view.View;

import androidx.annotation.Nullable;

import app.binding2.TextBinding;

/**
 * Base wrapping an included loading binding. It passes 1, not 0, as the first superclass argument.
 */
public abstract class LoadingBaseBinding extends S1.g_2 {
  public static final int NO_ID = 0;

  @Nullable
  public final TextBinding loadingView;

  public LoadingBaseBinding(Object _bindingComponent, View _root, TextBinding loadingView) {
    super(1, _root, _bindingComponent);
    this.loadingView = loadingView;
  }
}
