/*
 * Abstract binding that holds the left and right FrameLayout containers and a ShareCallbacks
 * variable. Subclasses must implement setCallbacks, and the super call declares zero observed
 * local fields, so nothing here is watched for changes.
 */
package app.binding3;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import app.share.ShareCallbacks;

public abstract class FramedContainerBindingBase extends ViewDataBinding {

    public static final int sNumViews;

    static {
        sNumViews = 0;
    }

    public final FrameLayout leftContainer;

    public final FrameLayout rightContainer;

    public ShareCallbacks callbacks;

    public FramedContainerBindingBase(Object bindingComponent, View root, FrameLayout leftContainer, FrameLayout rightContainer) {
        super(bindingComponent, root, 0);
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
    }

    public abstract void setCallbacks(ShareCallbacks callbacks);
}
