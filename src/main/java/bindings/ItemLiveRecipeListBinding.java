package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import androidx.databinding.ViewDataBinding;

/**
 * The binding of layout item_live_recipe_list, as the app's core mapper builds it. No screen of the app sets a
 * variable on it, so a bind pass has nothing to write into its views.
 */
public final class ItemLiveRecipeListBinding extends ViewDataBinding {
  public static final android.util.SparseIntArray sViewsWithIds = null;

  public long mDirtyFlags;


  /** Maps its own views: the layout's root is its only bound view. */
  public ItemLiveRecipeListBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    Object[] bindings = mapBindings(bindingComponent, root, 1, null, null);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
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
