/*
 * Binds one nullable banner to a single image view by loading the banner's image URL. Setting the
 * banner raises bit 0x1 and invalidateAll() raises 0x2. executeBindings() takes and clears the
 * flags under the lock, then reloads the image if either bit was set.
 */
package app.binding3;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.torvera.android.torvera_tv.core.data.model.ArchivePanel;

import app.ui.ViewBindingsKt;

public final class BannerBinding extends BannerBaseBinding {
  public long dirtyFlags;

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Assigning rather than OR-ing drops any pending 0x1, which does no harm because 0x2 alone
      // refreshes the same view.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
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
  public final void setBanner(@Nullable ArchivePanel.Banner Banner) {
    this.banner = Banner;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ArchivePanel.Banner banner = this.banner;
    String bannerImageUrl = null;

    // A null banner leaves the URL null, so loadImage() is still called, with null, rather than
    // the old image being kept.
    if ((dirtyFlags & 0x3L) != 0) {
      if (banner != null) {
        bannerImageUrl = banner.getImageUrl();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      ViewBindingsKt.loadImage(this.imageView, bannerImageUrl, null);
    }
  }

  public BannerBinding(Object _bindingComponent, View root, ImageView imageView) {
    super(_bindingComponent, root, imageView);
  }

    // Variables by their BR ids (the ids the setters notify)
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The cast throws ClassCastException for a value that is not a banner, instead of the
        // method returning false.
        if (variableId == 1) {
            setBanner((ArchivePanel.Banner) variable);
            return true;
        }
        return false;
    }
}
