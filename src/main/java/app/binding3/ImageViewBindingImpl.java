/*
 * Loads a banner's image into the view: setItem stores the item, sets a dirty bit and requests a
 * rebind, and executeBindings later reads the item's image URL and hands it to loadImage.
 */
package app.binding3;

import android.view.View;
import android.widget.ImageView;

import app.live.HomeItem;
import app.ui.ViewBindingsKt;

public final class ImageViewBindingImpl extends ImageViewBinding {

  // -----------------
  public long mDirtyFlags;

  public ImageViewBindingImpl(
        Object bindingComponent, View root, ImageView imageView) {
    super(bindingComponent, root, imageView);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 means a full rebind; the 0x3 mask in executeBindings covers it, so the image is
        // reloaded even if no item was ever set.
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
  public final void setItem(HomeItem.Banner item) {
    this.item = item;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    HomeItem.Banner item = this.item;
    // Either bit triggers a load: after setItem alone, 0x1 & 0x3 = 0x1. A null item still calls
    // loadImage, with a null URL.
    long itemDirty = dirtyFlags & 0x3L;
    String itemImageUrl = itemDirty != 0 && item != null ? item.getImageUrl() : null;

    if (itemDirty != 0) {
        ViewBindingsKt.loadImage(this.imageView, itemImageUrl, null);
    }
  }

    // Variables by their BR ids (the ids the setters notify)
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 1) {
            setItem((HomeItem.Banner) variable);
            return true;
        }
        return false;
    }
}
