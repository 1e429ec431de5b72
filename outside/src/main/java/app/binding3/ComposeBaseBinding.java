package app.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;

/**
 * Holds only the ComposeView and passes 0 as the first superclass argument.
 */
public abstract class ComposeBaseBinding extends S1.g_2 {
  public static final int NO_ID = 0;

  @NonNull
  public final ComposeView composeView;

  public ComposeBaseBinding(Object bindingComponent, View root, ComposeView composeView) {
    super(0, root, bindingComponent);
    this.composeView = composeView;
  }
}
