/*
 * Binds a web page screen's progress bar and included retry panel to two LiveData flags of the
 * activity. A pass starts after setActivity, which sets bit 0x4, or after invalidateAll, which
 * sets 0x8. Each pass re-registers the two LiveData under local ids 0 and 1, so their changes come
 * back through onFieldChange, which sets bit 0 or 1 and returns true so the library schedules
 * another pass. The visibility of the progress bar and the panel is refreshed on every pass, while
 * the panel's text and click listener are rebuilt only for bit 0x4 or 0x8. The panel's own pending
 * work runs at the end of each pass and counts in hasPendingBindings.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.appbar.MaterialToolbar;
import com.torvera.android.torvera_tv.R;
import com.torvera.android.torvera_tv.ui.web_page.WebPageActivity;

import app.binding2.ButtonTextBinding;
import app.binding3.WebPageBinding;

import app.ui.ViewBindingsKt;

/**
 * The in-app web page (layout activity_web_page). It observes the activity's two flags as its
 * WebPageActivityClient sets them: isLoading is true while a load runs (the progress bar shows) and
 * hasError is true when the last load failed (the included retry panel shows; its button loads
 * the page again).
 */
public final class WebPageActivityBinding extends WebPageBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;

  static {
    // Six view slots; the view_retry layout included in slot 1 lands in slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(1, new String[] {"view_retry"}, new int[] {2}, new int[] {R.layout.view_retry});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 3);
    sViewsWithIds.put(R.id.web_view, 4);
    sViewsWithIds.put(R.id.progress_bar, 5);
  }

  // bit 0: activity.hasError, bit 1: activity.isLoading, bit 2: activity, bit 3: rebind everything
  public long mDirtyFlags;

  public WebPageActivityBinding(DataBindingComponent bindingComponent, View root) {
    // Slots: 0 is the root, 1 is the include container, 2 is the retry panel, 3 is the toolbar, 4
    // is the web view and 5 is the progress bar; the constructor below casts them in that order.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private WebPageActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (ProgressBar) bindings[5], (MaterialToolbar) bindings[3], (ButtonTextBinding) bindings[2], (WebView) bindings[4]);
    ((View) bindings[0]).setTag(null);
    ((View) bindings[1]).setTag(null);
    setContainedBinding(panel);
    setRootTag(root);
    // The initial 0x8 makes the first pass set the panel text and listener even before any
    // activity is set, with a null listener in that case.
    invalidateAll();
  }

  @Override
  public void setActivity(WebPageActivity activity) {
    this.activity = activity;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(0);
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The activity assigns the field directly (binding.activity = this), so it is read here.
    WebPageActivity activity = this.activity;
    // With no activity both flags are null, and registering null in a slot drops any earlier
    // observation in that slot.
    LiveData<Boolean> failed = activity == null ? null : activity.getHasError();
    LiveData<Boolean> loading = activity == null ? null : activity.isLoading();
    updateLiveDataRegistration(0, failed);
    updateLiveDataRegistration(1, loading);
    ViewBindingsKt.setVisibleIfTrue(progressBar, loading == null ? null : loading.getValue());
    panel.setVisible(failed == null ? null : failed.getValue());
    // 0xc is bits 2 and 3, meaning the activity changed or a full rebind is due. For example, a
    // hasError change alone sets 0x1, and 0x1 & 0xc is 0, so the text and listener are left as
    // they are.
    if ((dirtyFlags & 0xcL) != 0) {
      panel.setText(getRoot().getResources().getString(R.string.retry));
      // The lambda captures the activity read at the start of this pass; a null activity removes
      // the listener.
      panel.setClickListener(activity == null ? null : v -> activity.loadPage());
    }
    // The panel's pass runs after its text, visibility and listener are set, so its views take
    // them in the same pass.
    executeBindingsOn(panel);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return panel.hasPendingBindings();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x8L;
    }
    // The included panel is invalidated as well, so a full rebind also reaches its views.
    panel.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Ids 0 and 1 are the two LiveData slots registered in executeBindings; the shift turns id 0
    // into 0x1 (hasError) and id 1 into 0x2 (isLoading).
    if (localFieldId == 0 || localFieldId == 1) {
      synchronized(this) {
        mDirtyFlags |= 1L << localFieldId;
      }
      return true;
    }
    return false;
  }
}
