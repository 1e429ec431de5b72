/*
 * Shows a string resource in one text view: setCount stores an int resource id in the base class
 * field and sets bit 0x1, and executeBindings resolves it through the root view's context and sets
 * the text.
 */
package app.binding3;

import android.view.View;
import android.widget.TextView;

public final class TitleTextBindingImpl extends AbstractCountBinding {

  // -----------------
  public long mDirtyFlags;

  public TitleTextBindingImpl(
        Object bindingComponent, View root, TextView countText) {
    super(bindingComponent, root, countText);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x2 is a full rebind; the 0x3 mask below makes it resolve and set the text just as a
        // count change does.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags == 0) {
            return false;
        }
    }
    return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void setCount(int count) {
    this.count = count;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(66);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    int count = this.count;
    long countDirty = dirtyFlags & 0x3L;
    // count holds a string resource id
    String countString = countDirty != 0 ? getRoot().getContext().getString(count) : null;

    if (countDirty != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, countString);
    }
  }

    // Variables by their BR ids (the ids the setters notify)
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected, so the count can only be set through setCount.
        return false;
    }
}
