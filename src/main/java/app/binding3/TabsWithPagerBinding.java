/*
 * Shows or hides the carousel's tab layout from the visible variable. setVisible() stores the
 * value and raises 0x1, and invalidateAll() sets 0x2. executeBindings() clears the flags under the
 * lock and applies the value when either bit is set.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.ui.ViewBindingsKt;

public final class TabsWithPagerBinding extends TabsBinding {
  public static final SparseIntArray viewIds = new SparseIntArray();
  public long dirtyFlags;

  static {
    // One view id maps to slot 2 and has no field of its own.
    viewIds.put(2131428472, 2);
  }

  public TabsWithPagerBinding(Object _bindingComponent, View root, TabLayout TabLayout,
      ViewPager ViewPager) {
    super(_bindingComponent, root, TabLayout, ViewPager);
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
    return false;
  }

  @Override
  public final void setVisible(@Nullable Boolean Visible) {
    this.visible = Visible;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    // 58 is the id that setVariable() routes to this setter.
    notifyPropertyChanged(58);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    Boolean visible = this.visible;

    if ((dirtyFlags & 0x3L) != 0) {
      // Only the tab layout follows the flag. The view pager's visibility is never changed here.
      ViewBindingsKt.setVisibleIfTrue(this.tabLayout, visible);
    }
  }

    // Variables by their BR ids (the ids the setters notify)
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 58) {
            // A value that is not a Boolean throws ClassCastException. Null is accepted and
            // stored.
            setVisible((Boolean) variable);
            return true;
        }
        return false;
    }
}
