/*
 * Abstract binding of the banner row: it holds the row's ImageView and the ArchivePanel.Banner
 * variable, and a subclass's setBanner binds that variable.
 */
package app.binding3;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.torvera.android.torvera_tv.core.data.model.ArchivePanel;

/** Views and variable of a banner row (BannerBinding): one image loaded from the banner's URL. */
public abstract class BannerBaseBinding extends ViewDataBinding {
    public final ImageView imageView;
    public ArchivePanel.Banner banner;

    public BannerBaseBinding(Object bindingComponent, View root, ImageView imageView) {
        super(bindingComponent, root, 0);
        this.imageView = imageView;
    }

    public abstract void setBanner(ArchivePanel.Banner banner);

  public static BannerBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    // A null component makes inflateInternal pick the binding class for item_archive_panels_banner
    // through the app's binding mapper, and it returns that class as this type.
    return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.torvera.android.torvera_tv.R.layout.item_archive_panels_banner, root, attachToRoot, null);
  }
}
