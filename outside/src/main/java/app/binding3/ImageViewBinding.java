package app.binding3;

import android.view.View;
import android.widget.ImageView;

import app.live.HomeItem;

/**
 * The implementation loads this banner item's imageUrl into imageView.
 */
public abstract class ImageViewBinding extends S1.g_2 {

  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }
  // values
  public HomeItem.Banner item;
  // views
  public final ImageView imageView;

  public ImageViewBinding(
        Object _bindingComponent, View root, ImageView imageView) {
    super(0, root, _bindingComponent);
    this.imageView = imageView;
  }

  public abstract void setItem(HomeItem.Banner Item);
}
