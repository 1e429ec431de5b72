/*
 * Shows or hides the carousel's tab strip from the Boolean selected field. setSelected stores the
 * value, sets the dirty bit and requests a rebind, and executeBindings then clears the bit and
 * applies visibility. setVariable accepts no id, so setSelected is the only way shown here to
 * change the flag.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import app.binding3.TabPagerBinding;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.torvera.android.torvera_tv.R;

/**
 * The banner carousel of the top panels (layout item_top_banner_carousel): indicator tabs over a pager;
 * the tabs show only while [selected] (more than one banner).
 */
public final class ItemTopBannerCarouselBinding extends TabPagerBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The pager's id maps to slot 2 of the view array that the binding builds.
    sViewsWithIds.put(R.id.view_pager, 2);
  }

  public long mDirtyFlags;


  public ItemTopBannerCarouselBinding(Object bindingComponent, View root, TabLayout tabLayout, ViewPager viewPager) {
    super(bindingComponent, root, tabLayout, viewPager);
  }

  @Override
  public void setSelected(Boolean selected) {
    this.selected = selected;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }


  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Boolean.TRUE.equals avoids unboxing, so a null selected hides the tabs with GONE just as
    // false does; only an explicit true shows them.
    tabLayout.setVisibility(Boolean.TRUE.equals(selected) ? android.view.View.VISIBLE : android.view.View.GONE);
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
