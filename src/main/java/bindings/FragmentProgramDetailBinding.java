/*
 * A data-binding class with no variables whose dirty flag is only set and cleared. invalidateAll
 * marks the flag and requests a rebind, and executeBindings just clears it. The content view is
 * reached through the id map rather than through a field.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.torvera.android.torvera_tv.R;

/**
 * The program detail screen (layout fragment_program_detail): its content is one ComposeView. It has no variables.
 */
public final class FragmentProgramDetailBinding extends ViewDataBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Maps compose_view to slot 1 of the binding array.
    sViewsWithIds.put(R.id.compose_view, 1);
  }

  public long mDirtyFlags;


  public FragmentProgramDetailBinding(int localFieldCount, View root, Object bindingComponent) {
    // Passes localFieldCount straight to the base class, which takes its arguments in a different
    // order.
    super(bindingComponent, root, localFieldCount);
  }


  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Always false: no variable exists, so any id is refused.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
