/*
 * Base for a screen whose layout holds just a ComposeView. inflate() returns the binding generated
 * for that layout, typed as this base.
 */
package app.binding3;

import androidx.databinding.ViewDataBinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;

public abstract class ComposeBaseBinding extends ViewDataBinding {
  public static final int NO_ID = 0;

  @NonNull
  public final ComposeView composeView;

  public ComposeBaseBinding(Object bindingComponent, View root, ComposeView composeView) {
    // Zero local fields, so nothing on this binding is observed.
    super(bindingComponent, root, 0);
    this.composeView = composeView;
  }

  // The category tab's layout (fragment_category_tab) holds this ComposeView.
  public static ComposeBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil picks the concrete binding class tied to this layout id.
    return androidx.databinding.DataBindingUtil.inflate(inflater,
        com.torvera.android.torvera_tv.R.layout.fragment_category_tab, root, attachToRoot);
  }
}
