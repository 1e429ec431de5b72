package app.binding3;

import android.view.View;
import android.widget.TextView;

/**
 * Dirty bits are 0x1 when setCount is called and 0x2 for a full rebind.
 */
public final class TitleTextBindingImpl extends AbstractCountBinding {

  // -----------------
  public long mDirtyFlags;

  public TitleTextBindingImpl(
        Object bindingComponent, View root, TextView countText) {
    super(bindingComponent, root, countText);
  }

  @Override
  public final void Q() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
  public final void setCount(int count) {
    this.count = count;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    F(66);
    V();
  }

  @Override
  public final void K() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    int count = this.count;
    // Either bit leads to getString(count), so count must name an existing string resource by
    // then. Otherwise getString throws Resources.NotFoundException.
    long countDirty = dirtyFlags & 0x3L;
    // count holds a string resource id
    String countString = countDirty != 0 ? d.getContext().getString(count) : null;

    if (countDirty != 0) {
        T1.c_2.a(this.countText, countString);
    }
  }
}
