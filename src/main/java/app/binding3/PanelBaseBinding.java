/*
 * Base binding that reorders its constructor arguments and hands label to the superclass as the
 * count of observed local fields.
 */
package app.binding3;

import androidx.databinding.ViewDataBinding;

import android.view.View;

public abstract class PanelBaseBinding extends ViewDataBinding {
  public static final int NO_ID = 0;

  public PanelBaseBinding(int label, View root, Object bindingComponent) {
    super(bindingComponent, root, label);
  }
}
