package app.binding3;

import android.util.SparseIntArray;
import android.view.View;

import app.binding.LayoutBindingBase;

/**
 * Nothing is observed here. onFieldChange() never marks anything dirty, and executeBindings() only clears the flags, so no
 * view is ever updated.
 */
public final class SimpleViewBinding extends LayoutBindingBase {

  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(2131427577, 1);
  }
  // -----------------
  public long mDirtyFlags;

  public SimpleViewBinding(
        int _localFieldCount, View root, Object bindingComponent) {
    super(_localFieldCount, root, bindingComponent);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags == 0) {
            return false;
        }
    }
    return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
            mDirtyFlags = 0;
    }
  }

    // Variables by their BR ids (the ids the setters notify)
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
