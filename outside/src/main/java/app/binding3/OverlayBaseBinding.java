package app.binding3;

import android.view.View;

import androidx.annotation.Nullable;

import app.binding2.TextBinding;

/**
 * Same shape as LoadingBaseBinding: one nullable included TextBinding, with 1 as the first
 * superclass argument.
 */
public abstract class OverlayBaseBinding extends S1.g_2 {
  public static final int NO_ID = 0;

  @Nullable
  public final TextBinding loadingView;

  public OverlayBaseBinding(Object _bindingComponent, View _root, TextBinding loadingView) {
    super(1, _root, _bindingComponent);
    this.loadingView = loadingView;
  }
}
