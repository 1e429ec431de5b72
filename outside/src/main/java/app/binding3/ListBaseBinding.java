package app.binding3;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds a single RecyclerView. It is marked nullable, so callers must check it before use.
 */
public abstract class ListBaseBinding extends S1.g_2 {
  public static final int NO_ID = 0;

  @Nullable
  public final RecyclerView recyclerView;

  public ListBaseBinding(Object _bindingComponent, View _root, RecyclerView recyclerView) {
    super(0, _root, _bindingComponent);
    this.recyclerView = recyclerView;
  }
}
