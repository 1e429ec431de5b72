/*
 * Wraps the included product toolbar in a binding without variables, so the rebind path never
 * changes a view. setTitle is the only way to change the toolbar, and it looks the toolbar up by
 * id on each call and writes to it directly. The public constructor maps the layout into a
 * one-slot array and hands it to the private one. The private constructor tags the root with this
 * binding and marks it dirty.
 */
package bindings;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The toolbar of the shop's product screens (layout ec_product_toolbar), included by their layouts. No variable of it is set.
 */
public final class EcProductToolbarBinding extends ViewDataBinding {

  public long mDirtyFlags;

  /** The title WebFragment sets on the toolbar. */
  public void setTitle(String title) {
    ((com.google.android.material.appbar.MaterialToolbar) getRoot().findViewById(com.torvera.android.torvera_tv.R.id.ec_product_toolbar)).setTitle(title);
  }

  public EcProductToolbarBinding(DataBindingComponent bindingComponent, View root) {
    // One slot for the root, with no includes and no id map.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }

  private EcProductToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    ((View) bindings[0]).setTag(null);
    // Tags the root so the binding can later be found again from the view.
    setRootTag(root);
    // Sets the flag, so hasPendingBindings reports true until the first binding pass clears it.
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Reads and clears the flags under the lock; no view is written from them.
      dirtyFlags = mDirtyFlags;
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
