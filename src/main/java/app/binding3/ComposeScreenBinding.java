package app.binding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;

/**
 * Binds no variables, so a executeBindings() pass only clears the flags and onFieldChange() always returns false.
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
  public final void invalidateAll() {
    synchronized(this) {
      // invalidateAll() raises 0x1 only so that hasPendingBindings() returns true until executeBindings() has run once.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }

    // Variables by their BR ids (the ids the setters notify)
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
