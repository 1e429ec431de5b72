/*
 * Abstract binding holding one divider view, with zero observed fields because DEFAULT_FLAG is
 * zero.
 */
package r5;

import androidx.databinding.ViewDataBinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class DividerBinding extends ViewDataBinding {
  public static final int DEFAULT_FLAG;

  @NonNull
  public final View dividerView;

  static {
    DEFAULT_FLAG = 0;
  }

  public DividerBinding(Object _bindingComponent, @NonNull View _root,
      @NonNull View dividerView) {
    super(_bindingComponent, _root, DEFAULT_FLAG);
    this.dividerView = dividerView;
  }
}
