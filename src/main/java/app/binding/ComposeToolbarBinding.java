/*
 * Abstract data binding for a layout that has a ComposeView and a MaterialToolbar, both received
 * by the constructor and exposed as final fields. Callers get an instance through the static
 * inflate, which inflates the purchase history detail layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;

import com.google.android.material.appbar.MaterialToolbar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ComposeToolbarBinding extends ViewDataBinding {
  public static final int UNUSED_ID = 0;
  
  public final ComposeView composeView;
  
  public final MaterialToolbar toolbar;
  
  public ComposeToolbarBinding(Object paramObject, View paramView, ComposeView paramComposeView, MaterialToolbar paramMaterialToolbar) {
    // Zero local fields: nothing in this layout is observed, so no field change ever triggers a
    // rebind.
    super(paramObject, paramView, 0);
    this.composeView = paramComposeView;
    this.toolbar = paramMaterialToolbar;
  }

  /** Its layout, as the generated binding inflates it (the live-cafe reservation detail calls it). */
  public static ComposeToolbarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.inflate builds whichever concrete binding is registered for this layout, so
    // callers only ever handle this abstract type.
    return DataBindingUtil.inflate(inflater, com.torvera.android.torvera_tv.R.layout.fragment_live_cafe_purchase_history_detail, root, attachToRoot);
  }
}
