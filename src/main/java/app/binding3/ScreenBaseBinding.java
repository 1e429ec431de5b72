package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.archive.ArchivePanelsFragment;
import app.archive.ArchivePanelsViewModel;

/**
 * The base of ScreenListBinding: the archive panels screen's
 * binding (layout fragment_archive_panels) with its refresh button, panel list and swipe layout, the
 * fragment that handles refreshes and the view model whose three LiveData fields it observes.
 */
public abstract class ScreenBaseBinding extends ViewDataBinding {
  public final Button buttonRefresh;
  public final RecyclerView panelsView;
  public final SwipeRefreshLayout panelsViewSwipe;
  public ArchivePanelsFragment mKotlinCallback;
  public ArchivePanelsViewModel viewModel;

  public ScreenBaseBinding(Object bindingComponent, View root, Button buttonRefresh, RecyclerView panelsView, SwipeRefreshLayout panelsViewSwipe) {
    super(bindingComponent, root, 3);
    this.buttonRefresh = buttonRefresh;
    this.panelsView = panelsView;
    this.panelsViewSwipe = panelsViewSwipe;
  }

  public abstract void setFragment(ArchivePanelsFragment fragment);

  public abstract void setViewModel(ArchivePanelsViewModel viewModel);

  public static ScreenBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, com.torvera.android.torvera_tv.R.layout.fragment_archive_panels, root, attachToRoot, null);
  }
}
