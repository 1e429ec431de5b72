package app.binding3;

import android.view.View;

import com.github.chrisbanes.photoview.PhotoView;

/**
 * Holds the zoomable image view and passes 0 local fields.
 */
public abstract class PhotoViewBinding extends S1.g_2 {

    // region Binding Creation
    public PhotoViewBinding(Object component, View root, final PhotoView image) {

        super(0, root, component);
        this.mImage = image;
    }
    // endregion
    public final PhotoView mImage;
}
