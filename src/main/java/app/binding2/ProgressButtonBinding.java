/*
 * Drives two visibility flags, inherited from ProgressButtonBase, onto a Group and the base
 * class's progress bar. The setters store a flag, mark a dirty bit and request a rebind.
 * executeBindings clears the bits under the lock and updates only the view whose own bit, or the
 * rebind-everything bit, is set.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.ViewBindingsKt;

public final class ProgressButtonBinding extends ProgressButtonBase {
  /**
   * Maps two view ids to slots 3 and 4 so mapBindings can find those views by id.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131428387, 3);
    sViewsWithIds.put(2131427503, 4);
  }

  public final Group groupView;

  // bit 0: firstVisible, bit 1: secondVisible, bit 2: rebind everything
  public long mDirtyFlags = 0xffffffffffffffffL;

  public ProgressButtonBinding(DataBindingComponent bindingComponent, View root) {
    // Five slots: 0 is the root layout, 1 the progress bar, 2 the group, 3 a text view and 4 the
    // button.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, (ViewDataBinding.IncludedLayouts)null, sViewsWithIds));
  }

  private ProgressButtonBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root,
        (Button)bindings[4]
        , (ProgressBar)bindings[1]
        );
    final TextView groupView_ = (TextView) bindings[3];
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.groupView = (Group) bindings[2];
    this.groupView.setTag(null);
    this.progressBar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
            // Bit 2 alone stands for every variable.
            mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
          if (mDirtyFlags != 0) {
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
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean firstVisible = mFirstVisible;
    java.lang.Boolean secondVisible = mSecondVisible;
     long dirtyFlags_2 = 0;
    // 6 is bit 1 plus bit 2 and gates the progress bar; 5 is bit 0 plus bit 2 and gates the group.
    // For example, setSecondVisible(false) leaves the flags at 2. Then 2 & 5 = 0 skips the group,
    // and false is passed to setVisibleIfTrue for the progress bar only.
    dirtyFlags_2 = dirtyFlags & 6;

    if ((dirtyFlags & 0x5) != 0) {

      ViewBindingsKt.setVisibleIfTrue(this.groupView, firstVisible);
    }
    if (dirtyFlags_2 != 0) {

      ViewBindingsKt.setVisibleIfTrue(this.progressBar, secondVisible);
    }
  }

  @Override
  public final void setFirstVisible(Boolean firstVisible) {
    this.mFirstVisible = firstVisible;
    synchronized(this) {
      // Set before requestRebind so the scheduled pass sees the change.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(29);
    super.requestRebind();
  }

  @Override
  public final void setSecondVisible(Boolean secondVisible) {
    this.mSecondVisible = secondVisible;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(31);
    super.requestRebind();
  }

    // Variables by their BR ids (the ids the setters notify)
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 29 and 31 are the ones the setters notify; any other id returns false.
        if (variableId == 29) {
            setFirstVisible((Boolean) variable);
            return true;
        }
        if (variableId == 31) {
            setSecondVisible((Boolean) variable);
            return true;
        }
        return false;
    }
}
