/*
 * Abstract binding for the notice list layout: a progress bar, a RecyclerView, an empty-state
 * message, a toolbar and an included retry binding. It holds two variables whose setters are
 * abstract, so the concrete subclass decides how setting them marks views dirty.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

import app.binding2.ButtonTextBinding;
import app.ui.fragment.NoticeListFragment;
import app.ui.fragment.NoticeViewModel;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public abstract class LoadingListBinding extends ViewDataBinding {
  public static final int UNUSED_ID = 0;
  
  public final ProgressBar progressBar;
  
  public final RecyclerView recyclerView;
  
  public final ButtonTextBinding retryView;
  
  public final TextView messageView;
  
  public final MaterialToolbar toolbar;
  
  /**
   * Supplies the NoticeUiState LiveData that the concrete binding reads to decide loading, empty
   * and error visibility.
   */
  public NoticeViewModel uiState;
  
  /**
   * Read when the retry view is clicked; its adapter's retry is called.
   */
  public NoticeListFragment viewModel;
  
  public LoadingListBinding(Object paramObject, View paramView, ProgressBar paramProgressBar, RecyclerView paramRecyclerView, TextView paramTextView, MaterialToolbar paramMaterialToolbar, ButtonTextBinding paramButtonTextBinding) {
    // Two local field slots are reserved for what the concrete binding observes, such as the
    // uiState LiveData it registers.
    super(paramObject, paramView, 2);
    this.progressBar = paramProgressBar;
    this.recyclerView = paramRecyclerView;
    this.messageView = paramTextView;
    this.toolbar = paramMaterialToolbar;
    this.retryView = paramButtonTextBinding;
  }
  
  public static LoadingListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Inflates with no DataBindingComponent, so binding adapters are looked up only as static
    // methods.
    return ViewDataBinding.inflateInternal(inflater, com.torvera.android.torvera_tv.R.layout.fragment_notice_list, root, attachToRoot, null);
  }

  /**
   * The implementation must mark the view dirty and request a rebind, or the new state is not
   * shown until some other change arrives.
   */
  public abstract void setUiState(NoticeViewModel paramNoticeViewModel);
  
  /**
   * Stores the click target only; the implementation decides whether setting it triggers a rebind.
   */
  public abstract void setViewModel(NoticeListFragment paramNoticeListFragment);
}
