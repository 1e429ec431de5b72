package app.binding3;

import android.util.SparseIntArray;
import android.view.View;

import app.binding.LayoutBindingBase;

/**
 * Nothing is observed here. T() never marks anything dirty, and K() only clears the flags, so no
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
  public final void Q() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    V();
  }

  @Override
  public final boolean O() {
    synchronized(this) {
        if (mDirtyFlags == 0) {
            return false;
        }
    }
    return true;
  }

  @Override
  public final boolean T(Object object, int localFieldId, int fieldId) {
    return false;
  }

  @Override
  public final void K() {
    synchronized(this) {
            mDirtyFlags = 0;
    }
  }
}
