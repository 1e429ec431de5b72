/*
 * Abstract data-binding base for a refreshable list layout: it exposes the retry button, list and
 * swipe-refresh views plus two view-model fields filled by subclass setters, and inflate creates
 * the generated binding from the layout.
 */
package app.binding3;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.airlist.TopPanelsFragment;
import app.airlist.TopPanelsViewModel;

public abstract class RefreshableListBinding extends androidx.databinding.ViewDataBinding {

  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }
  // view models
  public TopPanelsViewModel listViewModel;
  public TopPanelsFragment itemViewModel;
  // views
  public final Button retryButton;
  public final RecyclerView recyclerView;
  public final SwipeRefreshLayout refreshLayout;

  public RefreshableListBinding(
        Object _bindingComponent, View root, Button retryButton, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
    // Three observed local fields, matching the three LiveData ids that RefreshableListBindingImpl
    // registers.
    super(_bindingComponent, root, 3);
    this.retryButton = retryButton;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setItemViewModel(TopPanelsFragment ItemViewModel);

  public abstract void setListViewModel(TopPanelsViewModel ListViewModel);

  public static RefreshableListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    // Returns whatever binding the library creates for the top-panels layout, typed as this base
    // class; no binding component is passed.
    return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.torvera.android.torvera_tv.R.layout.fragment_top_panels, root, attachToRoot, null);
  }
}
