package app.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Base for a single image and text pair. Passes 0 up because no fields are observed.
 */
public abstract class ImageTextBinding extends S1.g_2 {

    public final ImageView imageView;

    public final TextView textView;

    public ImageTextBinding(Object bindingComponent, View root, ImageView imageView, TextView textView) {
        super(0, root, bindingComponent);
        this.imageView = imageView;
        this.textView = textView;
    }
}
