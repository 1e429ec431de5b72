package app.binding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;

/**
 * Binds no variables, so a K() pass only clears the flags and T() always returns false.
 */
public final class ComposeScreenBinding extends ComposeBaseBinding {
  public static final SparseIntArray viewIds = new SparseIntArray();
  public long dirtyFlags;

  static {
    viewIds.put(2131427577, 1);
  }

  public ComposeScreenBinding(Object bindingComponent, View root, ComposeView composeView) {
    super(bindingComponent, root, composeView);
  }

  @Override
  public final void Q() {
    synchronized(this) {
      // Q() raises 0x1 only so that O() returns true until K() has run once.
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
