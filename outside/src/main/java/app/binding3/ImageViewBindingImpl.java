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
  public final void Q() {
    synchronized(this) {
        // 0x2 is inside the 0x3 mask, so a full rebind loads the image even before setItem.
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
  public final void setItem(HomeItem.Banner item) {
    this.item = item;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    F(1);
    V();
  }

  @Override
  public final void K() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    HomeItem.Banner item = this.item;
    // Dirty bits are 0x1 for setItem and 0x2 for a full rebind. With no item, loadImage is still
    // called with a null URL rather than skipped.
    long itemDirty = dirtyFlags & 0x3L;
    String itemImageUrl = itemDirty != 0 && item != null ? item.imageUrl : null;

    if (itemDirty != 0) {
        ViewBindingsKt.loadImage(this.imageView, itemImageUrl, null);
    }
  }
}
