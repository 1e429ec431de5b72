/*
 * Binds the shop deep-link screen, whose only changing part is the included loading row that the
 * base class holds as loadingView. invalidateAll sets bit 0x2 and invalidates the included row as
 * well. The next executeBindings sees that bit, writes the loading text from resources, makes the
 * row visible and then runs the included binding. There are no variables, so this pass repeats
 * only after another invalidateAll.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvera.android.torvera_tv.R;

import app.binding2.TextBinding;
import app.binding3.LoadingBaseBinding;

/**
 * The shop deep link's waiting screen (layout fragment_deeplink_shop): the included loading row
 * (view_loading, slot 2 inside the container at slot 1) shows "now loading" while the link
 * resolves, as on the other deep-link screens.
 */
public final class FragmentDeeplinkShopBinding extends LoadingBaseBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);

  static {
    // The view at slot 1 includes view_loading, whose binding lands in slot 2 of the three-slot
    // map.
    sIncludes.setIncludes(1, new String[] {"view_loading"}, new int[] {2}, new int[] {R.layout.view_loading});
  }

  public long mDirtyFlags;

  public FragmentDeeplinkShopBinding(Object bindingComponent, View root, TextBinding loadingView) {
    super(bindingComponent, root, loadingView);
  }

  public static FragmentDeeplinkShopBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToContainer) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_deeplink_shop, container, attachToContainer);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Only a full invalidate sets 0x2; otherwise the text and visibility are left as they were.
    if ((dirtyFlags & 0x2L) != 0) {
      loadingView.setText(getRoot().getResources().getString(R.string.now_loading));
      loadingView.setVisible(Boolean.TRUE);
    }
    // Runs the included row's own pending bindings in the same pass.
    executeBindingsOn(loadingView);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Also reports pending work when only the included row is dirty.
    return loadingView.hasPendingBindings();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    loadingView.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
