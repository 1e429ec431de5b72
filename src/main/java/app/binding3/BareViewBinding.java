package app.binding3;

import android.view.View;

import app.binding.LayoutBindingBase;

/**
 * Like SimpleViewBinding but with no view id map. Nothing is observed, and executeBindings() only clears the
 * single full-rebind bit.
 */
public final class BareViewBinding extends LayoutBindingBase {

  // -----------------
  public long mDirtyFlags;

  public BareViewBinding(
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
