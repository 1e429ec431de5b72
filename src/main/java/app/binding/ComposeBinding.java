/*
 * Abstract data-binding base for a layout whose only bound child is a ComposeView, which is handed
 * to the constructor and kept as a final field.
 */
package app.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import androidx.databinding.ViewDataBinding;

public abstract class ComposeBinding extends ViewDataBinding {
  public static final int UNUSED_ID = 0;
  
  public final ComposeView composeView;
  
  public ComposeBinding(Object paramObject, View paramView, ComposeView paramComposeView) {
    // The zero tells ViewDataBinding that this layout has no local observable fields or LiveData
    // to watch.
    super(paramObject, paramView, 0);
    this.composeView = paramComposeView;
  }
}
