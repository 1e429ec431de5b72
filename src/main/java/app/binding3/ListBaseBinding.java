package app.binding3;

import androidx.databinding.ViewDataBinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds a single RecyclerView. It is marked nullable, so callers must check it before use.
 */
public abstract class ListBaseBinding extends ViewDataBinding {
  public static final int NO_ID = 0;

  @Nullable
  public final RecyclerView recyclerView;

  public ListBaseBinding(Object _bindingComponent, View _root, RecyclerView recyclerView) {
    super(_bindingComponent, _root, 0);
    this.recyclerView = recyclerView;
  }
}
