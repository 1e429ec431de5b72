/*
 * Binds the top tab screen, which has no variables, and exposes its content view as composeView
 * for the caller to fill. The dirty flag is only set by invalidateAll and cleared by
 * executeBindings, so a rebind never changes a view. inflate goes through DataBindingUtil, which
 * builds the instance for the layout.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.torvera.android.torvera_tv.R;

/**
 * The top tab screen (layout fragment_top_tab): its content is one ComposeView.
 */
public final class FragmentTopTabBinding extends ViewDataBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Maps compose_view to slot 1, from which the view handed to the constructor comes.
    sViewsWithIds.put(R.id.compose_view, 1);
  }

  public long mDirtyFlags;
  public final ComposeView composeView;


  public FragmentTopTabBinding(Object bindingComponent, View root, ComposeView composeView) {
    super(bindingComponent, root, 0);
    // The caller sets the Compose content on this view; the binding itself never writes to it.
    this.composeView = composeView;
  }

  public static FragmentTopTabBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToContainer) {
    // attachToContainer decides whether the inflated root is added to container at once or left
    // for the caller to attach.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_top_tab, container, attachToContainer);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
