package app.binding3;

import android.view.View;

import app.binding.LayoutBindingBase;

/**
 * Like SimpleViewBinding but with no view id map. Nothing is observed, and K() only clears the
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
