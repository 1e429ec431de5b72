/*
 * Writes an on-air episode's title into a single text view. The public constructor maps two views,
 * with the root at slot 0 and the title at slot 1, clears their tags and calls invalidateAll,
 * which sets bit 0x2 for a full first bind. setItem stores the item and sets bit 0x1;
 * executeBindings rewrites the title whenever either bit is pending.
 */
package bindings;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import app.binding3.OnAirEpisodeBinding;
import app.live.HomeItem;

/**
 * The on-air episode row of the top panels (layout item_top_on_air_episode): the episode's title.
 */
public final class ItemTopOnAirEpisodeBinding extends OnAirEpisodeBinding {

  // 0x1: item changed, 0x2: everything needs a rebind
  public long mDirtyFlags;

  public ItemTopOnAirEpisodeBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings is asked for two views; slot 1 is cast to the title text passed to the parent.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
  }

  private ItemTopOnAirEpisodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (TextView) bindings[1]);
    ((View) bindings[0]).setTag(null);
    titleView.setTag(null);
    setRootTag(root);
    // Setting 0x2 here makes the first pass write the title even if setItem is never called, and
    // in that case the title is set to null.
    invalidateAll();
  }

  @Override
  public void setItem(HomeItem.OnAirEpisode item) {
    this.item = item;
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
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The mask 0x3 covers both bits. For example, after setItem alone the flags are 0x1, so 0x1 &
    // 0x3 is nonzero and the title is rewritten from the item, or set to null if the item is null.
    if ((dirtyFlags & 0x3L) != 0) {
      titleView.setText(item != null ? item.getTitle() : null);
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
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
