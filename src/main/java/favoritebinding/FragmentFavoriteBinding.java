/*
 * Keeps the favorites screen's toolbar and ComposeView for the code that inflates the layout. With
 * no variables, binding only clears the flag that invalidateAll sets to 1, and hasPendingBindings
 * reports whether that flag is still set.
 */
package favoritebinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.appbar.MaterialToolbar;
import com.torvera.android.torvera_tv.R;

/**
 * The favorites screen (layout fragment_favorite): a toolbar over one ComposeView. It has no
 * variables.
 */
public final class FragmentFavoriteBinding extends ViewDataBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // compose_view is the only id registered here.
    sViewsWithIds.put(R.id.compose_view, 2);
  }

  public long mDirtyFlags;
  public final ComposeView composeView;
  public final MaterialToolbar toolbar;


  public FragmentFavoriteBinding(Object bindingComponent, View root, ComposeView composeView, MaterialToolbar toolbar) {
    super(bindingComponent, root, 0);
    this.composeView = composeView;
    this.toolbar = toolbar;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Every variable id is rejected.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clears the flag that invalidateAll set without touching any view.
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
    // Returns false because no observable fields are tracked; the super call passes 0.
    return false;
  }
}
