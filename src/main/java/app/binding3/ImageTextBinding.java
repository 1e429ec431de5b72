/*
 * Abstract binding that holds one ImageView and one TextView for subclasses to fill, and declares
 * no observed local fields.
 */
package app.binding3;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ImageTextBinding extends ViewDataBinding {

    public final ImageView imageView;

    public final TextView textView;

    public ImageTextBinding(Object bindingComponent, View root, ImageView imageView, TextView textView) {
        super(bindingComponent, root, 0);
        this.imageView = imageView;
        this.textView = textView;
    }
}
