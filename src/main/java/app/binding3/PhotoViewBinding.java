/*
 * Abstract base binding that holds a single PhotoView and passes 0 local fields to the superclass,
 * so it observes nothing.
 */
package app.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;

public abstract class PhotoViewBinding extends ViewDataBinding {

    // region Binding Creation
    public PhotoViewBinding(Object component, View root, final PhotoView image) {

        super(component, root, 0);
        this.mImage = image;
    }
    // endregion
    public final PhotoView mImage;
}
