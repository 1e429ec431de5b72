package app.binding3;

import android.util.SparseIntArray;
import android.view.View;

/**
 * Binds no variables. K() only clears the flags and T() reports no change. The three view ids map
 * to slots 1 to 3.
 */
public final class SectionBinding extends PanelBaseBinding {
  public static final SparseIntArray viewIds = new SparseIntArray();
  public long dirtyFlags;

  static {
    viewIds.put(2131428458, 1);
    viewIds.put(2131428465, 2);
    viewIds.put(2131428370, 3);
  }

  public SectionBinding(int label, View root, Object _bindingComponent) {
    super(label, root, _bindingComponent);
  }

  @Override
  public final void Q() {
    synchronized(this) {
      // Q() still raises a bit, so O() reports pending work until the first K() pass clears it.
      dirtyFlags = 0x1L;
    }
    V();
  }

  @Override
  public final boolean O() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean T(Object object, int localFieldId, int fieldId) {
    return false;
  }

  @Override
  public final void K() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
