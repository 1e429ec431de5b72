/*
 * Concrete binding for the RecyclerView-plus-toolbar layout, with no variables and no observed
 * fields. invalidateAll sets its single dirty bit, and the next executeBindings uses that bit to
 * set up the toolbar's layout-change animation.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

import app.ui.ViewBindingsKt;

public final class ToolbarBinding extends RecyclerToolbarBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  public long mDirtyFlags;
  
  static  {
    // Maps one view id that has no binding tag to slot 2 of the mapped views.
    sViewsWithIds.put(2131428166, 2);
  }
  
  public ToolbarBinding(Object paramObject, View paramView, RecyclerView paramRecyclerView, MaterialToolbar paramMaterialToolbar) { super(paramObject, paramView, paramRecyclerView, paramMaterialToolbar); }
  
  @Override
  public final void executeBindings() {
    long dirtyFlags;
    // Taking and clearing the flags inside the lock means a request made during binding is kept
    // for the next pass.
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    // Bit 1 comes only from invalidateAll, so the animation setup runs once per full invalidate.
    if ((dirtyFlags & 1L) != 0L) {
      ViewBindingsKt.animateLayoutChanges(this.toolbar);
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
      // Assigning rather than OR-ing is enough, since 1 is the only bit this binding uses.
      this.mDirtyFlags = 1L;
    } 
    requestRebind();
  }
  
  /**
   * Always false: with no registered observables, nothing outside invalidateAll can make this
   * binding dirty.
   */
  @Override
  public final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) { return false; }

    // Variables by their BR ids (the ids the setters notify)
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared for this layout, so every BR id is reported as unhandled.
        return false;
    }
}
