/*
 * Abstract data-binding base for a layout holding one ImageView, with a banner item field that
 * subclasses fill through setItem; the zero passed to the superclass means no fields are observed.
 */
package app.binding3;

import android.view.View;
import android.widget.ImageView;

import app.live.HomeItem;

public abstract class ImageViewBinding extends androidx.databinding.ViewDataBinding {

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
    super(_bindingComponent, root, 0);
    this.imageView = imageView;
  }

  public abstract void setItem(HomeItem.Banner Item);
}
