/*
 * Base binding for the archive panels' list of episode digests. It holds one optional RecyclerView
 * and no variables.
 */
package app.binding3;

import androidx.databinding.ViewDataBinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBaseBinding extends ViewDataBinding {
  public static final int NO_ID = 0;

  /**
   * Nullable, so callers must check it before setting an adapter or a layout manager.
   */
  @Nullable
  public final RecyclerView recyclerView;

  public ListBaseBinding(Object _bindingComponent, View _root, RecyclerView recyclerView) {
    super(_bindingComponent, _root, 0);
    // Zero observed local fields.
    this.recyclerView = recyclerView;
  }

  public static ListBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.torvera.android.torvera_tv.R.layout.item_archive_panels_episode_digests, root, attachToRoot, null);
  }
}
