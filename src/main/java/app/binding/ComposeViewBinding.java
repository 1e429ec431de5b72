/*
 * Concrete binding for a layout that holds only a ComposeView; it has no variables, no observed
 * fields and nothing to write to views. invalidateAll still sets a dirty bit and requests a
 * rebind, so hasPendingBindings reports true until the next executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;

public final class ComposeViewBinding extends ComposeBinding {
  /**
   * Places one view id that has no binding tag into binding slot 1.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  public long mDirtyFlags;
  
  static  {
    sViewsWithIds.put(2131427577, 1);
  }
  
  public ComposeViewBinding(Object paramObject, View paramView, ComposeView paramComposeView) { super(paramObject, paramView, paramComposeView); }
  
  @Override
  public final void executeBindings() {
    synchronized (this) {
      // Nothing is bound, so a pass only clears the flags; this is what makes hasPendingBindings
      // return false afterwards.
      this.mDirtyFlags = 0L;
      return;
    } 
  }
  
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
      return false;
    } 
  }
  
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // The bit exists only so that hasPendingBindings sees the requested rebind as pending.
      this.mDirtyFlags = 1L;
    } 
    requestRebind();
  }
  
  /**
   * Always false, since nothing is registered for observation.
   */
  @Override
  public final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) { return false; }

    // Variables by their BR ids (the ids the setters notify)
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist for this layout, so every id is reported as unhandled.
        return false;
    }
}
