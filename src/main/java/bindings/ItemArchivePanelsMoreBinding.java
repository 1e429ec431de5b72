/*
 * Binds the archive panels' load-more row, which has one button and no variables. The button goes
 * both to the ActionButtonBinding base and to this class's own field. The dirty flag is only set
 * by invalidateAll and cleared by executeBindings, so a rebind never touches the button.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import androidx.databinding.ViewDataBinding;
import com.torvera.android.torvera_tv.R;

/**
 * The "more" row of the archive panels (layout item_archive_panels_more): one button (the archive's
 * ActionButtonBinding, as its LoadMoreAdapter inflates it).
 */
public final class ItemArchivePanelsMoreBinding extends app.binding3.ActionButtonBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.button, 1);
  }

  public long mDirtyFlags;
  public final Button button;


  public ItemArchivePanelsMoreBinding(Object bindingComponent, View root, Button button) {
    // The base class receives the same button, so code typed as ActionButtonBinding reaches the
    // same view.
    super(bindingComponent, root, button);
    this.button = button;
  }


  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Always false; the button's text and click come from whoever holds the binding.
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
