package app.binding3;

import android.util.SparseIntArray;
import android.view.View;

/**
 * Binds no variables. executeBindings() only clears the flags and onFieldChange() reports no change. The three view ids map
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
  public final void invalidateAll() {
    synchronized(this) {
      // invalidateAll() still raises a bit, so hasPendingBindings() reports pending work until the first executeBindings() pass clears it.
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
