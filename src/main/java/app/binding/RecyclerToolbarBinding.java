/*
 * Abstract data binding for a layout made of a RecyclerView and a MaterialToolbar, both passed to
 * the constructor and kept as final fields. Its static inflate creates the binding for the licence
 * list layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

import androidx.databinding.ViewDataBinding;

public abstract class RecyclerToolbarBinding extends ViewDataBinding {
  public static final int UNUSED_ID = 0;
  
  public final RecyclerView recyclerView;
  
  public final MaterialToolbar toolbar;
  
  public RecyclerToolbarBinding(Object paramObject, View paramView, RecyclerView paramRecyclerView, MaterialToolbar paramMaterialToolbar) {
    // Zero local fields: nothing here is observed, so the layout is rebound only by explicit
    // invalidation.
    super(paramObject, paramView, 0);
    this.recyclerView = paramRecyclerView;
    this.toolbar = paramMaterialToolbar;
  }

  /** The licence list (layout fragment_license). */
  public static RecyclerToolbarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Inflates with no DataBindingComponent, so binding adapters are found only as static methods.
    return ViewDataBinding.inflateInternal(inflater, com.torvera.android.torvera_tv.R.layout.fragment_license, root, attachToRoot, null);
  }
}
