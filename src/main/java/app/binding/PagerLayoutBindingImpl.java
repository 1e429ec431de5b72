/*
 * Implements the pager binding, whose only binding work is turning on layout-change animation for
 * the toolbar. dirtyFlags starts at zero and the constructor does not invalidate, so
 * executeBindings does nothing until invalidateAll sets bit 0x2.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import app.ui.ViewBindingsKt;
import com.google.android.material.appbar.MaterialToolbar;

@SuppressWarnings("unchecked")
public final class PagerLayoutBindingImpl extends PagerLayoutBinding  {
  
  public long dirtyFlags;
  
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    // Maps three view ids to binding slots 2 to 4.
    VIEW_IDS.put(2131427680, 2);
    VIEW_IDS.put(2131427997, 3);
    VIEW_IDS.put(2131428124, 4);
  }
  
  public PagerLayoutBindingImpl(Object bindingComponent, View root, TextView leftTab, TextView rightTab,
      ViewPager2 pager, MaterialToolbar toolbar) {
    super(bindingComponent, root, leftTab, rightTab, pager, toolbar);
  }
  
  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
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
    // No fields are observed, so no change can mark a binding dirty.
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    if ((dirtyFlags & 0x2L) != 0) {
        ViewBindingsKt.animateLayoutChanges(this.toolbar);
    }
  }

    // Variables by their BR ids (the ids the setters notify)
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so every call returns false.
        return false;
    }
}
