/*
 * Holds the favorites list's section-title TextView. It binds no variables, so executeBindings
 * only clears the flag that invalidateAll sets to 1.
 */
package favoritebinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.torvera.android.torvera_tv.R;

/**
 * A section title of the favorites list (layout item_favorite_title). No screen in the build sets a variable on it.
 */
public final class ItemFavoriteTitleBinding extends ViewDataBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    // This stays empty, so no extra view ids are registered.
    sViewsWithIds = new SparseIntArray();
  }

  public long mDirtyFlags;
  public final TextView titleView;


  /**
   * Stores the title view unchanged. The 0 in the super call means no observable fields are
   * tracked.
   */
  public ItemFavoriteTitleBinding(Object bindingComponent, View root, TextView titleView) {
    super(bindingComponent, root, 0);
    this.titleView = titleView;
  }


  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Every variable id is rejected.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clears the flag without touching the title view.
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
      // Setting the flag before requestRebind lets hasPendingBindings report the pending pass.
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because no observed field can change.
    return false;
  }
}
