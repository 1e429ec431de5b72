package r5;

import S1.ViewDataBinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Binding whose only named view is the divider. A zero slot count means nothing is observed.
 */
public abstract class DividerBinding extends ViewDataBinding {
  public static final int DEFAULT_FLAG;

  @NonNull
  public final View dividerView;

  static {
    DEFAULT_FLAG = 0;
  }

  public DividerBinding(Object _bindingComponent, @NonNull View _root,
      @NonNull View dividerView) {
    super(DEFAULT_FLAG, _root, _bindingComponent);
    this.dividerView = dividerView;
  }
}
