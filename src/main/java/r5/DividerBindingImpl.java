package r5;

import android.util.SparseIntArray;
import android.view.View;

/**
 * Binding for the divider layout with no binding expressions. invalidateAll sets a single dirty
 * bit and requests a rebind, executeBindings clears it, and setVariable and onFieldChange reject
 * everything.
 */
public final class DividerBindingImpl extends DividerBinding  {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131428008, 1);
  }

  // dirty flag
  public  long dirtyFlags;

  public DividerBindingImpl(Object bindingComponent, View root, View dividerView) {
    super(bindingComponent, root, dividerView);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Nothing is bound to the divider, so this only resets the pending state.
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
