/*
 * Abstract binding whose single view reference is a ComposeView. DEFAULT_FLAG, which is zero, is
 * passed as the observed-field count.
 */
package r5;

import androidx.databinding.ViewDataBinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;

public abstract class ComposeBinding extends ViewDataBinding {
  public static final int DEFAULT_FLAG;

  @NonNull
  public final ComposeView composeView;

  static {
    DEFAULT_FLAG = 0;
  }

  public ComposeBinding(Object _bindingComponent, @NonNull View _root,
      @NonNull ComposeView composeView) {
    super(_bindingComponent, _root, DEFAULT_FLAG);
    this.composeView = composeView;
  }
}
