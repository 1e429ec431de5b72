package bindings;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The binding of layout item_paging_error, as the app's core mapper builds it. No screen of the app sets a
 * variable on it, so a bind pass has nothing to write into its views.
 */
public final class ItemPagingErrorBinding extends ViewDataBinding {
  public static final android.util.SparseIntArray sViewsWithIds = null;

  public long mDirtyFlags;


  public ItemPagingErrorBinding(int localFieldCount, View root, Object bindingComponent) {
    super(bindingComponent, root, localFieldCount);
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
      return mDirtyFlags != 0;
    }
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
