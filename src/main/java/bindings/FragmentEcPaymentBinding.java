/*
 * Ties the payment screen's views to a WebViewFragment. setFragment stores the fragment, and each
 * binding pass reads its loading and hasError LiveData, observes both, and passes their values to
 * the progress bar and the retry row. Flag bits track what changed: 1 for loading, 2 for hasError,
 * 4 for the fragment and 8 for a full invalidate, and only bit 8 wires the retry click. A retry
 * click comes back through onItemClick and asks the fragment to load its first page again. The
 * included retry binding is invalidated, rebound and given the lifecycle owner together with this
 * one.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import app.binding2.ButtonTextBinding;
import app.binding.ListWriter;
import app.ui.ViewBindingsKt;
import app.ui.listener.IndexedClickListener;
import app.webview.WebViewFragment;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * The shop's payment web view (layout fragment_ec_payment, app.webview.WebViewFragment): toolbar (binding_1), web
 * view (binding_2), progress bar (binding_3) and the retry row included at slot 4. The progress bar follows the
 * fragment's loading, the retry row its hasError; a retry click loads the payment page again.
 */
public final class FragmentEcPaymentBinding extends ViewDataBinding implements IndexedClickListener.OnItemClickCallback {

  /**
   * Five slots: the root, the toolbar, the web view, the progress bar, and the view_retry binding
   * placed at slot 4 from inside the root.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);

  static {
    sIncludes.setIncludes(0, new String[] {"view_retry"}, new int[] {4}, new int[] {com.torvera.android.torvera_tv.R.layout.view_retry});
  }

  public final MaterialToolbar toolbar;
  public final WebView webView;
  public final ProgressBar progressBar;
  public final ButtonTextBinding retryView;
  private final IndexedClickListener retryCallback;
  private WebViewFragment fragment;

  public long mDirtyFlags;

  public static FragmentEcPaymentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, com.torvera.android.torvera_tv.R.layout.fragment_ec_payment, root, attachToRoot, null);
  }

  public FragmentEcPaymentBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, null));
  }

  private FragmentEcPaymentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 is the fragment's loading, slot 1 its hasError.
    super(bindingComponent, root, 2);
    ((View) bindings[0]).setTag(null);
    this.toolbar = (MaterialToolbar) bindings[1];
    this.webView = (WebView) bindings[2];
    this.progressBar = (ProgressBar) bindings[3];
    // Slot 4 holds the included layout's binding, not a view, hence the cast to ButtonTextBinding.
    this.retryView = (ButtonTextBinding) bindings[4];
    this.toolbar.setTag(null);
    this.webView.setTag(null);
    this.progressBar.setTag(null);
    // Registers the retry binding as a child, so it is rebound as part of this binding.
    setContainedBinding(this.retryView);
    setRootTag(root);
    // A single listener with source id 1; onItemClick ignores the id because the retry row is the
    // only source.
    this.retryCallback = new IndexedClickListener(this, 1);
    // Sets bit 8, so the first pass wires the retry click.
    invalidateAll();
  }

  public WebViewFragment getFragment() {
    return fragment;
  }

  public void setFragment(WebViewFragment fragment) {
    this.fragment = fragment;
    synchronized(this) {
      // Bit 4 marks the new fragment; the next pass moves the LiveData observers to the new
      // fragment's, or drops them when it is null.
      mDirtyFlags |= 4;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Always false; the fragment is set only through setFragment, never by variable id.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    WebViewFragment fragment = this.fragment;
    MutableLiveData<Boolean> loading = fragment != null ? fragment.getLoading() : null;
    MutableLiveData<Boolean> error = fragment != null ? fragment.getHasError() : null;
    // Observes the LiveData in local fields 0 and 1, replacing any earlier registration; a later
    // change calls onFieldChange with that local id.
    updateLiveDataRegistration(0, loading);
    updateLiveDataRegistration(1, error);
    // safeUnbox turns a missing fragment or a null value into false, so false reaches both views
    // until the fragment publishes a value.
    ViewBindingsKt.setVisibleIfTrue(this.progressBar, safeUnbox(loading != null ? loading.getValue() : null));
    this.retryView.setVisible(safeUnbox(error != null ? error.getValue() : null));
    // Bit 8 is set only by invalidateAll, so setFragment alone does not rewire the click.
    if ((dirtyFlags & 8) != 0) {
      this.retryView.setClickListener(this.retryCallback);
      ListWriter.setTag(getRoot(), 2132017298, this.retryView);
    }
    // Rebinds the retry row in the same pass, after its visibility and listener are set.
    executeBindingsOn(this.retryView);
  }

  @Override
  public void onItemClick(int sourceId) {
    WebViewFragment fragment = this.fragment;
    // A click with no fragment set does nothing.
    if (fragment != null) {
      fragment.loadInitialUrl();
    }
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The retry row observes with the same owner, so its LiveData updates start and stop with this
    // screen's.
    this.retryView.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return this.retryView.hasPendingBindings();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 8;
    }
    this.retryView.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Accepts only whole-value changes (fieldId 0) from the two LiveData slots; a hasError change
    // arrives as local id 1 and sets bit 1L << 1 = 2, and returning true makes the base class
    // schedule a rebind.
    if (fieldId == 0 && (localFieldId == 0 || localFieldId == 1)) {
      synchronized(this) {
        mDirtyFlags |= 1L << localFieldId;
      }
      return true;
    }
    return false;
  }
}
